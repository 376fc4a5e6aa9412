// Stand-in for the ZY (gametowin) pay SDK (third-party, not available here): only the members this library calls.
package com.gametowin.cn.helper;

import android.app.Activity;
import android.util.Log;

public class ZYCommonSDKInterface {
    private static final String TAG = "ZYCommonSDKInterface";
    /** Test switch: when true, pay answers onSuccess; otherwise onCanceled. */
    public static boolean paid;

    public static void onInit(Activity activity) {
        Log.i(TAG, "onInit");
    }

    public static void pay(Activity activity, String itemCode, ZYIPayResultListener listener) {
        Log.i(TAG, "pay " + itemCode);
        if (paid) {
            listener.onSuccess(itemCode);
        } else {
            listener.onCanceled(itemCode);
        }
    }
}
