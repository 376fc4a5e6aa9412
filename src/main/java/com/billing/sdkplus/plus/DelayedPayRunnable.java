package com.billing.sdkplus.plus;

import android.app.Activity;

/**
 * 执行计费请求的任务
 */
final class DelayedPayRunnable implements Runnable {

	private BillingPlus billingPlus;
	private Activity activity;
	private String firstText;
	private String secondText;
	private String thirdText;

	/**
	 * Keeps the pay arguments so that startPay can run later with the same values.
	 */
	DelayedPayRunnable(BillingPlus billingPlus, Activity activity,
			String firstText, String secondText, String thirdText) {

		this.billingPlus = billingPlus;
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	@Override
	public final void run() {

		// The three texts are passed on in the order they were given.
		billingPlus.startPay(activity, firstText, secondText, thirdText);
	}
}
