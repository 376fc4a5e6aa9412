/*
 * Pays through the pay SDK. pay maps the game's pay code to a prop id from ManifestConfig, builds
 * a PayRequest with that charge point and custom dialog images, and hands results to a
 * LenovoPayCallback that carries the price and pay code. init and exit only initialise and shut
 * down the SDK.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.lenovo.paysdk.PayRequest;
import com.lenovo.paysdk.PaySDKApi;

/**
 * 联想渠道sdk
 */
public class LenovoChannel extends ChannelPay {
	
	 static final String TAG = LenovoChannel.class.getName();
	
	 private static void applyUiConfig(PayRequest payRequest, String payCode,
				ManifestConfig manifestConfig) {
			int okButtonUiX = manifestConfig.getLenovoOkPx();
			int okButtonUiY = manifestConfig.getLenovoOkPy();
			int cancelButtonUiX = manifestConfig.getLenovoClosePx();
			int cancelButtonUiY = manifestConfig.getLenovoClosePy();

			// The background image is per pay code, e.g. pay code "001" loads
			// "assets:/kkk_001.png"; the button images are shared and only their positions come
			// from the manifest.
			payRequest.setVipBgImageUI("assets:/kkk_" + payCode + ".png");// 设置背景
			payRequest.setOKButtonUI("assets:/kkk_ok.png", okButtonUiX,
					okButtonUiY);// 设置确认按钮图片，和对应的显示位置
			payRequest.setCancelButtonUI("assets:/kkk_close.png",
					cancelButtonUiX, cancelButtonUiY);// 设置取消按钮图片，和对应的显示位置
		}
	
	/**
	 * 渠道初始化
	 */
	@Override
	public final void init(Activity activity) {
		Logger.debug(TAG, "lenovo init");
		//初始化支付参数
		PaySDKApi.init(activity);
	}
	
	/**
	 * 支付
	 */
	@Override
	public final void pay(Activity activity, final String payCode,
			final String price) {
		
		ManifestConfig mc = new ManifestConfig(activity);
		String mPropId = mc.getPropId(payCode);
		
		PayRequest payRequest = new PayRequest();
		payRequest.addParam("ChargePoint",mPropId);
		// The SDK's own result dialog is turned off; the outcome is reported by the callback
		// instead.
		payRequest.addParam("DisplayResultDialog", false);
		applyUiConfig(payRequest, payCode, mc);
		
		PaySDKApi.pay(activity, payRequest, new LenovoPayCallback(this, price, payCode, activity));
	}

	@Override
	public final void exit(Context context) {
		Logger.debug(TAG, "lenovo exit");
		PaySDKApi.exit();
	}

}
