/*
 * Callback for a network request: onResponse carries the response text, and onFailure carries
 * nothing.
 */
package com.billing.sdkplus.callback;

/**
 * 网络请求的回调
 */
public interface ResponseCallback {

    void onResponse(String result);

    void onFailure();
}
