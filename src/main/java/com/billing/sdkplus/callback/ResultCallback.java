/*
 * Listener with one method that receives a result code as a string.
 */
package com.billing.sdkplus.callback;

/**
 * 以结果码回调的监听器
 */
public interface ResultCallback {

    void onResult(String resultCode);
}
