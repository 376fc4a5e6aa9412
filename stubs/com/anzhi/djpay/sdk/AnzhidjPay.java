// Stand-in for the Anzhi pay SDK (third-party, not available here): only the members this library calls.
package com.anzhi.djpay.sdk;

import android.app.Activity;
import android.util.Log;

import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhidjPay {
    private static final String TAG = "AnzhidjPay";
    private static final AnzhidjPay INSTANCE = new AnzhidjPay();
    /** Test switch: when true, pay answers code 1 (paid); otherwise code 3 (cancelled). */
    public static boolean paid;
    private AnzhiDjCallback callback;

    public static AnzhidjPay getInstance() {
        return INSTANCE;
    }

    public void azinitSDK(Activity activity, CPDJInfo info, AnzhiDjCallback callback) {
        Log.i(TAG, "azinitSDK");
        this.callback = callback;
    }

    public void pay(Activity activity, String productName, float price, String productDesc, String orderId) {
        Log.i(TAG, "pay " + productName + " " + price);
        JSONObject result = new JSONObject();
        try {
            result.put("code", paid ? 1 : 3).put("callbackinfo", "").put("orderId", orderId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCallback(0, result.toString());
    }
}
