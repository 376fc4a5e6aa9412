/*
 * Converts a Utils pay result into the game's result codes, using the price and payCode captured
 * when billing started.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.unicom.dcLoader.Utils;

final class UnipayPayCallback implements Utils.UnipayPayResultListener {

	private Activity activity;
	private String payCode;
	private String payPrice;

	UnipayPayCallback(UnicomWoChannel channel,String payPrice,String payCode, Activity activity) {
		this.payPrice=payPrice;
		this.payCode=payCode;
		this.activity=activity;
	}

	@Override
	public void PayResult(String transactionid, int paycode,
			int fee, String msg) {
		// paycode here is the SDK's int status, not the payCode string field; 1 means success, 2
		// failure and 3 cancel.
		if (paycode == 1) {
			Logger.log(UnicomWoChannel.TAG, "计费成功");
			BillingPlus.callback.doPayResult("0", payPrice, payCode);
			ChannelPay.reportPayResult(activity, "0");
		} else if (paycode == 2) {
			Logger.log(UnicomWoChannel.TAG, "计费失败,错误原因:"+msg);
			BillingPlus.callback.doPayResult("1", payPrice, payCode);
			// The failure message ends with the SDK's own msg, e.g.
			// "<channelId>,<operator>,<msg>".
			ManifestConfig configuration=new ManifestConfig(activity);
			String message = configuration.getChannelId()+","+DeviceInfo.getOperator(activity)+","+msg;
			ChannelPay.handlePayResult(activity, "1", message);
		} else if (paycode == 3) {
			Logger.log(UnicomWoChannel.TAG, "计费取消");
			BillingPlus.callback.doPayResult("2", payPrice, payCode);
			ChannelPay.reportPayResult(activity, "2");
		}
	}

}
