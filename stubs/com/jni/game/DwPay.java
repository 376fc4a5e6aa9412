// Stand-in for the DwPay SDK (third-party, not available here): only the members this library calls.
package com.jni.game;

import android.app.Activity;

public class DwPay {
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    /** Answers synchronously: 0 when paid, else the cancel code 206. */
    public static void doPay(Activity activity, String propId, DwPayInterface callback) {
        if (paid) {
            callback.dwGamePayResult(0, "支付成功", propId);
        } else {
            callback.dwGamePayResult(206, "支付取消", propId);
        }
    }
}
