/*
 * Sets up KGPlatform for the app and links its login event to an ad request. onLoad builds a
 * SingleConfig from manifest values and calls KGPlatform.init with a KuGouEventListener and a
 * KuGouParamsProvider. onCreate stores the activity, registers LoginBroadcastReceiver and enters
 * the game as a guest. A later login success is then broadcast by the listener, and the receiver
 * turns it into requestAdInfo on the stored activity. onDestroy releases the platform and
 * unregisters the receiver.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.kugou.game.sdk.api.single.KGPlatform;
import com.kugou.game.sdk.api.single.SingleConfig;

/**
 * 酷狗SDK管理类
 */
public class KuGouSdkManager
{
	/**
	 * This tag is shared with KuGouEventListener and LoginBroadcastReceiver for their log lines.
	 */
	static final String TAG = KuGouSdkManager.class.getName();
	
	/** 单例 **/
	private static KuGouSdkManager instance;
	
	/**
	 * The action KuGouEventListener sends and LoginBroadcastReceiver checks.
	 */
	static final String LOGIN_SUCCESS_ACTION = "com.kugou.platform.kkkwan.ACTION_LOGIN_SDK_SUCCESS";
	
	/** 当前Activity **/
	Activity activity;
	
	 /** 登录成功广播接收器 **/
	private LoginBroadcastReceiver loginReceiver;

	/**
	 * 获取单例
	 * 
	 * @return 单例
	 */
	public static KuGouSdkManager getInstance()
	{
		try
		{

			if (instance == null)
			{
				// The lock is BillingPlus.class, the same one BaiduSdkManager.getInstance uses.
				synchronized (BillingPlus.class)
				{
					if (instance == null)
					{
						instance = new KuGouSdkManager();
					}

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.log(TAG, "实例化失败！");
		}

		return instance;
	}

	/**
	 * 注册登录成功广播接收器
	 */
	private void registerLoginReceiver()
	{
		Logger.log(TAG, "酷狗注册登录成功广播");
		// Each call creates a new receiver and replaces the field, so onDestroy can unregister
		// only the latest one.
		loginReceiver = new LoginBroadcastReceiver(this);
		IntentFilter loginAction = new IntentFilter();
		loginAction.addAction(LOGIN_SUCCESS_ACTION);
		// This requires activity to be set, which onCreate does before calling here.
		activity.registerReceiver(loginReceiver, loginAction);
	}

	/**
	 * 酷狗SDK onCreate方法
	 * 
	 * @param activity
	 */
	public final void onCreate(Activity activity)
	{
		Logger.log(TAG, "kuGouSdk onCreate()");
		
      this.activity = activity;
		
		// 先注册登录广播接收器，再以游客身份进入游戏
		registerLoginReceiver();
		
		 KGPlatform.enterGameByGuest();
	}

	/**
	 * 酷狗SDK onLoad方法
	 */
	public final void onLoad(Context context)
	{
		Logger.log(TAG, "kuGouSdk onLoad()");

		SingleConfig config = new SingleConfig();
		ManifestConfig manifestConfig = new ManifestConfig(context);
		// Integer.valueOf throws NumberFormatException if the trimmed manifest value is not
		// numeric. The same holds for the app id and game id below, and nothing here catches it.
		config.setMerchantId(Integer.valueOf(manifestConfig.getKuGouMerchantId().trim()));
		config.setAppId(Integer.valueOf(manifestConfig.getKuGouAppId().trim()));
		// Unlike the numeric ids, the key is passed without trimming.
		config.setAppKey(manifestConfig.getKuGouAppKey());
		config.setGameId(Integer.valueOf(manifestConfig.getKuGouGameId().trim()));
		config.setSupportForceUpdate(true);
		config.setCode(manifestConfig.getKuGouCode());
		
		// 屏幕方向
		if ("1".equals(manifestConfig.getOrientation()))
		{
			// For example, a manifest orientation of "1" gives 1; any other value, null included,
			// gives 0.
			config.setActivityOrientation(1);
		}
		else
		{
			config.setActivityOrientation(0);
		}
		
		// 初始化SDK
		KGPlatform.init(context, config, new KuGouEventListener(this, context), new KuGouParamsProvider(this));
	}

	/**
	 * 酷狗SDK onDestroy方法
	 */
	public final void onDestroy()
	{
		Logger.log(TAG, "kuGouSDK onDestroy");

		// The platform is released before the receiver is unregistered.
		KGPlatform.release(true);
		
		// 注销广播接收器
		if (loginReceiver != null && null != activity)
		{
			// The receiver is unregistered only when onCreate ran and set both fields.
			activity.unregisterReceiver(loginReceiver);
		}
	}
}
