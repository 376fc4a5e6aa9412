/*
 * ChannelPay implementation for EgamePay. init and the static initSdk both end in EgamePay.init.
 * pay looks up the prop id for the pay code and hands it to payWithProductId. payWithProductId
 * also accepts a prop id chosen by the caller: it sends the prop id and price as a string map and
 * routes the result through an EgamePayCallback for the given pay code and price.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.egame.terminal.paysdk.EgamePay;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

/**
 * 电信爱游戏渠道
 */
public class EgameChannel extends ChannelPay {
	/**
	 * Package visible so that EgamePayCallback logs under the same tag.
	 */
	static final String TAG = EgameChannel.class.getName();

	@Override
	public final void init(Activity activity) {
		initSdk(activity);
	}

	@Override
	public final void pay(Activity activity, String payCode, String payPrice) {
		// 根据payCode从配置文件中获取道具代码
		String propId = new ManifestConfig(activity).getPropId(payCode);
		payWithProductId(activity, payCode, payPrice, propId);
	}

	/**
	 * The pay code is not sent to the SDK; it is used only for the result reported back to the
	 * host.
	 */
	public final void payWithProductId(Activity activity, String payCode, String payPrice, String propId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("propId", propId);
		params.put("price", payPrice);
		EgamePay.pay(activity, params, new EgamePayCallback(activity, payCode, payPrice));
	}

	@Override
	public final void exit(Context context) {
	}

	/**
	 * 爱游戏初始化
	 */
	public static void initSdk(Activity activity) {
		Logger.log(TAG, "爱游戏初始化");
		EgamePay.init(activity);
	}
}
