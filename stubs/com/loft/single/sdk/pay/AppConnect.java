// Stand-in for the loft single pay SDK (uupay, third-party, not available here): only the members this library calls.
package com.loft.single.sdk.pay;

import android.content.Context;
import android.util.Log;

import com.loft.single.sdk.pay.type.FeeType;

public class AppConnect {
    private static final String TAG = "AppConnect";
    private static AppConnect instance;
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    public static synchronized AppConnect getInstance(Context context) {
        if (instance == null) instance = new AppConnect();
        return instance;
    }

    public void sendActivation(String appKey) {
        Log.d(TAG, "sendActivation " + appKey);
    }

    /** Answers synchronously: onStart, then onSuccess when paid, else onError. */
    public void pay(String appName, String payPoint, int fee, FeeType feeType, String stId, String key,
            String extra, FeeCallBack callback, Object tag, boolean showDialog) {
        callback.onStart();
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onError(-1, "未支付");
        }
    }

    @Override
    public void finalize() {
        Log.d(TAG, "finalize");
    }
}
