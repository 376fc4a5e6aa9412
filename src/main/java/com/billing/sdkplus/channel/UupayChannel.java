/*
 * Activates the AppConnect SDK with the configured app key in init and charges through
 * AppConnect.pay, behind a confirmation dialog when the config asks for one. The prop name comes
 * from the config by payCode, and the fee is the caller's price string parsed as an integer.
 * Results come back through UupayFeeCallback, and exit finalizes the AppConnect instance.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.loft.single.sdk.pay.AppConnect;
import com.loft.single.sdk.pay.type.FeeType;

public class UupayChannel extends ChannelPay {

	static final String TAG = UupayChannel.class.getName();

	@Override
	public final void init(Activity activity) {
		Logger.log(TAG, "初始化uupay!");
		ManifestConfig configuration = new ManifestConfig(activity);
		String appKey = configuration.getUupayAppKey();
		// Activation uses the application context, so the SDK instance does not hold this
		// particular activity.
		AppConnect.getInstance(activity.getApplicationContext()).sendActivation(appKey);
	}

	@Override
	public final void pay(Activity activity, String payCode,String price) {
		ManifestConfig configuration = new ManifestConfig(activity);
		String props = configuration.getPropName(payCode);
		// A confirm code of "1" goes through the confirmation dialog first. Any other value
		// charges straight away, with the same arguments the dialog's confirm passes.
		if (configuration.getConfirmCode().equals("1")) {
			showPayDialog(activity, payCode, "", props, price, "9");
		} else {
			payByUupay(activity, price, payCode, props);
		}
	}

	@Override
	public final void exit(Context context) {
		Logger.log(TAG, "停止uupay！");
		// Uses the context passed to exit, while init got the instance from the application
		// context.
		AppConnect.getInstance(context).finalize();
	}

	/**
	 * Static, taking only the activity, price, payCode and prop name; the app name and keys are
	 * read from the config on every call.
	 */
	public static void payByUupay(Activity activity, String price,String payCode, String propName) {
		ManifestConfig configuration = new ManifestConfig(activity);
		String appName = configuration.getUupayAppName();
		String privateKey = configuration.getUupaySecretKey();
		String stId = configuration.getUupayAppKey();

		// price must be a plain integer string; surrounding spaces are trimmed, e.g. " 600 " gives
		// 600, and anything else throws NumberFormatException.
		int myFee = Integer.valueOf(price.trim());

		// stId is the same configured app key that init sends for activation; the callback gets
		// the unparsed price for reporting.
		AppConnect.getInstance(activity).pay(appName, propName, myFee, FeeType.FEE_TYPE_PROPS, stId, privateKey, null,new UupayFeeCallback(payCode, price, activity),null,true);
	}
}
