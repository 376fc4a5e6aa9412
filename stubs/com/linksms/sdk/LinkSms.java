// Stand-in for the LinkSms SMS pay SDK (third-party, not available here): only the members this library calls.
package com.linksms.sdk;

import android.app.Activity;
import android.util.Log;

public final class LinkSms {
    public static final int PAY_SUCCESS = 0, PAY_CANCEL = 2;
    /** Set only by tests: the pay call then answers PAY_SUCCESS. */
    public static boolean paid;

    public interface PayListener { void onPayResult(int code); }

    public static void pay(Activity activity, String softKey, String softCode, String gameName,
            String payCode, int price, PayListener listener) {
        Log.i("LinkSms", "pay " + payCode + " " + price);
        listener.onPayResult(paid ? PAY_SUCCESS : PAY_CANCEL);
    }
}
