/*
 * Listens for KGPlatform events. It acts only on event code 1, login success, by logging the user
 * name and broadcasting LOGIN_SUCCESS_ACTION through the stored context. That broadcast is what
 * LoginBroadcastReceiver waits for.
 */
package com.billing.sdkplus.plus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.config.Logger;
import com.kugou.game.sdk.api.common.OnPlatformEventListener;
import com.kugou.game.sdk.api.common.User;

/**
 * 酷狗平台事件回调类
 */
final class KuGouEventListener implements OnPlatformEventListener {

	private Context context;

	KuGouEventListener(KuGouSdkManager manager, Context context) {

		this.context = context;
	}

	@Override
	public final void onEventOccur(int eventCode, Bundle bundle) {

		 switch (eventCode)
        {
            // 登录成功
            case 1:
                // Assumes the bundle carries the User under "extra_user"; the cast and getUserName
                // rely on it being present.
                User user = (User) bundle.getSerializable("extra_user");
                Logger.log(KuGouSdkManager.TAG, "酷狗登录成功:" + user.getUserName());
                
				//发送登录成功广播
				Logger.log(KuGouSdkManager.TAG, "发送登录成功广播");
				// The intent carries only the action. The receiver that KuGouSdkManager.onCreate
				// registers reacts by requesting ad info.
				Intent loginSuccess = new Intent(KuGouSdkManager.LOGIN_SUCCESS_ACTION);
				this.context.sendBroadcast(loginSuccess);
                break;
                // All other event codes are ignored.
                default:
                	break;
        }
	}

}
