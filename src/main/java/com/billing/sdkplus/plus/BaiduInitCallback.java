/*
 * Handles the DKPlatform init response. The response is parsed as JSON and its function_code is
 * read. On success, a second initialization step, bdgameInit, runs on the activity captured at
 * construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.util.Log;

import com.billing.sdkplus.config.Logger;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

/**
 * 百度初始化回调，初始化成功后进行百度品宣初始化
 */
final class BaiduInitCallback implements IDKSDKCallBack {

	private Activity activity;
	
	BaiduInitCallback(BaiduSdkManager manager, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response) {
		
		Log.i(BaiduSdkManager.TAG, response);
		
		try {
			JSONObject ret = new JSONObject(response);
			
			// getInt throws if function_code is missing or not numeric. That exception is caught
			// below, as a malformed response would be, and is only printed, so bdgameInit is
			// skipped.
			int code = ret.getInt("function_code");
			 // 5001: 初始化成功
			 if (code == 5001) {
				 Logger.log(BaiduSdkManager.TAG, "百度品宣初始化");
	                DKPlatform.getInstance().bdgameInit(activity,
	                        new BaiduBdgameInitCallback(this));
	            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
