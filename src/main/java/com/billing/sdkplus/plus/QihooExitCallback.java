/*
 * Turns the exit result code into BillingPlus calls. "3" runs doExit with the stored activity. Any
 * other code, null included, reports exitResult(false) through BillingPlus.callback.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.callback.ResultCallback;
import com.billing.sdkplus.config.Logger;

/**
 * 奇虎360退出界面监听器
 */
final class QihooExitCallback implements ResultCallback {

	private BillingPlus billingPlus;
	private Activity activity;

	QihooExitCallback(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;
	}

	@Override
	public final void onResult(String resultCode) {

		if ("3".equals(resultCode)) {
			Logger.log(BillingPlus.tag, "Qihoo Confirm Exit");

			billingPlus.doExit(activity);
			
		} else {
			Logger.log(BillingPlus.tag, "Qihoo Cancel Exit");

			BillingPlus.callback.exitResult(false);
		}
	}
}
