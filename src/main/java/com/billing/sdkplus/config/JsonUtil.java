/*
 * Reads values out of org.json objects and arrays with empty-string defaults, and turns an
 * object's public instance fields into a JSON string by reflection.
 */
package com.billing.sdkplus.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON读写工具 */
public class JsonUtil {

	/** 字段值，不存在时为"" */
	public static String getValue(JSONObject json, String key) {
		return json.optString(key, "");
	}

	/** 在数组中找keyField等于keyValue的项，返回其wantedField，找不到为"" */
	public static String findValue(JSONArray array, String keyField, String keyValue, String wantedField)
			throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			// optString with no default gives "" for a missing field, so a keyValue of "" also
			// matches items that lack keyField. The first match wins.
			if (item.optString(keyField).equals(keyValue)) {
				return item.optString(wantedField, "");
			}
		}
		return "";
	}

	/**
	 * Unlike getValue, this throws JSONException when the text is not JSON or the key is absent.
	 */
	public static String getString(String json, String key) throws JSONException {
		return new JSONObject(json).getString(key);
	}

	/** 对象的public字段转为JSON字符串 */
	public static String toJson(Object obj) {
		JSONObject json = new JSONObject();
		// getFields also returns public fields inherited from superclasses; static fields are
		// skipped on the next line.
		for (Field f : obj.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			try {
				Object v = f.get(obj);
				// Null fields are written as JSONObject.NULL so the key still appears, e.g. a
				// UserInfo with id "1" and no name gives "name":null beside "id":"1".
				json.put(f.getName(), v == null ? JSONObject.NULL : v);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return json.toString();
	}
}
