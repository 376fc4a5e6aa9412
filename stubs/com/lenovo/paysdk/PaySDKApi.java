// Stand-in for the Lenovo pay SDK (third-party, not available here): only the members this library calls.
package com.lenovo.paysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PaySDKApi {
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    public static void init(Context context) {
        Log.d("PaySDKApi", "init");
    }

    /** Answers synchronously; unpaid is a failed result (detail code -1). */
    public static void pay(Activity activity, PayRequest request, IPayResultCallback callback) {
        Log.d("PaySDKApi", "pay ChargePoint=" + request.params.get("ChargePoint"));
        callback.onPayResult(new IPayResultCallback.ResultBean(paid, paid ? 0 : -1));
    }

    public static void exit() {
        Log.d("PaySDKApi", "exit");
    }
}
