/*
 * Sends an encoded registration payload to the billing server on a background thread, and stores
 * the returned uid locally when the server accepts it. doInBackground runs sendRegister off the
 * main thread. Its String result, or null after any exception, reaches onPostExecute, which passes
 * it to handleResponse on the main thread. On success the uid is written into the LocalUser handed
 * to the constructor, and that user is persisted through UserStore.saveLocalUser.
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

public class RegisterTask extends AsyncTask {

	private static final String TAG = RegisterTask.class.getName();
	private String payload;
	private Context context;
	private LocalUser user;
	private ActionCallback callback;

	public RegisterTask(Context context, String payload, LocalUser user,
			ActionCallback callback) {
		super();
		this.context = context;
		this.payload = payload;
		this.user = user;
		this.callback = callback;
	}

	/**
	 * A fresh nonce s is digested and turned into a key that encodes the payload. s is sent in
	 * plain form beside the encoded "u" so the receiver can derive the same key. Each call uses a
	 * new nonce, so the encoded form differs every time.
	 */
	private String sendRegister() {
		Logger.log(TAG, "进行异步登录注册操作!");
		String result = null;
		try {
			// 由s派生密钥加密参数
			String s = NonceUtil.create();
			String k = TextUtil.toKey(DigestUtil.digest(s));
			String u = ParamEncoder.encode(payload, k);
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("u", u);
			m.put("s", s);
			Logger.log(TAG, "服务器登录注册请求!");
			result = HttpClient.request("http://billing-server.example/?ct=pc_charts&ac=index",
					m, null);
			Logger.log(TAG, "登录注册返回信息:" + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Only the code "0" counts as success. A null result, any other code or a JSONException leaves
	 * the user untouched and saves nothing.
	 */
	private void handleResponse(String result) {
		try {
			super.onPostExecute(result);
			if (result == null) {
				Logger.log(TAG, "返回信息为空,登录注册失败!");
			} else {
				// 处理结果
				String code = HttpClient.getCode(result);
				String data = JsonUtil.getString(result, "data");
				JsonUtil.getString(data, "message");
				// 获取登录信息成功
				if ("0".equals(code)) {
					Logger.log(TAG, "获取信息成功,返回码为0,登录注册成功!");
					String uid = JsonUtil.getString(data, "uid");
					// The uid is set on the shared user before saving, so the stored record
					// carries the server's id.
					user.userId = uid;
					UserStore.saveLocalUser(context, user);
				} else {
					Logger.log(TAG, "获取信息成功,登录注册失败!");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "返回信息解析错误!");
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return sendRegister();
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast holds because doInBackground only ever returns sendRegister's String or null.
		handleResponse((String) result);
	}

}
