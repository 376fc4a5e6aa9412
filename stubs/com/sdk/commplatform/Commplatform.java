// Stand-in for the Huawei commplatform pay SDK (third-party, not available here): only the members this library calls.
package com.sdk.commplatform;

import android.content.Context;
import android.util.Log;

import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.BuyInfo;
import com.sdk.commplatform.entry.PayResultInfo;

import java.util.HashMap;
import java.util.Map;

public class Commplatform {
    private static final String TAG = "Commplatform";
    private static final Commplatform instance = new Commplatform();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;
    /** Orders handed to UniPay: serial -> product id, so a later check can name the goods. */
    private final Map<String, String> orders = new HashMap<String, String>();

    public static Commplatform getInstance() {
        return instance;
    }

    /** Init always succeeds (0). */
    public void Init(int mode, AppInfo appInfo, CallbackListener<Integer> listener) {
        Log.d(TAG, "Init");
        listener.callback(0, null);
    }

    /** Opens the pay flow (returns 0) and answers synchronously: 0 when paid, else the cancel code -18004. */
    public int UniPay(BuyInfo buyInfo, Context context, MiscCallbackListener.OnPayProcessListener listener) {
        orders.put(buyInfo.getSerial(), buyInfo.getProductId());
        listener.finishPayProcess(paid ? 0 : -18004);
        return 0;
    }

    /** Unknown serial: -19032; known order: 0 with its goods when paid, else the pay failure -18003. */
    public void SearchPayResultInfo(String serial, Context context, CallbackListener<PayResultInfo> listener) {
        if (!orders.containsKey(serial)) {
            listener.callback(-19032, null);
        } else if (paid) {
            PayResultInfo info = new PayResultInfo();
            info.goodsId = orders.get(serial);
            listener.callback(0, info);
        } else {
            listener.callback(-18003, null);
        }
    }
}
