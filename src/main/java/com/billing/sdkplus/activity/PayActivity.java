/*
 * Base class for the pay activities. onCreate reads the pay code and price before a subclass
 * starts its SDK, and payResult ends the flow.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.os.Bundle;

import com.billing.sdkplus.channel.ChannelPay;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * 支付页面的共同部分：读取支付代码和价格，支付结束后回调结果、统计并关闭
 */
abstract class PayActivity extends Activity {

	protected String payCode;
	protected String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses call super.onCreate first, so both fields are set before they are read; a
		// missing extra leaves the field null.
		payCode = getIntent().getStringExtra("mPaycode");
		price = getIntent().getStringExtra("payPrice");
	}

	/**
	 * Gives the result to BillingPlus.callback with the intent's price and code, then to
	 * ChannelPay.reportPayResult, and finishes the activity. The shown subclasses call it with
	 * "0", "1" or "2".
	 */
	protected void payResult(String result) {
		Logger.log(getClass().getName(), "支付结果：" + result);
		BillingPlus.callback.doPayResult(result, price, payCode);
		ChannelPay.reportPayResult(this, result);
		finish();
	}
}
