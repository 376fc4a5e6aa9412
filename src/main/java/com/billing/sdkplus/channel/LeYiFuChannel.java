/*
 * Initialises the pay SDK with an AstepInitListener and sends pay requests to LeYiFu3KActivity
 * through startPayActivity. requestPay is exposed as a static call into the SDK, and exit does
 * nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.astep.pay.AppTache;
import com.billing.sdkplus.activity.LeYiFu3KActivity;

public class LeYiFuChannel extends ChannelPay {
	static final String TAG = LeYiFuChannel.class.getName();
	
	/**
	 * 乐易付支付
	 * @param activity
	 * @param payPrice
	 * @param payCode
	 * @param productName
	 */
	public static void requestPay(Activity activity,
			 String payPrice, String productName, String payCode) {

		boolean isProductid = false;
		int registKeyType = 0;
		// The current time in milliseconds serves as the trade id and is passed as its decimal
		// string.
		long tradeid = System.currentTimeMillis();
		String price = payPrice.trim();

		// The price must be an integer string after trimming; otherwise Integer.valueOf throws
		// NumberFormatException.
		AppTache.requestPay(activity, isProductid, Integer.valueOf(price), 1, productName, payCode, tradeid + "", registKeyType);
	}
	
	/**
	 * 乐易付初始化
	 * @param activity
	 */
	@Override
	public final void init(Activity activity) {
		AppTache.init(activity, new AstepInitListener(this));
	}

	/**
	 * 乐易付支付
	 * @param activity
	 */
	@Override
	public final void pay(Activity activity, final String payCode,
			final String price){
		startPayActivity(activity, payCode, price, LeYiFu3KActivity.class);
	}
	
	@Override
	public final void exit(Context context) {
	}
}
