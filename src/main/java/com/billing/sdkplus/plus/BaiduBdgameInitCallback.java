/*
 * Receives the response to the bdgameInit call that BaiduInitCallback starts, and only logs it.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.config.Logger;
import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * 百度品宣初始化回调
 */
final class BaiduBdgameInitCallback implements IDKSDKCallBack {

	BaiduBdgameInitCallback(BaiduInitCallback myCallback) {
	}

	@Override
	public final void onResponse(String response) {
	
	Logger.log(BaiduSdkManager.TAG, "百度品宣初始化完成," + response);
		
	}
}
