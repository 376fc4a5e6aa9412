/*
 * Created by DuokuPayChannel.pay for one request, it keeps that request's activity, pay code and
 * price. When DKPlatform answers, it reads state_code from the JSON response and gives the
 * matching result to BillingPlus.callback with the stored values. Success and cancel then go to
 * ChannelPay.reportPayResult. A failure goes to ChannelPay.handlePayResult with a message instead.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * 百度多酷支付结果回调：state_code 1成功"0"，3取消"2"，其它失败"1"
 */
final class DuokuPayCallback implements IDKSDKCallBack {

	private Activity activity;
	private String payCode;
	private String payPrice;

	DuokuPayCallback(Activity activity, String payCode, String payPrice) {
		this.activity = activity;
		this.payCode = payCode;
		this.payPrice = payPrice;
	}

	@Override
	public final void onResponse(String response) {
		Logger.log(DuokuPayChannel.TAG, "百度多酷支付结果:" + response);
		// 无法解析的结果按失败处理
		int code = 0;
		try {
			// Example: {"state_code":3} gives 3 and the cancel branch, while a response without
			// state_code throws here and leaves code at 0.
			code = new JSONObject(response).getInt("state_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (code == 1) {
			Logger.log(DuokuPayChannel.TAG, "计费成功");
			BillingPlus.callback.doPayResult("0", payPrice, payCode);
			ChannelPay.reportPayResult(activity, "0");
		} else if (code == 3) {
			Logger.log(DuokuPayChannel.TAG, "计费取消");
			BillingPlus.callback.doPayResult("2", payPrice, payCode);
			ChannelPay.reportPayResult(activity, "2");
		} else {
			Logger.log(DuokuPayChannel.TAG, "计费失败");
			BillingPlus.callback.doPayResult("1", payPrice, payCode);
			// The message joins the channel id, the DeviceInfo operator digit and the state code
			// with commas, e.g. an unparsed response on an operator "1" SIM ends in ",1,0".
			String message = new ManifestConfig(activity).getChannelId() + "," + DeviceInfo.getOperator(activity) + "," + code;
			ChannelPay.handlePayResult(activity, "1", message);
		}
	}
}
