package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.ManifestConfig;

/**
 * 委托EgameChannel完成初始化和计费的支付方式
 */
public final class DefaultPayChannel extends ChannelPay {

	private EgameChannel paymentHelper;

	/**
	 * init initialises the SDK through its own short-lived EgameChannel. pay creates
	 * paymentHelper on the first payment and reuses it afterwards.
	 */
	@Override
	public final void init(Activity context) {
		EgameChannel egamePaymentHelper = new EgameChannel();
		egamePaymentHelper.initSdk(context);
	}

	@Override
	public final void pay(Activity activity, String payCode,
			String price) {
		if (paymentHelper == null) {
			paymentHelper = new EgameChannel();
		}

		// The prop id configured for payCode in the manifest is passed to pay as the confirm
		// code.
		ManifestConfig config = new ManifestConfig(activity);
		String confirmCode = config.getPropId(payCode);
		config.getPropName(payCode);
		paymentHelper.payWithProductId(activity, payCode, price, confirmCode);
	}

	@Override
	public final void exit(Context context) {
	}
}
