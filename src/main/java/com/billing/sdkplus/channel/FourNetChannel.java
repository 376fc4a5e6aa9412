/*
 * Adds a log line before delegating each of init, pay and exit unchanged to ChannelRouter; the
 * overrides are final, so subclasses cannot change this delegation.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;

/**
 * 四网渠道sdk
 */
public class FourNetChannel extends ChannelRouter {
	
	 private static final String TAG = FourNetChannel.class.getName();
	
	/**
	 * 渠道初始化
	 */
	@Override
	public final void init(Activity activity) {
		Logger.debug(TAG, "酷狗调用四网的初始化");
		super.init(activity);
	}
	
	/**
	 * 支付
	 */
	@Override
	public final void pay(Activity activity, String payCode, String price) {
		Logger.debug(TAG, "酷狗调用四网的支付");
		super.pay(activity, payCode, price);
	}

	@Override
	public final void exit(Context context) {
		Logger.debug(TAG, "酷狗调用四网的退出");
		super.exit(context);
	}

}
