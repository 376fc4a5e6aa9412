/*
 * Turns the outcome of an HttpTask into a single listener call. A failure reports null, while a
 * response is parsed into UserInfo and reported. Both paths then clear the owning loader's task.
 * This clearing lets a later fetch or cancel know that nothing is pending.
 */
package com.billing.sdkplus.account;

import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.callback.UserInfoListener;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.entity.UserInfo;

final class UserInfoResponseHandler implements ResponseCallback {
    private UserInfoListener listener;
    private UserInfoLoader owner;

    UserInfoResponseHandler(UserInfoLoader owner, UserInfoListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onFailure() {
        this.listener.onUserInfo(null);
        // The listener is notified before task is cleared, so a fetch started from inside the
        // listener is dropped by this assignment.
        this.owner.task = null;
    }

    @Override
    public final void onResponse(String result) {
    	Logger.log(UserInfoLoader.TAG,"onResponse="+result);
        UserInfo userInfo = UserInfo.parse(result);
        this.listener.onUserInfo(userInfo);
        this.owner.task = null;
    }
}
