package com.billing.sdkplus.activity;

import android.app.Activity;
import android.os.Bundle;

import com.billing.sdkplus.channel.ChannelPay;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.linksms.sdk.LinkSms;

/**
 * 联通手机游戏短信支付页面（sdk 22），支付结束后回调结果并关闭
 */
public class LinkSms3KActivity extends Activity implements LinkSms.PayListener {

	private static final String TAG = LinkSms3KActivity.class.getName();
	private String payCode;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = getIntent().getStringExtra("mPaycode");
		price = getIntent().getStringExtra("payPrice");
		ManifestConfig config = new ManifestConfig(this);
		LinkSms.pay(this, config.getLinksmsSoftKey(), config.getLinksmsSoftCode(), config.getLinksmsGameName(),
				payCode, Integer.valueOf(price.trim()), this);
	}

	@Override
	public void onPayResult(int code) {
		String result = code == LinkSms.PAY_SUCCESS ? "0" : code == LinkSms.PAY_CANCEL ? "2" : "1";
		Logger.log(TAG, "联通短信支付结果：" + result);
		BillingPlus.callback.doPayResult(result, price, payCode);
		ChannelPay.reportPayResult(this, result);
		finish();
	}
}
