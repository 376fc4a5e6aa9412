/*
 * Starts a login as soon as AnzhiUserCenter reports a successful init, using the user center and
 * activity captured when AnzhiChannel registered this listener.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.billing.sdkplus.config.Logger;

final class AnzhiInitListener implements InitSDKCallback {

	private Activity activity;
	private AnzhiUserCenter center;

	AnzhiInitListener(AnzhiChannel channel, AnzhiUserCenter center, Activity activity) {
		this.center=center;
		this.activity = activity;
	}

	/**
	 * 初始化成功
	 * */
	@Override
	public void initSdkCallcack() {
		// Login is triggered only from this callback, so it cannot start before the SDK has
		// finished initializing.
		Logger.log(AnzhiChannel.TAG, "安智初始化成功");
		 //调用登录
		center.login(activity, true);
	}
}
