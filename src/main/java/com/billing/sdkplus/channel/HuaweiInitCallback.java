/*
 * Receives the result of Commplatform.Init and only logs it. 0, -9990 and -9991 each log their own
 * constant name, and any other code logs "Init other".
 */
package com.billing.sdkplus.channel;

import android.util.Log;

import com.sdk.commplatform.CallbackListener;

final class HuaweiInitCallback extends CallbackListener<Integer> {

    private HuaweiPayChannel owner;

    HuaweiInitCallback(HuaweiPayChannel owner) {
    }

    @Override
    public final void callback(int resultCode, Integer param) {
        // param is not used; only the result code is logged.
        logInitResult(resultCode);
    }

    /**
     * 显示初始化结果
     * @param resultCode 结果码
     */
    private static void logInitResult(int resultCode) {
        if (resultCode == 0) {
            Log.i(HuaweiPayChannel.logTag, "Init COM_PLATFORM_SUCCESS");
        } else if (resultCode == -9990) {
            Log.i(HuaweiPayChannel.logTag, "Init COM_PLATFORM_ERROR_FORCE_CLOSE");
        } else if (resultCode == -9991) {
            Log.i(HuaweiPayChannel.logTag,
                    "Init COM_PLATFORM_ERROR_ONLINE_CHECK_FAILURE");
        } else {
            Log.i(HuaweiPayChannel.logTag, "Init other");
        }
    }
}
