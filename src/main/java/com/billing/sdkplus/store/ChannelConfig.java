/*
 * Stores and reads single string values by key in a named private SharedPreferences file, so
 * callers such as SdkDispatcher choose the file by name.
 */
package com.billing.sdkplus.store;

import android.content.Context;

/** 按名称保存在SharedPreferences中的渠道配置字符串 */
public class ChannelConfig {

	public static void save(Context context, String key, String value, String prefsName) {
		// commit writes synchronously, so a read right after save sees the new value.
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/** 未保存时返回"" */
	public static String read(Context context, String key, String prefsName) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
	}
}
