/*
 * Given the Application, it looks up the raw resource named manifest, reads it through
 * StreamReader and parses it as a JSON object. It returns true only when every step succeeds.
 */
package com.billing.sdkplus.config;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

/** 检查raw资源manifest能否读取并解析为JSON */
public class ConfigValidator {
	private static final String TAG = ConfigValidator.class.getName();

	public static boolean validate(Application app) {
		try {
			// An unknown name gives id 0, so openRawResource then throws and the method returns
			// false.
			int manifestId = app.getResources().getIdentifier("manifest", "raw", app.getPackageName());
			new JSONObject(new StreamReader().readStream(app.getResources().openRawResource(manifestId)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// 此时调试开关尚未设置，直接输出错误
			Log.e(TAG, "manifest配置读取或解析失败！");
			return false;
		}
	}
}
