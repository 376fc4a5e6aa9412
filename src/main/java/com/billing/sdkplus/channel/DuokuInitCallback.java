/*
 * Receives the DKPlatform init response and only logs it under DuokuPayChannel's tag; no result is
 * passed on.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.config.Logger;
import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * 百度多酷初始化回调，结果只记录日志
 */
final class DuokuInitCallback implements IDKSDKCallBack {

	@Override
	public final void onResponse(String response) {
		Logger.log(DuokuPayChannel.TAG, "百度多酷初始化结果:" + response);
	}
}
