/*
 * A GamePayCallback for a single request that reports to BillingPlus.callback with its stored pay
 * code and price: "0" on success, "1" on failure, "2" on cancel. Success and cancel then go to
 * ChannelPay.reportPayResult; failure goes to ChannelPay.handlePayResult with a message.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.gionee.game.offlinesdk.GamePayCallback;

/**
 * 金立支付结果回调："0"成功，"1"失败，"2"取消
 */
final class GioneePayCallback implements GamePayCallback {

	private Activity activity;
	private String payCode;
	private String payPrice;

	GioneePayCallback(Activity activity, String payCode, String payPrice) {
		this.activity = activity;
		this.payCode = payCode;
		this.payPrice = payPrice;
	}

	@Override
	public void onSuccess() {
		// Logs under GioneePayChannel.logTag rather than a tag of its own.
		Logger.log(GioneePayChannel.logTag, "计费成功");
		BillingPlus.callback.doPayResult("0", payPrice, payCode);
		ChannelPay.reportPayResult(activity, "0");
	}

	@Override
	public void onFail(String errorCode) {
		Logger.log(GioneePayChannel.logTag, "计费失败,错误码:" + errorCode);
		BillingPlus.callback.doPayResult("1", payPrice, payCode);
		// The error code arrives as a string and is appended as it is, e.g. code "E1" on an
		// operator "2" SIM ends in ",2,E1".
		String message = new ManifestConfig(activity).getChannelId() + "," + DeviceInfo.getOperator(activity) + "," + errorCode;
		ChannelPay.handlePayResult(activity, "1", message);
	}

	@Override
	public void onCancel() {
		Logger.log(GioneePayChannel.logTag, "计费取消");
		BillingPlus.callback.doPayResult("2", payPrice, payCode);
		ChannelPay.reportPayResult(activity, "2");
	}
}
