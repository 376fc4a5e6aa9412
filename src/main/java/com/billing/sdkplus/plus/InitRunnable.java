/*
 * Queues a later call to initChannel on the given BillingPlus, using the Activity captured when
 * the task was created.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

/**
 * 网络放行后执行渠道初始化的任务
 */
final class InitRunnable implements Runnable {

	private BillingPlus billingPlus;
	private Activity activity;

	InitRunnable(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;
	}

	@Override
	public final void run() {

		billingPlus.initChannel(activity);
	}
}
