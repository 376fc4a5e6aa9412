/*
 * Reports named custom events to the Tencent MTA StatService, each with an optional set of string
 * properties. Queued events are committed when the game exits or is destroyed. Each public method
 * pairs a fixed event name with its fields: payment events carry pay_code and price, and one
 * failure variant also adds order_id.
 */
package com.billing.sdkplus.stats;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.Properties;

/** MTA统计事件上报：每个调用上报一个命名事件及其取值，退出和销毁时提交全部事件 */
public class ExitHelper {

	private static void track(Context context, String eventId, String... keyValues) {
		Properties props = new Properties();
		// keyValues are read in pairs, and a trailing unpaired key is dropped, e.g. ("a", "1",
		// "b") yields only a=1. Null values become "" because Properties rejects null.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			props.setProperty(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
		}
		StatService.trackCustomKVEvent(context, eventId, props);
	}

	public static void onInit(Context context) {
		track(context, "sdk_init");
	}

	public static void onActivate(Context context) {
		track(context, "sdk_activate");
	}

	public static void onFirstActivate(Context context) {
		track(context, "sdk_first_activate");
	}

	public static void onPay(Context context, String payCode, String price) {
		track(context, "pay_start", "pay_code", payCode, "price", price);
	}

	public static void onEvent(Context context, String eventId, String eventName) {
		track(context, eventId, "event_name", eventName);
	}

	public static void reportPaySuccess(Context context, String payCode, String price) {
		track(context, "pay_success", "pay_code", payCode, "price", price);
	}

	public static void reportPayCancel(Context context, String payCode, String price) {
		track(context, "pay_cancel", "pay_code", payCode, "price", price);
	}

	public static void reportPayFail(Context context, String payCode, String price) {
		track(context, "pay_fail", "pay_code", payCode, "price", price);
	}

	public static void reportPayFailWithOrder(Context context, String payCode, String price, String orderId) {
		track(context, "pay_fail", "pay_code", payCode, "price", price, "order_id", orderId);
	}

	public static void onExit(Context context) {
		track(context, "sdk_exit");
		// The exit event is tracked first so it is already queued when the commit runs.
		StatService.commitEvents(context, -1);
	}

	public static void onDestroy(Context context) {
		track(context, "sdk_destroy");
		StatService.commitEvents(context, -1);
	}
}
