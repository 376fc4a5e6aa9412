/*
 * Handles login-center callbacks for AnzhiChannel by parsing the JSON string and branching on its
 * "callback_key". A logout is only logged. A login with code 200 submits a UserGameInfo built from
 * the app name and the returned login name and uid, and any other login code is only logged.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;
import com.billing.sdkplus.config.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安智登录回调实体
 */
final class LoginCallback implements AnzhiCallback {
	private Activity activity;
	private String appName;
	/**
	 * The channel argument is not kept; only the app name and activity are used later.
	 */
	LoginCallback (AnzhiChannel channel, String appName, Activity activity){
		this.appName = appName;
		this.activity = activity;
	}
	
	@Override
	public final void onCallback(CPInfo cpInfo, String jsonStr) {
		Logger.debug(AnzhiChannel.TAG, "result " + jsonStr);
		JSONObject jsonObject = null;
		try {
			// Malformed JSON raises JSONException, which is printed and ends the callback with no
			// other action.
			jsonObject = new JSONObject(jsonStr);
			// 获取回调信息的标志（根据标志就可以知道那个接口回调了）
			String keyStr = jsonObject.optString("callback_key");
			// 判断是否是登出回调
			if ("key_logout".equals(keyStr)) {
				// 处理登出的逻辑
				Logger.debug(AnzhiChannel.TAG, "安智账户登出");
			// 判断是否是登录回调
			} else if ("key_login".equals(keyStr)) {
				// 获取登录回调信息
				int statusCode = jsonObject.optInt("code");
				// The opt getters do not throw for missing keys: a missing code reads as 0 and
				// takes the non-200 branch, and missing strings read as empty.
				String descStr = jsonObject.optString("code_desc");
				String nickName = jsonObject.optString("login_name");
				String uid = jsonObject.optString("uid");
				Logger.debug(AnzhiChannel.TAG,"安智code:"
									+ statusCode
									+ ",desc:"
									+ descStr
									+ ",loginName:"
									+ nickName
									+ ",uid:"
									+ uid);
				
				// 登录成功
				if (200 == statusCode) {
					UserGameInfo userGameInfo = new UserGameInfo();
					userGameInfo.setAppName(appName);
					// Fields the channel has no value for are sent as empty strings.
					userGameInfo.setGameArea("");
					userGameInfo.setGameLevel("");
					userGameInfo.setMemo("");
					userGameInfo.setNickName(nickName);
					userGameInfo.setUid(uid);
					userGameInfo.setUserRole("");
					// 安智上传游戏信息角色
					Logger.debug(AnzhiChannel.TAG, "安智上传游戏信息角色");
					AnzhiUserCenter.getInstance().submitGameInfo(activity, userGameInfo);
					
				// 安智返回登录账号与上次不符，请重新登录。
				} else {
					Logger.debug(AnzhiChannel.TAG, "安智登录账号与上次不符，请重新登录");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
