/*
 * Fetches profile data for an access token by appending the token to a fixed URL and issuing one
 * HttpTask. Results go to a UserInfoResponseHandler, which reports to the listener and clears
 * task.
 */
package com.billing.sdkplus.account;

import com.billing.sdkplus.callback.UserInfoListener;
import com.billing.sdkplus.config.HttpTask;
import com.billing.sdkplus.config.Logger;

public class UserInfoLoader{
	static final String TAG = UserInfoLoader.class.getName();
	HttpTask task;

	public static UserInfoLoader create() {
		return new UserInfoLoader();
	}

	private boolean cancelTask() {
		if (task != null)
			return task.cancel(true);
		else
			return false;
	}
	
	private static final String userInfoUrl="https://openapi.360.cn/user/me.json?access_token=";

	public final void fetchUserInfo(String accessToken, UserInfoListener listener) {
		String url=userInfoUrl+accessToken;

		// An earlier request still in flight is cancelled, so only the newest fetch can reach its
		// listener.
		if (task != null)
			task.cancel(true);

		task = new HttpTask();

		task.request(new UserInfoResponseHandler(this, listener), url);
		// Only the base URL is logged, so the access token does not appear in the log.
		Logger.log(TAG, "url=" + userInfoUrl);
	}
}
