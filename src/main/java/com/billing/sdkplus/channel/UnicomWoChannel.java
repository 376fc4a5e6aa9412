/*
 * ChannelPay implementation for the Utils pay SDK. init is empty; the SDK is set up only through
 * initSdk. pay looks up the prop id for the pay code and hands it to payWithProductId.
 * payWithProductId starts Utils.pay with a UnipayPayCallback that holds this channel, the price,
 * the pay code and the activity.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.unicom.dcLoader.Utils;

/**
 * 联通渠道
 *
 */
public class UnicomWoChannel extends ChannelPay {
	static final String TAG = UnicomWoChannel.class.getName();

	@Override
	public final void init(Activity context) {
	}

	@Override
	public final void pay(Activity context, final String payCode,
			final String payPrice) {
		// 根据payCode从配置文件中获取道具代码
		ManifestConfig manifestConfig = new ManifestConfig(context);
		// This path uses getPropId; ChannelRouter instead calls payWithProductId directly with the
		// combination Wo prop id.
		String propId = manifestConfig.getPropId(payCode);
		payWithProductId(context, payCode, payPrice, propId);
	}

	public final void payWithProductId(final Activity context,
			final String payCode, final String payPrice,String propId) {
		// The callback keeps the caller's price and code so the result is reported with those
		// values.
		Utils.getInstances().pay(context, propId,
				new UnipayPayCallback(this, payPrice, payCode, context));
	}

	/**
	 * exit does nothing for this channel.
	 */
	@Override
	public final void exit(Context context) {
	}

	/**
	 * load初始化
	 */
	public final void initSdk(Context context) {
		// The operator digit comes from the SIM; any value other than "1" skips the library load
		// but still initializes the SDK.
		String operator = DeviceInfo.getOperator(context);
		// The native library megjb is loaded only when the operator is "1", and before the SDK
		// init call.
		if("1".equals(operator)){
			System.loadLibrary("megjb");
		}
		Logger.log(TAG,"联通load初始化");
		// 初始化
		Utils.getInstances().initSDK(context, new UnicomInitListener(this));
	}
}
