package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.activity.Joy73KActivity;

import mobi.joy7.sdk.J7GameCenter;

/**
 * J7GameCenter 渠道sdk
 */
public final class Joy7Channel extends ChannelPay {
	
	/**
	 * 渠道初始化
	 */
	@Override
	public final void init(Activity activity) {
		J7GameCenter.getInstance().init(activity);
	}
	
	/**
	 * 支付
	 */
	@Override
	public final void pay(Activity activity, String payCode, String price) {
		// Payment runs in a separate activity that receives the pay code and price.
		startPayActivity(activity, payCode,price, Joy73KActivity.class);
	}

	@Override
	public final void exit(Context context) {
		J7GameCenter.getInstance().exit(context);
	}

}
