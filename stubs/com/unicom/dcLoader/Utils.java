// Stand-in for the China Unicom Wo store pay SDK (third-party, not available here): only the members this library calls.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
    private static final String TAG = "UnicomUtils";
    private static final Utils instance = new Utils();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    public interface UnipayPayResultListener {
        void PayResult(String code, int flag, int flag2, String desc);
    }

    public static Utils getInstances() {
        return instance;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
        Log.d(TAG, "initSDK");
    }

    /** Answers synchronously: pay code 1 when paid, else the cancel code 3. */
    public void pay(Context context, String propId, UnipayPayResultListener listener) {
        if (paid) {
            listener.PayResult(propId, 1, 0, "支付成功");
        } else {
            listener.PayResult(propId, 3, 0, "支付取消");
        }
    }

    public void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Context context) {
        Log.d(TAG, "onResume");
    }
}
