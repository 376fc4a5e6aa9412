package com.billing.sdkplus.callback;

/**
 * 用户注册和更新操作的回调
 */
public interface ActionCallback {
}
