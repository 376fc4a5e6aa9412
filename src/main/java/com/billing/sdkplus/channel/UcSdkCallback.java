/*
 * Logs the UCGameSdk init result: callback code 0 logs success, and any other code is passed on as
 * 101000, which logs failure.
 */
package com.billing.sdkplus.channel;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import com.billing.sdkplus.config.Logger;

final class UcSdkCallback implements UCCallbackListener<String> {

	private UcChannel helper;

	UcSdkCallback(UcChannel helper) {
	}

	@Override
	public void callback(int code, Object data) {
		switch (code) {
		case 0:
			logInitResult(0);
			break;
		default:
			logInitResult(101000);
			break;
		}
	}

	private static void logInitResult(int code) {
		switch (code) {
		case 0:
			Logger.log(UcChannel.TAG, "SDK初始化成功!");
			break;
		default:
			Logger.log(UcChannel.TAG, "SDK初始化失败!");
			break;
		}
	}
}
