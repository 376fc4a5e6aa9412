/*
 * Writes the configured channel id into the app's meta-data at init and sends payments to
 * LinkSms3KActivity; exit does nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.billing.sdkplus.activity.LinkSms3KActivity;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

/**
 * 联通手机游戏渠道sdk
 */
public class UnicomChannel extends ChannelPay {
	private static final String TAG = UnicomChannel.class.getName();
	private static String channelKey = "CHINA_UNICOM_MOBILE_CHANNEL";

	/**
	 * 渠道初始化
	 */
	@Override
	public final void init(Activity activity) {
		// 从渠道配置文件中获取渠道号
		try {
			// The id is put under channelKey in the metaData bundle of the fetched
			// ApplicationInfo; metaData is null when the manifest declares no meta-data, and the
			// put would then throw.
			String channelId = new ManifestConfig(activity).getChannelId();
			ApplicationInfo info = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			// 将渠道号设置到info对象中
			info.metaData.putString(channelKey, channelId);
			Logger.debug(TAG, "联通手机游戏渠道号：" + info.metaData.getString(channelKey));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 支付
	 */
	@Override
	public final void pay(Activity activity, final String payCode,
			final String price) {
		startPayActivity(activity, payCode, price,LinkSms3KActivity.class);
	}

	@Override
	public final void exit(Context context) {

	}

}
