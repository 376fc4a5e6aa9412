/*
 * Starts a LinkSms payment right after PayActivity has read the code and price, using the soft
 * key, soft code and game name from ManifestConfig. It maps the result as success "0", cancel "2",
 * anything else "1".
 */
package com.billing.sdkplus.activity;

import android.os.Bundle;

import com.billing.sdkplus.config.ManifestConfig;
import com.linksms.sdk.LinkSms;

/**
 * 联通手机游戏短信支付页面（sdk 22），支付结束后回调结果并关闭
 */
public class LinkSms3KActivity extends PayActivity implements LinkSms.PayListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ManifestConfig config = new ManifestConfig(this);
		// The price is parsed to an integer after trimming; a null or non-numeric price throws
		// here.
		LinkSms.pay(this, config.getLinksmsSoftKey(), config.getLinksmsSoftCode(), config.getLinksmsGameName(),
				payCode, Integer.valueOf(price.trim()), this);
	}

	@Override
	public void onPayResult(int code) {
		String result = code == LinkSms.PAY_SUCCESS ? "0" : code == LinkSms.PAY_CANCEL ? "2" : "1";
		payResult(result);
	}
}
