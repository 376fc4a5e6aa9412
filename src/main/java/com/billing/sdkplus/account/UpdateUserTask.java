/*
 * Asks the billing server to change the phone number tied to a user id, then updates the local
 * record once the server confirms. The flow matches the registration task. requestUpdate encodes
 * the payload with a key derived from a fresh nonce and posts it in the background. handleResponse
 * then checks the returned code on the main thread. The new phone is kept in a field until the
 * result is known.
 */
package com.billing.sdkplus.account;

import android.content.Context;
import android.os.AsyncTask;

import com.billing.sdkplus.callback.ActionCallback;
import com.billing.sdkplus.codec.ParamEncoder;
import com.billing.sdkplus.config.DigestUtil;
import com.billing.sdkplus.config.HttpClient;
import com.billing.sdkplus.config.JsonUtil;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.NonceUtil;
import com.billing.sdkplus.config.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UpdateUserTask extends AsyncTask {
	private static final String TAG = UpdateUserTask.class.getName();
	private String payload;
	private Context context;
	private LocalUser user;
	private String phone;
	private ActionCallback callback;


	public UpdateUserTask(Context context, String payload, LocalUser user, String phone, ActionCallback callback) {
		super();
		this.context = context;
		this.payload = payload;
		this.user = user;
		this.callback = callback;
		this.phone = phone;
	}

	/**
	 * The nonce s is sent in plain form alongside the encoded payload "u", and the key is derived
	 * from s by digesting it. Any exception is swallowed and returns null.
	 */
	private String requestUpdate() {
		Logger.log(TAG, "进行异步修改信息操作!");
		String result = null;
		try {

			// 由s派生密钥加密参数
			String s = NonceUtil.create();
			String k = TextUtil.toKey(DigestUtil.digest(s));
			String u = ParamEncoder.encode(payload, k);
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("u", u);
			m.put("s", s);
			Logger.log(TAG, "服务器修改信息请求!");
			result = HttpClient.request("http://billing-server.example/?ct=pc_charts&ac=update_user",
					m, null);
			Logger.log(TAG, "修改信息返回信息:" + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * A null result, a code other than "0" or a JSON parse error all leave the stored user
	 * unchanged.
	 */
	private void handleResponse(String result) {
		try {
			super.onPostExecute(result);
			if (result == null) {
				Logger.log(TAG, "返回信息为空,修改信息失败!");
			} else {
				// 处理结果
				String code = HttpClient.getCode(result);
				String data = JsonUtil.getString(result, "data");
				JsonUtil.getString(data, "message");
				// 返回码为0表示修改成功
				if ("0".equals(code)) {
					Logger.log(TAG, "获取信息成功,返回码为0,修改信息成功!");
					// The phone is copied onto the user only after the server confirms. Because of
					// this, a failed request never alters the locally saved record.
					user.phone = phone;
					UserStore.saveLocalUser(context, user);
				} else {
					Logger.log(TAG, "获取信息成功,修改信息失败!");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "返回信息解析错误!");
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return requestUpdate();
	}

	@Override
	protected void onPostExecute(Object result) {
		// doInBackground returns a String or null, so this cast cannot fail.
		handleResponse((String) result);
	}
}
