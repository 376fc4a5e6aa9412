// Stand-in for the Skymobi pay SDK (third-party, not available here): only the members this library calls.
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class SkyPayServer {
    private static final SkyPayServer instance = new SkyPayServer();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;
    private Handler handler;

    public static SkyPayServer getInstance() {
        return instance;
    }

    /** Keeps the result handler; 0 means initialised. */
    public int init(Handler handler) {
        this.handler = handler;
        return 0;
    }

    /** The order fields it is given, as plain query text. */
    public String getSignOrderString(SkyPaySignerInfo info) {
        return "merchantId=" + info.merchantId + "&appId=" + info.appId + "&appName=" + info.appName
                + "&payType=" + info.payType + "&price=" + info.price + "&orderId=" + info.orderId;
    }

    /** Returns 0 (started) and sends the result (what 1000) to the init handler: pay_status 102 when paid, else 101. */
    public int startActivityAndPay(Activity activity, String signedOrder) {
        Log.d("SkyPayServer", "pay " + signedOrder);
        if (handler == null) return -1;
        handler.obtainMessage(1000, "msg_code=100&pay_status=" + (paid ? "102" : "101")).sendToTarget();
        return 0;
    }
}
