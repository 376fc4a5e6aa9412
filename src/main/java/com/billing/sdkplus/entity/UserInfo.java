/*
 * Holds a user's id and name and builds one from a JSON reply, returning null when the reply
 * cannot be used.
 */
package com.billing.sdkplus.entity;

import org.json.JSONObject;

/** 360用户信息：id和name */
public class UserInfo {
	public String id;
	public String name;

	/** 解析用户信息应答，没有id或解析失败时为null */
	public static UserInfo parse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			UserInfo info = new UserInfo();
			// id is required: getString throws when it is absent, and the method then returns
			// null. name falls back to "" when missing.
			info.id = obj.getString("id");
			info.name = obj.optString("name");
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
