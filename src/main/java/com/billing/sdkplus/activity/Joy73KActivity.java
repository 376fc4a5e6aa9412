package com.billing.sdkplus.activity;

import android.app.Activity;
import android.os.Bundle;

import com.billing.sdkplus.channel.ChannelPay;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

import mobi.joy7.sdk.J7GameCenter;

/**
 * Joy7支付页面（sdk 23），支付结束后回调结果并关闭
 */
public class Joy73KActivity extends Activity implements J7GameCenter.PayListener {

	private static final String TAG = Joy73KActivity.class.getName();
	private String payCode;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = getIntent().getStringExtra("mPaycode");
		price = getIntent().getStringExtra("payPrice");
		ManifestConfig config = new ManifestConfig(this);
		J7GameCenter.getInstance().pay(this, config.getJoy7ProductId(), config.getJoy7ProductName(),
				payCode, Integer.valueOf(price.trim()), this);
	}

	@Override
	public void onPayResult(int code) {
		String result = code == J7GameCenter.PAY_SUCCESS ? "0" : code == J7GameCenter.PAY_CANCEL ? "2" : "1";
		Logger.log(TAG, "Joy7支付结果：" + result);
		BillingPlus.callback.doPayResult(result, price, payCode);
		ChannelPay.reportPayResult(this, result);
		finish();
	}
}
