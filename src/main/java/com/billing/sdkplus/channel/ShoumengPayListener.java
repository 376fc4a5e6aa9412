/*
 * Reports the outcome of one BillingSDK purchase, using the price and pay code captured when pay
 * started. An error reports "1" to BillingPlus.callback and gives ChannelPay.handlePayResult the
 * channel id, operator and SDK error code joined by commas. A finished transaction reports "0" and
 * calls ChannelPay.reportPayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

import mobi.shoumeng.sdk.billing.BillingSDKListener;
import mobi.shoumeng.sdk.billing.PaymentMethod;

/**
 * 手盟计费回调
 *
 */
final class ShoumengPayListener implements BillingSDKListener {
    private String payPrice;
    private Activity context;
    private String payCode;

    ShoumengPayListener(ShoumengChannel helper, String pPrice, Activity context, String payCode) {
        this.payPrice = pPrice;
        this.context = context;
        this.payCode = payCode;
    }

    /**
     * 计费失败
     */
    @Override
    public void onTransactionError(int code, String content) {
    	Logger.log(ShoumengChannel.TAG, "计费失败");
		BillingPlus.callback.doPayResult("1", payPrice, payCode);
		ManifestConfig manifestConfig = new ManifestConfig(context);
		String channelId = manifestConfig.getChannelId();//渠道号
		String operator = DeviceInfo.getOperator(context);//运营商
		// Example: channel id "1001", operator "3" and code 6 give "1001,3,6".
		String extra2 = channelId + "," + operator + "," + code;
		ChannelPay.handlePayResult(context, "1", extra2);
    }

    /**
     * 结束计费
     */
    @Override
    public void onTransactionFinished(PaymentMethod paymentMethod, String result, double price) {
    	Logger.log(ShoumengChannel.TAG, "计费成功");
    	// The stored payPrice is reported, not the price argument passed in by the SDK.
    	BillingPlus.callback.doPayResult("0", payPrice, payCode);
    	ChannelPay.reportPayResult(context, "0");
    }

}
