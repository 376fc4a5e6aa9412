/*
 * Waits for the login-success broadcast sent by KuGouEventListener and then asks KGPlatform for ad
 * info, using the activity held by KuGouSdkManager.
 */
package com.billing.sdkplus.plus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.billing.sdkplus.config.Logger;
import com.kugou.game.sdk.api.single.KGPlatform;

/**
 * 酷狗登录成功广播接收器，收到登录成功广播后请求推广应用广告
 */
final class LoginBroadcastReceiver extends BroadcastReceiver
{
	private KuGouSdkManager manager;

	LoginBroadcastReceiver(KuGouSdkManager manager)
	{
		this.manager = manager;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// The action is checked again here, so intents with any other action do nothing.
		if (KuGouSdkManager.LOGIN_SUCCESS_ACTION.equals(action))
		{
			Logger.log(KuGouSdkManager.TAG, "酷狗成功接收登录广播,获取推广应用广告");

			// Uses the activity kept by KuGouSdkManager, which onCreate sets before this receiver
			// is registered.
			KGPlatform.requestAdInfo(manager.activity);
		}
	}
}
