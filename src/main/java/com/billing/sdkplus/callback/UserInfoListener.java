/*
 * Listener that is handed a UserInfo object once user information has been fetched.
 */
package com.billing.sdkplus.callback;

import com.billing.sdkplus.entity.UserInfo;

/**
 * 用户信息获取的回调
 */
public interface UserInfoListener {

    void onUserInfo(UserInfo userInfo);
}
