/*
 * ChannelPay implementation for DKPlatform. init builds the SDK settings from the Duoku values in
 * ManifestConfig and starts DKPlatform in SDK_PAY mode, with a DuokuInitCallback that only logs.
 * pay opens the pay center for one prop and picks the prop id by SIM operator. The order id is the
 * current time in milliseconds as text. The result comes back through a DuokuPayCallback bound to
 * that request's activity, code and price.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;

/**
 * 百度多酷计费渠道
 */
public class DuokuPayChannel extends ChannelPay {
	/**
	 * Package visible so that DuokuInitCallback and DuokuPayCallback log under the same tag.
	 */
	static final String TAG = DuokuPayChannel.class.getName();

	@Override
	public final void init(Activity activity) {
		Logger.log(TAG, "百度多酷初始化");
		ManifestConfig config = new ManifestConfig(activity);
		// 与百度SDK相同：orientation为"1"时竖屏，其它为横屏
		boolean isCrossScreen = !"1".equals(config.getOrientation());
		DKPlatformSettings settings = new DKPlatformSettings(config.readDuokuAppId(),
				config.readDuokuAppKey(), config.readDuokuAppSecret());
		DKPlatform.getInstance().init(activity, isCrossScreen, DKPlatformSettings.SdkMode.SDK_PAY,
				settings, config.readDuokuAppChannelId(), new DuokuInitCallback());
	}

	@Override
	public final void pay(Activity activity, String payCode, String payPrice) {
		ManifestConfig config = new ManifestConfig(activity);
		// 移动卡用和游戏计费点，其它运营商用MM计费点
		String propId;
		// Only the operator digit "1" uses the and-game prop id; "2", "3" and "4" all take the MM
		// prop id.
		if ("1".equals(DeviceInfo.getOperator(activity))) {
			propId = config.getDuokuAndPropId(payCode);
		} else {
			propId = config.getDuokuMmPropId(payCode);
		}
		String orderId = "" + System.currentTimeMillis();
		DKPlatform.getInstance().invokePayCenterActivity(activity, propId, payPrice,
				config.getPropName(payCode), orderId, new DuokuPayCallback(activity, payCode, payPrice));
	}

	/**
	 * exit does nothing for this channel; the context is unused.
	 */
	@Override
	public final void exit(Context context) {
	}
}
