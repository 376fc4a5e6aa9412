/*
 * Chains a Qihoo login into a user-info lookup. login passes this object to QihooSdk as listener,
 * and onLogin hands the access token to UserInfoLoader. onUserInfo then reports "3" when a user
 * came back and "4" when none did. Each manager owns its own LoginResultCallback, which receives
 * only that final result.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.account.UserInfoLoader;
import com.billing.sdkplus.callback.UserInfoListener;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.entity.UserInfo;
import com.qihoo.sdk.QihooSdk;

/**
 * 奇虎360登录管理类：登录后获取用户信息，结果交给LoginResultCallback（"3"成功）
 */
final class LoginSdkManager implements QihooSdk.LoginListener, UserInfoListener {

	static final String TAG = LoginSdkManager.class.getName();

	private LoginResultCallback callback = new LoginResultCallback(this);

	final void login(Activity activity) {
		Logger.log(TAG, "奇虎登录");
		QihooSdk.login(activity, this);
	}

	@Override
	public final void onLogin(String accessToken) {
		Logger.log(TAG, "奇虎登录返回，获取用户信息");
		UserInfoLoader.create().fetchUserInfo(accessToken, this);
	}

	@Override
	public final void onUserInfo(UserInfo userInfo) {
		callback.onResult(userInfo != null ? "3" : "4");
	}
}
