/*
 * Maps the final error code of the pay flow to a result for the game callback and the report, then
 * removes the pending order by serial whatever the outcome.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.util.Log;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.store.BuyInfoStore;
import com.sdk.commplatform.MiscCallbackListener;

final class PayProcessCallback implements MiscCallbackListener.OnPayProcessListener {
	private String price;
	private String payCode;
	private Activity activity;
	private String serial;
	
	PayProcessCallback(HuaweiPayChannel payChannel, String price,
			String payCode, Activity activity, String serial) {
		this.price = price;
		this.payCode = payCode;
		this.activity = activity;
		this.serial = serial;
	}

	public void finishPayProcess(int errorcode) {
		
		// Code 0 is success "0", -18004 is cancel "2", and -18003 or any other code is failure
		// "1". Each result goes both to doPayResult with the stored price and pay code and to
		// reportPayResult.
		if (errorcode == 0) {
			Log.i(HuaweiPayChannel.logTag, "支付成功!");
			BillingPlus.callback.doPayResult("0", price,payCode);
			ChannelPay.reportPayResult(activity, "0");
		} else if (errorcode == -18003) {
			Log.i(HuaweiPayChannel.logTag, "支付失败");
			BillingPlus.callback.doPayResult("1", price,payCode);
			ChannelPay.reportPayResult(activity, "1");
		} else if (errorcode == -18004) {
			Log.i(HuaweiPayChannel.logTag, "支付取消");
			BillingPlus.callback.doPayResult("2", price,payCode);
			ChannelPay.reportPayResult(activity, "2");
		} else {
			Log.i(HuaweiPayChannel.logTag, "支付失败");
			BillingPlus.callback.doPayResult("1", price,payCode);
			ChannelPay.reportPayResult(activity, "1");
		}
		
		BuyInfoStore.removeOrder(activity, serial);
	}
}
