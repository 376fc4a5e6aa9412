/*
 * Turns a payment SDK callback for AnzhiChannel into this SDK's result codes. It passes them to
 * the owner's postResult together with the price and pay code the owner stored for the current
 * purchase.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.billing.sdkplus.config.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安智支付结果回调
 */
final class PayCallback implements AnzhiDjCallback {

	private Activity activity;
	private AnzhiChannel owner;
	PayCallback (AnzhiChannel channel, Activity activity){
		this.owner = channel;
		this.activity = activity;
	}
	
	@Override
	public final void onCallback(int responseCode, String jsonStr) {
		// Only responseCode 0, the payment submission callback, is handled; other codes do nothing
		// and leave owner.paying unchanged.
		switch (responseCode) {
		// 支付提交回调
		case 0:
			Logger.debug(AnzhiChannel.TAG, "安智支付结果" + jsonStr);
			// Cleared before parsing, so a JSON failure still ends the in-progress state.
			owner.paying = false;
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				// 支付结果标志
				int resultCode = jsonObject.optInt("code");
				// 支付返回信息
				String call = jsonObject.optString("callbackinfo");
				// 订单号
				String orderID = jsonObject.optString("orderId");
				
				Logger.debug(AnzhiChannel.TAG, "paycode:" + resultCode + ",call:" + call + ",orderID:" + orderID 
						+ ",mPrice:" + owner.price + ",mPayCode:" + owner.payCode);
				// SDK code 1 becomes "0" for success and 3 becomes "2" for cancel. Anything else
				// becomes "1" for failure, including a missing code, which reads as 0.
				if (1 == resultCode) {
					Logger.debug(AnzhiChannel.TAG, "计费成功");
					owner.postResult(activity,owner.payCode, owner.price, "0");
				} else if(3 == resultCode){
					Logger.debug(AnzhiChannel.TAG, "计费取消");
					owner.postResult(activity,owner.payCode, owner.price, "2");
				}else{
					Logger.debug(AnzhiChannel.TAG, "计费失败");
					owner.postResult(activity,owner.payCode, owner.price, "1");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.debug(AnzhiChannel.TAG, "计费失败");
				owner.postResult(activity,owner.payCode, owner.price, "1");
			}
			break;
		default:
			break;
		}
	}
	
}
