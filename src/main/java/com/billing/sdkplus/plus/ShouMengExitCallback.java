/*
 * Handles the two outcomes of the exit dialog. Cancel reports exitResult(false) through
 * BillingPlus.callback. Confirm first calls BillingSDK exit for the activity, then
 * BillingPlus.doExit.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import mobi.shoumeng.sdk.billing.BillingSDK;
import mobi.shoumeng.sdk.billing.exit.ExitListener;

import com.billing.sdkplus.config.Logger;

/**
 * 手盟退出界面监听
 */
final class ShouMengExitCallback implements ExitListener {

	private BillingPlus billingPlus;
	private Activity activity;

	ShouMengExitCallback(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;
	}

	@Override
	public final void onCancelExit() {

		Logger.log(BillingPlus.tag, "ShouMeng Cancel Exit");

		BillingPlus.callback.exitResult(false);
	}

	@Override
	public final void onConfirmExit() {
		
		// The SDK's own exit runs before doExit, so its cleanup happens while BillingPlus still
		// holds the activity.
		BillingSDK.getInstance().exit(activity);
		
		Logger.log(BillingPlus.tag, "ShouMeng Confirm Exit");

		billingPlus.doExit(activity);
	}
}
