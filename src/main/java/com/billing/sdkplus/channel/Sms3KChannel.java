/*
 * Sends each payment to Sms3KActivity through the inherited startPayActivity, passing the pay code
 * and price; init and exit do nothing, so pay needs no setup first.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.activity.Sms3KActivity;

/**
 * 三k短信支付
 *
 */
public final class Sms3KChannel extends ChannelPay {

	@Override
	public final void init(Activity context) {
	}

	@Override
	public final void pay(Activity activity, String payCode, String payPrice) {
		startPayActivity(activity, payCode, payPrice, Sms3KActivity.class);
	}

	@Override
	public final void exit(Context context) {
	}
}
