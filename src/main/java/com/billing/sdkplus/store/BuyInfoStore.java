package com.billing.sdkplus.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.commplatform.entry.BuyInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/** 未完成的华为订单，按流水号保存在SharedPreferences中 */
public class BuyInfoStore {
	private static final String PREFS = "huawei_buy_info";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void save(Context context, BuyInfo info) {
		try {
			JSONObject obj = new JSONObject();
			obj.put("serial", info.getSerial());
			obj.put("productId", info.getProductId());
			obj.put("productName", info.getProductName());
			obj.put("productPrice", info.getProductPrice());
			obj.put("productOrginalPrice", info.getProductOrginalPrice());
			obj.put("description", info.getDescription());
			obj.put("count", info.getCount());
			prefs(context).edit().putString(info.getSerial(), obj.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ArrayList<BuyInfo> getAll(Context context) {
		ArrayList<BuyInfo> list = new ArrayList<BuyInfo>();
		for (Object value : prefs(context).getAll().values()) {
			try {
				JSONObject obj = new JSONObject(String.valueOf(value));
				BuyInfo info = new BuyInfo();
				info.setSerial(obj.getString("serial"));
				info.setProductId(obj.optString("productId"));
				info.setProductName(obj.optString("productName"));
				info.setProductPrice(obj.optDouble("productPrice"));
				info.setProductOrginalPrice(obj.optDouble("productOrginalPrice"));
				info.setDescription(obj.optString("description"));
				info.setCount(obj.optInt("count"));
				list.add(info);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public static void removeOrder(Context context, String serial) {
		prefs(context).edit().remove(serial).commit();
	}
}
