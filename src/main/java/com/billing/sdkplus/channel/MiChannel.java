/*
 * Bills through MiCommplatform when the manifest config maps payCode to a prop id, and otherwise
 * falls back to the parent CarrierChannel billing. init makes a main-looper Handler, runs the
 * parent init and starts a login whose outcome MiLoginListener only logs. Each Mi purchase is a
 * one-item order. MiPayListener maps its code to "0", "1" or "2" and calls postResult, which runs
 * MiPayResultTask on the main thread.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiChannel extends CarrierChannel {

	static final String TAG = MiChannel.class.getName();

	/**
	 * Uses the activity's main looper, so MiPayResultTask always runs on the UI thread however the
	 * SDK delivers its callback.
	 */
	Handler handler;

	/**
	 * The handler is created in init, so init must run before any result is posted.
	 */
	void postResult(Activity activity, String payCode, String price,String resultCode, String msg) {
		handler.post(new MiPayResultTask(this, resultCode, price, payCode,activity, msg));
	}

	@Override
	public final void init(Activity activity) {
		// Created before super.init and the login call so it exists before any result can be
		// posted.
		handler = new Handler(activity.getMainLooper());
		super.init(activity);
		MiCommplatform.getInstance().miLogin(activity, new MiLoginListener(this));
	}

	@Override
	public final void pay(Activity activity, String payCode, String price) {
		ManifestConfig configuration = new ManifestConfig(activity);
		String propId = configuration.getPropId(payCode);
		// A null or empty prop id means Mi has no product for this payCode, e.g. an unmapped
		// payCode drops to super.pay with the same arguments.
		if (propId!=null&&!"".equals(propId)) {
			Logger.log(TAG, "小米计费点不为空,使用小米计费");

			MiBuyInfo miBuyInfo = new MiBuyInfo();
			// Each purchase gets a fresh random cpOrderId. The caller's price reaches the result
			// only through the listener.
			miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
			miBuyInfo.setProductCode(propId);
			miBuyInfo.setCount(1);

			// The listener keeps payCode and price because the SDK reports back only an int code.
			MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new MiPayListener(this, activity, payCode, price));
		} else {
			Logger.log(TAG, "小米计费点为空，使用和游戏三网计费");
			super.pay(activity, payCode, price);
		}
	}

	@Override
	public final void exit(Context context) {

	}

	/**
	 * Builds the same one-item order as the Mi branch of pay, with a fresh random cpOrderId on
	 * each call.
	 */
	private void payMi(Activity activity,String payCode,String price,String propId){
		MiBuyInfo mibuyInfo = new MiBuyInfo();
		mibuyInfo.setCpOrderId(UUID.randomUUID().toString());
		mibuyInfo.setProductCode(propId);
		mibuyInfo.setCount(1);

		MiCommplatform.getInstance().miUniPay(activity, mibuyInfo,new MiPayListener(this, activity, payCode, price));
	}
}
