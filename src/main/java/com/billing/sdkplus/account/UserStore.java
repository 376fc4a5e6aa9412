/*
 * Keeps the local user as an encrypted JSON string under "userInfo"/"active_type" in
 * ChannelConfig. It also builds the JSON payloads for the registration and phone-update tasks.
 * saveLocalUser and loadLocalUser must share the same key string, or a stored record can't be read
 * back. A stored, parseable record is what isLoggedIn treats as being logged in. The register and
 * update tasks write back through saveLocalUser after the server returns code "0".
 */
package com.billing.sdkplus.account;

import android.content.Context;

import com.billing.sdkplus.callback.ActionCallback;
import com.billing.sdkplus.config.CryptoUtil;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.DigestUtil;
import com.billing.sdkplus.config.JsonUtil;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.config.NonceUtil;
import com.billing.sdkplus.store.ChannelConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStore {
	private final static String TAG = UserStore.class.getName();

	/**
	 * Returns null when nothing is stored, whether null or an empty string, and also when the
	 * decrypted text fails JSON parsing. Otherwise all nine fields are read by their field names.
	 */
	public static LocalUser loadLocalUser(Context context) {
		try {
			// 读取保存的字符串判断是不是第一次登入
			String encryptStr = ChannelConfig.read(context, "userInfo",
					"active_type");
			if (encryptStr == null || encryptStr.equals("")) {
				return null;
			} else {
				// 解密 获得对应用户信息
				CryptoUtil cu = new CryptoUtil();
				// This key string must match the one in saveLocalUser for the round trip to work.
				String popStr = cu.decrypt(encryptStr, "CRYPTO_KEY_PLACEHOLDER");
				LocalUser user = new LocalUser();
				// 解析userInfo信息
				user.channelId = JsonUtil.getString(popStr, "channelId");
				user.gameId = JsonUtil.getString(popStr, "gameId");
				user.gameVersion = JsonUtil.getString(popStr, "gameVersion");
				user.mobileCode = JsonUtil.getString(popStr, "mobileCode");
				user.operate = JsonUtil.getString(popStr, "operate");
				user.userId = JsonUtil.getString(popStr, "userId");
				user.userName = JsonUtil.getString(popStr, "userName");
				user.phone = JsonUtil.getString(popStr, "phone");
				user.pwd = JsonUtil.getString(popStr, "pwd");
				Logger.log(TAG, "LocalUser:" + user.toString());
				// 已经登录
				return user;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 从json字符串中解析出user
	private static LocalUser parseUser(String data) throws JSONException {
		LocalUser user = new LocalUser();
		user.channelId = JsonUtil.getString(data, "channelId");
		user.gameId = JsonUtil.getString(data, "gameId");
		user.gameVersion = JsonUtil.getString(data, "gameVersion");
		user.mobileCode = JsonUtil.getString(data, "mobileCode");
		user.operate = JsonUtil.getString(data, "operate");
		user.userId = JsonUtil.getString(data, "userId");
		user.userName = JsonUtil.getString(data, "userName");
		user.phone = JsonUtil.getString(data, "phone");
		user.pwd = JsonUtil.getString(data, "pwd");
		Logger.log(TAG, "LocalUser:" + user.toString());

		return user;
	}

	public static void saveLocalUser(Context c, LocalUser user) {
		Logger.log(TAG, "保存用户信息!");
		// user 转化为Json格式的String
		String json = JsonUtil.toJson(user);
		CryptoUtil cu = new CryptoUtil();
		// The encryption key matches the one used when loading, so the saved record can be
		// decrypted later.
		String mUserInfoStr = cu.encrypt(json, "CRYPTO_KEY_PLACEHOLDER");
		// 保存加密后的用户信息
		ChannelConfig.save(c, "userInfo", mUserInfoStr,
				"active_type");
	}

	/**
	 * If building the JSON fails, payload stays null and the task is still started with it.
	 */
	private static void updateUser(Context context, LocalUser user,
			String phone, ActionCallback callback) {

		String payload = null;

		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", user.userId);
			obj.put("phone", phone);
			payload = obj.toString();
			Logger.log(TAG, "生成登录参数:" + payload);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "生成参数json格式错误!");
		}
		Logger.log(TAG, "开始进行登录操作!");
		// The phone is passed separately so UpdateUserTask can apply it to user only after the
		// server confirms.
		new UpdateUserTask(context, payload, user, phone, callback).execute();

	}

	/**
	 * Fills the request JSON and a matching LocalUser side by side, so the user saved after a
	 * successful RegisterTask holds exactly the values that were sent.
	 */
	private static void register(Context context, String username, String phone,
			ActionCallback callback) {
		String payload = null;
		// 生成LocalUser备用
		LocalUser user = new LocalUser();
		ManifestConfig config = new ManifestConfig(context);
		JSONObject obj = new JSONObject();
		try {
			obj.put("uname", username);
			user.userName = username;
			// The password is a digest of the device's mobile code joined with a fresh nonce. As a
			// result, every register call produces a different password.
			String password = DigestUtil.digest(DeviceInfo.getMobileCode(context)+NonceUtil.create());
			obj.put("password", password);
			user.pwd = password;
			obj.put("phone", phone);
			user.phone = phone;
			String channelId = config.getChannelId();
			obj.put("channel_id",channelId);
			user.channelId = channelId;
			String gameId = config.getGameId();
			obj.put("game_id",gameId );
			user.gameId = gameId;
			String gameVersion = DeviceInfo.getAppVersion(context);
			obj.put("version",gameVersion);
			user.gameVersion = gameVersion;
			String operate = DeviceInfo.getOperator(context);
			obj.put("operator", operate);
			user.operate = operate;
			String mobileCode = DeviceInfo.getMobileCode(context);
			obj.put("mobile", mobileCode);
			user.mobileCode = mobileCode;
			payload = obj.toString();
			Logger.log(TAG, "生成登录参数");
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "生成参数json格式错误!");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "获取应用版本错误!");
		}
		Logger.log(TAG, "开始进行登录操作!");
		new RegisterTask(context, payload, user, callback).execute();
	}

	/**
	 * The whole record is decrypted and parsed just to test that it exists. A corrupt record
	 * therefore counts as not logged in.
	 */
	private static boolean isLoggedIn(Context c) {
		if(loadLocalUser(c) != null){
			Logger.log(TAG, "用户已登录!");
			return true;
		}else{
			Logger.log(TAG, "用户未登录!");
			return false;
		}
	}
}
