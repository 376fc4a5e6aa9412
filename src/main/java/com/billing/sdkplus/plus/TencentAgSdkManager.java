/*
 * Wraps the Tencent AG SDK as a lazily created singleton and forwards Activity lifecycle events
 * and intents to it. onCreate reads the access id and key from the manifest config, initialises
 * the SDK and keeps the Activity. moreGame later uses that Activity, so onCreate must run first.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.Intent;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.tencent.ag.AgSdk;

/**
 * 腾讯AG SDK管理类（平台33）
 */
public class TencentAgSdkManager {

	static final String TAG = TencentAgSdkManager.class.getName();

	/** 单例 **/
	private static TencentAgSdkManager instance;

	/** onCreate时的Activity，更多游戏使用 **/
	private Activity activity;

	public static TencentAgSdkManager getInstance() {
		try {
			if (instance == null) {
				// Creation locks on BillingPlus.class, the same lock QihooSdkManager uses.
				synchronized (BillingPlus.class) {
					if (instance == null) {
						instance = new TencentAgSdkManager();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "实例化失败！");
		}
		return instance;
	}

	public final void onCreate(Activity activity) {
		Logger.log(TAG, "腾讯AG onCreate()");
		this.activity = activity;
		ManifestConfig config = new ManifestConfig(activity);
		AgSdk.init(activity, config.getAgAccessId(), config.getAgAccessKey());
	}

	public final void onPause(Activity activity) {
		Logger.log(TAG, "腾讯AG onPause()");
		AgSdk.onPause(activity);
	}

	public final void onResume(Activity activity) {
		Logger.log(TAG, "腾讯AG onResume()");
		AgSdk.onResume(activity);
	}

	public final void onStop(Activity activity) {
		Logger.log(TAG, "腾讯AG onStop()");
		AgSdk.onStop(activity);
	}

	public final void onDestroy(Activity activity) {
		Logger.log(TAG, "腾讯AG onDestroy()");
		AgSdk.onDestroy(activity);
	}

	public final void onNewIntent(Intent intent) {
		Logger.log(TAG, "腾讯AG onNewIntent()");
		// Only the Intent is passed on; the SDK gets no Activity here.
		AgSdk.handleIntent(intent);
	}

	/**
	 * This uses the Activity saved by onCreate, not the caller's current one. Before onCreate has
	 * run, that field is null.
	 */
	public final void moreGame() {
		Logger.log(TAG, "腾讯AG MoreGame");
		AgSdk.showMoreGames(activity);
	}
}
