/*
 * Reports AppConnect billing results: onError becomes failure "1" with a message built from
 * channel id, operator and errorType, and onSuccess becomes success "0". onStart and onResult are
 * empty, so only those two callbacks reach the game.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.loft.single.sdk.pay.FeeCallBack;

final class UupayFeeCallback implements FeeCallBack {

	private String payCode;
	private String price;
	private Activity activity;

	UupayFeeCallback(String payCode, String price, Activity activity) {
		this.payCode = payCode;
		this.activity = activity;
		this.price = price;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onError(int errorType, String msg) {

		Logger.log(UupayChannel.TAG, "计费失败，errorType：" + errorType+ "，msg：" + msg);
		// String.valueOf passes the price on as given; a null price would be sent as the text
		// "null".
		BillingPlus.callback.doPayResult("1",String.valueOf(price), payCode);
		ManifestConfig configuration = new ManifestConfig(activity);
		// e.g. errorType 3 gives "<channelId>,<operator>,3"; the SDK's msg goes only to the log.
		String message = configuration.getChannelId() + ","	+ DeviceInfo.getOperator(activity) + "," + errorType;
		ChannelPay.handlePayResult(activity, "1",message);
	}

	@Override
	public void onResult(int code, String msg) {

	}

	@Override
	public void onSuccess() {

		Logger.log(UupayChannel.TAG, "计费成功,payCode:"+ payCode);
		BillingPlus.callback.doPayResult("0",String.valueOf(price), payCode);
		// Success is reported through reportPayResult with no message, unlike the failure path.
		ChannelPay.reportPayResult(activity, "0");
	}

}
