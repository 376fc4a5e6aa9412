/*
 * Pays through the UC SDKs. Init registers two UCGameSdk callbacks and starts the SDK. Pay
 * converts the price, picks a prop id by operator and calls SDKCore.pay with a UcPayListener. That
 * listener returns results through postPayResult, which posts a PayResultRunnable on mainHandler;
 * init creates mainHandler, so init must run before any result is posted.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.paysdk.SDKCore;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

/**
 * UC计费
 * 
 *
 */
public class UcChannel extends ChannelPay {
	static final String TAG = UcChannel.class.getName();
	Handler mainHandler;

	/**
	 * 在主线程回传支付结果
	 * 
	 * @param status
	 *            支付状态 0—成功；1—失败
	 * @param data value非必需
	 */
	void postPayResult(final Activity context, final String payCode, final String pPrice, final String status, final String data) {
		// Results are posted to the main looper so the callback runs on the main thread;
		// mainHandler exists only after init has run.
		mainHandler.post(new PayResultRunnable(this, status, pPrice, payCode,context,data));
	}

	/**
	 * 初始化SDK
	 */
	@Override
	public final void init(Activity context) {
		mainHandler = new Handler(context.getMainLooper());

		// Callback type 1 goes to UcInitListener and type 0 goes to UcSdkCallback; both only log
		// the init outcome.
		UCGameSdk.defaultSdk().setCallback(1, new UcInitListener(this));
		UCGameSdk.defaultSdk().setCallback(0, new UcSdkCallback(this));
		// Init exceptions are only printed; init still returns normally.
		try {
			Bundle intent = new Bundle();
			intent.putString("app_id", "");
			intent.putString("app_key", "");
			UCGameSdk.defaultSdk().init(context, intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 充值的方法
	 */
	@Override
	public final void pay(Activity context, final String payCode,
			final String payPrice) {
		// 获取配置文件
		ManifestConfig manifestConfig = new ManifestConfig(context);
		//游戏名 cpAppName
		String appName = manifestConfig.getUcAppName();
		// 商品名
		String productName = manifestConfig.getPropName(payCode);
		// 支付价格为UC分
		String payPriceString = payPrice.trim();
		// A price that is not an integer string makes Integer.valueOf throw here, outside the try
		// below, so pay fails before the SDK is called.
		Integer priceInt = Integer.valueOf(payPriceString);
		String ucPayPrice;
		// The price in fen becomes a yuan string by integer division; for example, 50 gives "0.5"
		// and 800 gives "8".
		if(priceInt<100){
			ucPayPrice = "0." + priceInt/10;
		}else{
			ucPayPrice = "" + priceInt/100;
		}
		//不同运营商对应不同的计费点
		String propId;
		String operator = DeviceInfo.getOperator(context);
		// Operator "2" uses the Wo prop id and "3" the egame prop id; every other operator,
		// including "1" and "4", uses the And prop id.
		if(operator.equals("2")){
			propId = manifestConfig.getCombinationWoPropId(payCode);
		}else if(operator.equals("3")){
			propId = manifestConfig.getCombinationEgamePropId(payCode);
		}else{
			propId = manifestConfig.getCombinationAndPropId(payCode);
		}
		Logger.log(TAG,"appName:" + appName + ",propName:" + productName +",ucPrice:"+ ucPayPrice +",propId:"+propId);
		
		Intent intent = new Intent();
		// The current time in milliseconds serves as the order id, so two pays in the same
		// millisecond get the same id.
		intent.putExtra("cp_order_id", ""+System.currentTimeMillis());
		intent.putExtra("app_name", appName);
		intent.putExtra("product_name",productName);
		intent.putExtra("order_amount", ucPayPrice);
		intent.putExtra("pay_code", propId);

		// Exceptions from SDKCore.pay are only printed, and no result is reported for that
		// payment.
		try {
			SDKCore.pay(context, intent,
					new UcPayListener(this,context,payCode,payPrice,manifestConfig));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void exit(Context context) {
		Logger.log(TAG, "UC退出");
		UCGameSdk.defaultSdk().exit(null);
	}
}
