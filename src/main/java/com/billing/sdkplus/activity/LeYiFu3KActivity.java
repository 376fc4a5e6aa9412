package com.billing.sdkplus.activity;

import android.app.Activity;
import android.os.Bundle;

import com.astep.pay.AppTache;
import com.billing.sdkplus.channel.ChannelPay;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * 乐易付支付页面（sdk 13）：确认框确认后由LeYiFuChannel.requestPay支付，取消由确认框回调"2"并关闭
 */
public class LeYiFu3KActivity extends Activity implements AppTache.PayListener {

	private static final String TAG = LeYiFu3KActivity.class.getName();
	private String payCode;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = getIntent().getStringExtra("mPaycode");
		price = getIntent().getStringExtra("payPrice");
		AppTache.setPayListener(this);
		// gameDesc carries the pay code reported on cancel, gameID the product name for requestPay.
		ChannelPay.showPayDialog(this, payCode, new ManifestConfig(this).getPropName(payCode), payCode, price, "13");
	}

	@Override
	public void onPayResult(int code, String sdkPayCode) {
		String result = code == AppTache.PAY_SUCCESS ? "0" : "1";
		Logger.log(TAG, "乐易付支付结果：" + result);
		BillingPlus.callback.doPayResult(result, price, payCode);
		ChannelPay.reportPayResult(this, result);
		finish();
	}
}
