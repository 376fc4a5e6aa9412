/*
 * Starts an EgamePay payment as soon as PayActivity has read the pay code and price. It passes the
 * prop id looked up for the pay code and the price. Each of the listener's three outcomes becomes
 * one call to payResult: success "0", failure "1", cancel "2".
 */
package com.billing.sdkplus.activity;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

/**
 * 电信短信支付页面（sdk 26），支付结束后回调结果并关闭
 */
public class Sms3KActivity extends PayActivity implements EgamePayListener {

	private static final String TAG = Sms3KActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Map<String, String> params = new HashMap<String, String>();
		params.put("propId", new ManifestConfig(this).getPropId(payCode));
		// Unlike the integer-priced activities, here the price goes to the SDK as the intent's
		// string, unparsed.
		params.put("price", price);
		EgamePay.pay(this, params, this);
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		payResult("0");
	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {
		// The SDK error code is only logged; the host receives the plain failure result.
		Logger.log(TAG, "计费失败，errorInt：" + errorInt);
		payResult("1");
	}

	@Override
	public void payCancel(Map<String, String> params) {
		payResult("2");
	}
}
