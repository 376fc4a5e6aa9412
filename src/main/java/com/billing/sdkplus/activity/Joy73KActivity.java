/*
 * Starts a J7GameCenter payment as soon as PayActivity has read the pay code and price, using the
 * product id and name from ManifestConfig. The SDK's result code is turned into the shared result
 * string "0", "2" or "1".
 */
package com.billing.sdkplus.activity;

import android.os.Bundle;

import com.billing.sdkplus.config.ManifestConfig;

import mobi.joy7.sdk.J7GameCenter;

/**
 * Joy7支付页面（sdk 23），支付结束后回调结果并关闭
 */
public class Joy73KActivity extends PayActivity implements J7GameCenter.PayListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ManifestConfig config = new ManifestConfig(this);
		// price must be an integer, possibly padded with spaces; a null or non-numeric price makes
		// Integer.valueOf throw before pay is reached.
		J7GameCenter.getInstance().pay(this, config.getJoy7ProductId(), config.getJoy7ProductName(),
				payCode, Integer.valueOf(price.trim()), this);
	}

	@Override
	public void onPayResult(int code) {
		String result = code == J7GameCenter.PAY_SUCCESS ? "0" : code == J7GameCenter.PAY_CANCEL ? "2" : "1";
		payResult(result);
	}
}
