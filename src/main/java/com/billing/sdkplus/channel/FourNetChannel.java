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
	public final void init2(Activity activity) {
		// Each method only logs and then defers to ChannelRouter, so all routing behaviour lives
		// in the parent class.
		Logger.debug(TAG, "酷狗调用四网的初始化");
		super.init2(activity);
	}
	
	/**
	 * 支付
	 */
	@Override
	public final void pay2(Activity activity, String payCode, String productId) {
		Logger.debug(TAG, "酷狗调用四网的支付");
		super.pay2(activity, payCode, productId);
	}

	@Override
	public final void exit2(Context context) {
		Logger.debug(TAG, "酷狗调用四网的退出");
		super.exit2(context);
	}

}
