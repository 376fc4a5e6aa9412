/*
 * Wraps the Qihoo SDK as a lazily created singleton and turns its integer pay and exit results
 * into the string codes the rest of the library uses. pay and exit each store the caller's
 * callback in a field and pass this object as listener, so each result reaches whichever callback
 * was stored last. A second pay before the first result would replace the first callback.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.callback.ResultCallback;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.qihoo.sdk.QihooSdk;

/**
 * 奇虎360 SDK管理类（平台18）
 */
public class QihooSdkManager implements QihooSdk.PayListener, QihooSdk.ExitListener {

	static final String TAG = QihooSdkManager.class.getName();

	/** 单例 **/
	private static QihooSdkManager instance;

	/** 当前支付和退出的结果回调 **/
	private ResultCallback payCallback;
	private ResultCallback exitCallback;

	public static QihooSdkManager getInstance() {
		try {
			if (instance == null) {
				// The lock is BillingPlus.class, which TencentAgSdkManager also locks on, so
				// creation of these singletons is serialised together.
				synchronized (BillingPlus.class) {
					if (instance == null) {
						instance = new QihooSdkManager();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "实例化失败！");
		}
		return instance;
	}

	/**
	 * 初始化并登录
	 */
	public final void onCreate(Activity activity) {
		Logger.log(TAG, "奇虎初始化");
		QihooSdk.init(activity);
		// Login starts right after init, so onCreate both sets up the SDK and signs the user in.
		new LoginSdkManager().login(activity);
	}

	/**
	 * 支付，结果码见QihooPayCallback："8"成功，"9"失败，"1"网络错误，"2"未登录
	 */
	public final void pay(Activity activity, String payCode, ResultCallback callback) {
		Logger.log(TAG, "奇虎支付:" + payCode);
		payCallback = callback;
		ManifestConfig config = new ManifestConfig(activity);
		// The app name comes from the manifest config, and the prop name and price are looked up
		// by payCode.
		QihooSdk.pay(activity, config.getQihooAppName(), config.getPropName(payCode),
				config.getPropPrice(payCode), this);
	}

	@Override
	public final void onPayResult(int code) {
		if (code == QihooSdk.PAY_SUCCESS) {
			payCallback.onResult("8");
		} else if (code == QihooSdk.PAY_NOT_LOGGED_IN) {
			payCallback.onResult("2");
		} else if (code == QihooSdk.PAY_NETWORK_ERROR) {
			payCallback.onResult("1");
		} else {
			payCallback.onResult("9");
		}
	}

	/**
	 * 退出，"3"确认退出，其他为返回游戏
	 */
	public final void exit(Activity activity, ResultCallback callback) {
		Logger.log(TAG, "奇虎退出");
		exitCallback = callback;
		QihooSdk.exit(activity, this);
	}

	@Override
	public final void onExitResult(int code) {
		// Only EXIT_CONFIRM gives "3"; every other code becomes "2", return to game.
		exitCallback.onResult(code == QihooSdk.EXIT_CONFIRM ? "3" : "2");
	}

	public final void onDestroy(Activity activity) {
		Logger.log(TAG, "奇虎 onDestroy");
		QihooSdk.destroy(activity);
	}
}
