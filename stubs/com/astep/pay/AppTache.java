// Stand-in for the Astep (LeYiFu) pay SDK (third-party, not available here): only the members this library calls.
package com.astep.pay;

import android.app.Activity;
import android.util.Log;

public class AppTache {
    private static final String TAG = "AppTache";
    public static final int PAY_SUCCESS = 1;
    private static final int PAY_FAILED = 0;
    /** Test switch: when true, requestPay answers PAY_SUCCESS; otherwise PAY_FAILED. */
    public static boolean paid;
    private static PayListener payListener;

    /** Hears the result of requestPay (the pay page's answer). */
    public interface PayListener {
        void onPayResult(int code, String payCode);
    }

    public static void init(Activity activity, IInitListener listener) {
        Log.i(TAG, "init");
        listener.onInitFinish(1, "");
    }

    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static void requestPay(Activity activity, boolean isProductId, int price, int count, String productName,
            String payCode, String tradeId, int registKeyType) {
        Log.i(TAG, "requestPay " + payCode + " " + price + " x" + count + " trade " + tradeId);
        if (payListener != null) {
            payListener.onPayResult(paid ? PAY_SUCCESS : PAY_FAILED, payCode);
        }
    }
}
