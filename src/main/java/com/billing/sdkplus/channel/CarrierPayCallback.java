/*
 * Handles the result of one single-player purchase from the game SDK and turns it into the shared
 * result codes: "0" for success, "1" for failure and "2" for cancel. A carrier-pay request goes
 * back to the owning ThreeNetChannel with the code and price captured at construction. Failures
 * and cancels go to BillingPlus.callback and ChannelPay.handlePayResult, while success calls
 * ChannelPay.reportPayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.plus.BillingPlus;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

/**
 * 单机计费回调
 */
final class CarrierPayCallback implements SinglePayCallback {

	private String payCode;
	private String payPrice;
	private Activity context;
	private ThreeNetChannel helper;

	CarrierPayCallback(ThreeNetChannel helper, String pPrice, String pCode,
			Activity context) {
		this.helper = helper;
		payPrice = pPrice;
		payCode = pCode;
		this.context = context;
	}

	public final void onCallCarrierPay(PayInfo payInfo) {
		// When the SDK asks for carrier billing, the purchase continues through the three-network
		// channel with the stored code and price.
		helper.payThreeNet(context, payCode, payPrice);
	}

	public final void onFailure(String resultContent, int resultCode) {
		Logger.log(ThreeNetChannel.TAG, "resultCode:" + resultCode + ",content:"
				+ resultContent);
		// Only result code 1004 is reported as a cancel; every other failure code reports "1".
		if (1004 != resultCode) {
			// 计费失败
			Logger.log(ThreeNetChannel.TAG, "计费失败");
			BillingPlus.callback.doPayResult("1", payPrice, payCode);
			ChannelPay.handlePayResult(context, "1", resultContent);
		} else {
			// 计费取消
			Logger.log(ThreeNetChannel.TAG, "计费取消");
			BillingPlus.callback.doPayResult("2", payPrice, payCode);
			ChannelPay.handlePayResult(context, "2", resultContent);
		}

	}

	public final void onSuccess(String paramSinglePayResult) {
		Logger.log(ThreeNetChannel.TAG, "计费成功");
		BillingPlus.callback.doPayResult("0", payPrice, payCode);
		ChannelPay.reportPayResult(context, "0");
	}
}
