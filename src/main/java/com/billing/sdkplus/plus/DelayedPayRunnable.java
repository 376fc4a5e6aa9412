/*
 * Captures the arguments of a payment call so it can run later. run passes them unchanged to
 * billingPlus.startPay on whichever thread executes it.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

/**
 * 执行计费请求的任务
 */
final class DelayedPayRunnable implements Runnable {

	private BillingPlus billingPlus;
	private Activity activity;
	private String payCode;
	private String price;
	private String sdkId;

	DelayedPayRunnable(BillingPlus billingPlus, Activity activity,
			String payCode, String price, String sdkId) {

		this.billingPlus = billingPlus;
		this.activity = activity;
		this.payCode = payCode;
		this.price = price;
		this.sdkId = sdkId;
	}

	@Override
	public final void run() {

		billingPlus.startPay(activity, payCode, price, sdkId);
	}
}
