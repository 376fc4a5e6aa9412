/*
 * Forwards messages to android.util.Log at info, debug or error level, but only after
 * setDebug(true). The flag is static, shared by all callers, and starts off silent.
 */
package com.billing.sdkplus.config;

import android.util.Log;

/** 日志输出，调试模式下才写入android日志 */
public class Logger {
	private static boolean debug = false;

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	public static void log(String tag, String msg) {
		// String.valueOf makes a null message print as the text "null".
		if (debug) Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		if (debug) Log.d(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		if (debug) Log.e(tag, String.valueOf(msg));
	}
}
