/*
 * Wraps the DKPlatform SDK for an activity's lifecycle. The static onResume and onPause methods
 * forward to its statistics pause and resume. The instance method onCreate starts SDK
 * initialization with a BaiduInitCallback, which chains the follow-up bdgameInit once init
 * succeeds.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * 百度SDK管理类
 */
public class BaiduSdkManager {
	
	static final String TAG = BaiduSdkManager.class.getName();

	/**
	 * onResume
	 */
	public static void onResume(Activity activity) {

		Logger.log(TAG, "PXSDK onResume()");

		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);		
	}

	/**
	 * onPause
	 */
	public static void onPause(Activity activity) {

		Logger.log(TAG, "PXSDK onPause()");

		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
	}

	/** 单例 **/
	private static BaiduSdkManager instance;

	/**
	 * 获取单例
	 * 
	 * @return 单例
	 */
	public static BaiduSdkManager getInstance() {
		try {
			if (instance == null) {
				// The lock is BillingPlus.class, the same one KuGouSdkManager.getInstance uses.
				synchronized (BillingPlus.class) {
					if (instance == null) {
						instance = new BaiduSdkManager();
					}
				}
			}
		} catch (Exception e) {
			// If construction throws, the error is only logged and instance may still be null on
			// return.
			e.printStackTrace();
			Logger.log(TAG, "实例化失败！");
		}
		return instance;
	}

	/**
	 * onCreate.
	 */
	public final void onCreate(Activity activity) {
		
		Logger.log(TAG, "PXSDK onCreate()");

		IDKSDKCallBack callback = new BaiduInitCallback(this, activity);
		
		Logger.log(TAG, "百度初始化");
		
		ManifestConfig config = new ManifestConfig(activity);
		
		// For example, an orientation of "1" gives false; any other value, null included, gives
		// true.
		boolean isCrossScreen = !"1".equals(config.getOrientation());
		
		// This uses basic SDK mode with both middle arguments null. The result arrives
		// asynchronously in BaiduInitCallback.
		DKPlatform.getInstance().init(activity, isCrossScreen,
				DKPlatformSettings.SdkMode.SDK_BASIC, null, null, callback);
		
	}

}
