/*
 * Maps the two outcomes of the exit dialog onto BillingPlus. cancel reports exitResult(false)
 * through the static BillingPlus.callback. exit delegates to doExit with the activity captured at
 * construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;

import com.billing.sdkplus.config.Logger;

/**
 * Egame退出界面监听器
 */
final class EgameExitCallback implements EgameExitListener {

	private BillingPlus billingPlus;
	private Activity activity;

	EgameExitCallback(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;
	}

	@Override
	public final void cancel() {
		Logger.log(BillingPlus.tag, "Egame Cancel Exit");

		BillingPlus.callback.exitResult(false);
	}

	@Override
	public final void exit() {
		Logger.log(BillingPlus.tag, "Egame Confirm Exit");

		billingPlus.doExit(activity);
	}

}
