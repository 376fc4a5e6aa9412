package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.ManifestConfig;
import com.gametowin.cn.helper.ZYCommonSDKInterface;

/**
 * Sends only the item code from the manifest to the ZY SDK. exit does nothing.
 */
public class ZyPayChannel extends ChannelPay {
	static final String TAG = ZyPayChannel.class.getName();

	@Override
	public void init(Activity activity) {
		ZYCommonSDKInterface.onInit(activity);
	}

	@Override
	public void pay(Activity activity, String payCode, String price) {
		ManifestConfig manifestConfig = new ManifestConfig(activity);
		String itemCode = manifestConfig.getPropId(payCode);
		// The listener takes (price, payCode) in this order, and doPayResult receives them in the
		// same order.
		ZYCommonSDKInterface.pay(activity, itemCode, new ZyPayResultListener(
				ZyPayChannel.this, price, payCode, activity));
	}

	@Override
	public void exit(Context context) {
	}

}
