/*
 * Forwards the DKPlatform exit confirmation to BillingPlus. onResponse never inspects the response
 * string. It always passes the activity captured at construction to billingPlus.doExit.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * 百度确认退出回调
 */
final class BaiduExitCallback implements IDKSDKCallBack {

	private BillingPlus billingPlus;
	private Activity activity;

	BaiduExitCallback(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		Logger.log(BillingPlus.tag, "Baidu Confirm Exit");

		billingPlus.doExit(activity);
    }
}
