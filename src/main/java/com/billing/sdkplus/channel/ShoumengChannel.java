/*
 * Runs payments through the BillingSDK obtained from BillingSDK.getInstance. Init sets the game
 * name from config and a fixed service phone, initializes the SDK and starts UpdateService. Pay
 * maps the payCode to the SDK prop id and starts a purchase; its outcome comes back through a new
 * ShoumengPayListener. Exit does nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.ManifestConfig;

import mobi.shoumeng.sdk.billing.BillingSDK;
import mobi.shoumeng.sdk.update.UpdateService;

/**
 * 手盟 渠道
 *
 */
public class ShoumengChannel extends ChannelPay {

	static final String TAG = ShoumengChannel.class.getName();

	/**
	 * 初始化SDK
	 */
	@Override
	public final void init(Activity context) {
		ManifestConfig manifestConfig = new ManifestConfig(context);
		// 游戏名称
		String gameName = manifestConfig.getShoumengGameName();
		// 设置联系客服电话
		String shoumengPhone = "020-00000000";
		// 初始化计费点
		BillingSDK instance = BillingSDK.getInstance(context);
		// The name and phone are set on the instance before its init call.
		instance.setGameName(gameName);
		instance.setServicePhone(shoumengPhone);
		instance.init(context);
		// 初始化更新SDK
		UpdateService.start(context);
	}

	@Override
	public final void pay(Activity activity, String payCode, String payPrice) {
		// 从配置文件中获取计费点
		ManifestConfig manifestConfig = new ManifestConfig(activity);
		// 根据payCode获取计费点
		String propId = manifestConfig.getPropId(payCode);
		// 传入计费公共类的实例
		BillingSDK instance = BillingSDK.getInstance(activity);
		// 进行计费操作
		// 参数一，付费上下文对象
		// 参数二，计费点
		// 参数三，监听计费返回结果
		ShoumengPayListener billingListener = new ShoumengPayListener(this,
				payPrice,activity, payCode);
		// Each pay builds a fresh listener that holds this call's price and pay code, so the
		// result is reported with those values.
		instance.startPay(activity, propId, billingListener);
	}

	@Override
	public final void exit(Context context) {
	}
}
