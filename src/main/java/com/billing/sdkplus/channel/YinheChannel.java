/*
 * Drives the sys payment platform. init registers the app id, and pay either shows the shared
 * confirm dialog or calls sysPay straight away. sysPay builds a SysInfo order and hands it to the
 * platform along with the static SysPayCallback that pay created last.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.android.sys.SysPlatform;
import com.android.sys.item.SysAppInfo;
import com.android.sys.item.SysInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

public class YinheChannel extends ChannelPay {
	private static final String TAG = YinheChannel.class.getName();

	/**
	 * Static and shared by all instances. sysPay uses the callback from the latest pay, and it is
	 * null before any pay runs.
	 */
	private static SysPayCallback payCallback;// 计费回调

	private static SysInfo buildInfo(String name, String orderno, String smid,
			String price, String extraInfo) {// 根据计费传入的参数，生成参数对象
		SysInfo info = new SysInfo();
		info.setName(name);
		info.setOrderno(orderno);
		info.setSmid(smid);
		info.setPrice(price);
		info.setExtraInfo(extraInfo);
		return info;
	}

	// 以当前时间为订单号，发起银河计费
	public static void sysPay(Activity activity, String price, String propName) {
		ManifestConfig manifestConfig = new ManifestConfig(activity);

		// The millisecond timestamp becomes the order number, and timeOut holds nothing else.
		String timeOut = System.currentTimeMillis() + "";
		String orderID = timeOut;
		String goodsID = manifestConfig.getNewGalaxySmId();
		String extraInfo = "";
		SysInfo info = buildInfo(propName, orderID, goodsID, price, extraInfo);
		SysPlatform.getInstance().sysUniPay(activity.getApplicationContext(),
				info, payCallback);
	}

	@Override
	public void init(Activity activity) {
		ManifestConfig manifestConfig = new ManifestConfig(activity);

		// Only the application context is handed to the platform, not the activity.
		int appID = manifestConfig.getNewGalaxyAppId();
		SysAppInfo info = new SysAppInfo();
		info.setAppId(appID);
		info.setCtx(activity.getApplicationContext());
		SysPlatform.getInstance().sysInit(info);

		Logger.log(TAG, "初始化银河支付平台成功");
	}

	@Override
	public void pay(Activity activity, String payCode, String price) {
		// A new callback is stored before either path runs, so a later result is delivered to this
		// activity's callback.
		payCallback = new SysPayCallback(activity);
		ManifestConfig manifestConfig = new ManifestConfig(activity);
		String propName = manifestConfig.getPropName(payCode);
		String dialogStatus = manifestConfig.getConfirmCode();

		// Confirm codes "1" and "2" both go through the dialog with quickPayState set to 1, and
		// any other code pays without asking.
		if (dialogStatus.equals("1")
				|| dialogStatus.equals("2")) {
			quickPayState = 1;
			showPayDialog(activity, payCode, "", propName, price,
					"17");
		} else {
			// payCode is not passed on, because the result callback reads the pay code from
			// ChannelConfig instead.
			sysPay(activity, price, propName);
		}
	}

	@Override
	public void exit(Context context) {
	}
}
