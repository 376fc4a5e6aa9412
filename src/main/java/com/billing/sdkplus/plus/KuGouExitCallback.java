/*
 * Forwards the KGPlatform exit confirmation to billingPlus.doExit with the activity captured at
 * construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.kugou.game.sdk.api.common.OnExitListener;

/**
 * 酷狗确认退出回调
 */
final class KuGouExitCallback implements OnExitListener {

	private BillingPlus billingPlus;
	private Activity activity;

	KuGouExitCallback(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;

	}

	@Override
	public final void exitGame() {

		Logger.log(BillingPlus.tag, "KuGou Confirm Exit");

		billingPlus.doExit(activity);
	}
}
