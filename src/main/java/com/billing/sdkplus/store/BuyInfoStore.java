/*
 * Keeps unfinished order serials in a private SharedPreferences file, one entry per serial with
 * the serial as both key and value. It rebuilds BuyInfo objects that hold only the serial. Saving
 * the same serial twice leaves one entry, and removeOrder drops it.
 */
package com.billing.sdkplus.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.commplatform.entry.BuyInfo;

import java.util.ArrayList;

/** 未完成的华为订单，按流水号保存在SharedPreferences中（补单只需流水号） */
public class BuyInfoStore {
	private static final String PREFS = "huawei_buy_info";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void save(Context context, BuyInfo info) {
		// commit writes synchronously, so the entry is on disk before save returns.
		prefs(context).edit().putString(info.getSerial(), info.getSerial()).commit();
	}

	public static ArrayList<BuyInfo> getAll(Context context) {
		ArrayList<BuyInfo> list = new ArrayList<BuyInfo>();
		// Every key in the file is treated as a serial, in no defined order. Other BuyInfo fields,
		// such as the product id, are left unset.
		for (String serial : prefs(context).getAll().keySet()) {
			BuyInfo info = new BuyInfo();
			info.setSerial(serial);
			list.add(info);
		}
		return list;
	}

	public static void removeOrder(Context context, String serial) {
		prefs(context).edit().remove(serial).commit();
	}
}
