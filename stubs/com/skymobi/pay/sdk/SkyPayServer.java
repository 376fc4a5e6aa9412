// Stand-in for the Skymobi pay SDK (third-party, not available here): only the members this library calls.
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.security.MessageDigest;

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

    /** The order fields joined as query text, signed with an MD5 over them and the merchant password. */
    public String getSignOrderString(SkyPaySignerInfo info) {
        String order = "merchantId=" + info.merchantId + "&appId=" + info.appId + "&appName=" + info.appName
                + "&payType=" + info.payType + "&price=" + info.price + "&orderId=" + info.orderId;
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((order + "&key=" + info.merchantPasswd).getBytes("UTF-8"))) {
                sign.append(String.format("%02x", b & 0xff));
            }
            return order + "&merchantSign=" + sign;
        } catch (Exception e) {
            return order;
        }
    }

    /** Returns 0 (started) and sends the result (what 1000) to the init handler: pay_status 102 when paid, else 101. */
    public int startActivityAndPay(Activity activity, String signedOrder) {
        Log.d("SkyPayServer", "pay " + signedOrder);
        if (handler == null) return -1;
        handler.obtainMessage(1000, "msg_code=100&pay_status=" + (paid ? "102" : "101")).sendToTarget();
        return 0;
    }
}
