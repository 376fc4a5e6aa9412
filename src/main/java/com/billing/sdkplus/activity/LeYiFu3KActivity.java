/*
 * Registers itself with AppTache as the pay listener, then shows ChannelPay's confirm dialog with
 * page chain "13". The SDK answers through onPayResult, where success gives "0" and every other
 * code gives "1".
 */
package com.billing.sdkplus.activity;

import android.os.Bundle;

import com.astep.pay.AppTache;
import com.billing.sdkplus.channel.ChannelPay;
import com.billing.sdkplus.config.ManifestConfig;

/**
 * 乐易付支付页面（sdk 13）：确认框确认后由LeYiFuChannel.requestPay支付，取消由确认框回调"2"并关闭
 */
public class LeYiFu3KActivity extends PayActivity implements AppTache.PayListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppTache.setPayListener(this);
		// payCode carries the pay code reported on cancel, productName the product name for requestPay.
		ChannelPay.showPayDialog(this, payCode, new ManifestConfig(this).getPropName(payCode), payCode, price, "13");
	}

	@Override
	public void onPayResult(int code, String sdkPayCode) {
		// The SDK's own pay code is not used; the result carries the code read from the intent.
		String result = code == AppTache.PAY_SUCCESS ? "0" : "1";
		payResult(result);
	}
}
