/*
 * Keeps CarrierChannel's operator routing for setup but replaces its pay with a single payment
 * through GameCenterSDK, priced from the manifest. payThreeNet is the way back into the inherited,
 * routed pay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

import java.util.Random;

/**
 * Pays through the game center SDK. init and exit keep CarrierChannel's operator routing.
 */
public class ThreeNetChannel extends CarrierChannel {
	static final String TAG = ThreeNetChannel.class.getName();

	private void payGameCenter(Activity activity, String payCode) {
		ManifestConfig manifestConfig = new ManifestConfig(activity);

		String price = manifestConfig.getPropPrice(payCode);
		// Integer.valueOf throws NumberFormatException unless the manifest price is a whole-number
		// string.
		int payPrice = Integer.valueOf(price);
		long outTradeNo = System.currentTimeMillis() + new Random()
				.nextInt(1000);

		// 实例化PayInfo
		PayInfo payInfo = new PayInfo(outTradeNo + "", "", payPrice);
		payInfo.setProductDesc(manifestConfig.getPropDesc(payCode));
		payInfo.setProductName(manifestConfig.getPropName(payCode));
		// 不设置支付成功回调地址
		payInfo.setCallbackUrl("");
		// 拉起游戏中心支付界面
		GameCenterSDK.getInstance().doSinglePay(activity, payInfo,
				new CarrierPayCallback(ThreeNetChannel.this, price, payCode, activity));
	}

	/**
	 * Calls CarrierChannel.pay directly, bypassing this class's pay override.
	 */
	void payThreeNet(Activity activity, String payCode, String price) {
		Logger.log(TAG, "调用三网支付");

		super.pay(activity, payCode, price);
	}

	@Override
	public void init(Activity activity) {
		Logger.log(TAG, "基地三网初始化");
		
		super.init(activity);
	}

	/**
	 * The price argument is ignored, and the amount both charged and reported is the manifest
	 * price for payCode.
	 */
	@Override
	public void pay(Activity activity, String payCode, String price) {
		ManifestConfig manifestConfig = new ManifestConfig(activity);

		String propPrice = manifestConfig.getPropPrice(payCode);
		int payPrice = Integer.valueOf(propPrice);
		// The trade number is the current time in milliseconds plus 0 to 999: for example, 1700 ms
		// plus 42 gives "1742".
		long outTradeNo = System.currentTimeMillis() + new Random()
				.nextInt(1000);

		// 实例化PayInfo
		PayInfo payInfo = new PayInfo(outTradeNo + "", "", payPrice);
		payInfo.setProductDesc(manifestConfig.getPropDesc(payCode));
		payInfo.setProductName(manifestConfig.getPropName(payCode));
		// 不设置支付成功回调地址
		payInfo.setCallbackUrl("");
		// 拉起游戏中心支付界面
		GameCenterSDK.getInstance().doSinglePay(activity, payInfo,
				new CarrierPayCallback(ThreeNetChannel.this, propPrice, payCode, activity));

	}

	@Override
	public void exit(Context context) {

			super.exit(context);
	}

}
