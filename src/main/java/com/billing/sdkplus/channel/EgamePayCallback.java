/*
 * An EgamePayListener for a single request that reports to BillingPlus.callback with the pay code
 * and price it was built with. The params map passed in by the SDK is not read. After the host
 * callback, success and cancel go to ChannelPay.reportPayResult, while failure goes to
 * ChannelPay.handlePayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import java.util.Map;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * 爱游戏支付结果回调："0"成功，"1"失败，"2"取消
 */
final class EgamePayCallback implements EgamePayListener {

	private Activity activity;
	private String payCode;
	private String payPrice;

	EgamePayCallback(Activity activity, String payCode, String payPrice) {
		this.activity = activity;
		this.payCode = payCode;
		this.payPrice = payPrice;
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		Logger.log(EgameChannel.TAG, "计费成功");
		BillingPlus.callback.doPayResult("0", payPrice, payCode);
		ChannelPay.reportPayResult(activity, "0");
	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {
		Logger.log(EgameChannel.TAG, "计费失败,错误码:" + errorInt);
		BillingPlus.callback.doPayResult("1", payPrice, payCode);
		// The message is the channel id, the operator digit and the SDK error code, comma
		// separated; e.g. error 1001 on an operator "3" SIM ends in ",3,1001".
		String message = new ManifestConfig(activity).getChannelId() + "," + DeviceInfo.getOperator(activity) + "," + errorInt;
		ChannelPay.handlePayResult(activity, "1", message);
	}

	@Override
	public void payCancel(Map<String, String> params) {
		Logger.log(EgameChannel.TAG, "计费取消");
		BillingPlus.callback.doPayResult("2", payPrice, payCode);
		ChannelPay.reportPayResult(activity, "2");
	}
}
