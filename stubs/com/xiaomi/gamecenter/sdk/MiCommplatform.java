// Stand-in for the Xiaomi game center SDK (third-party, not available here): only the members this library calls.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    public static void Init(Context context, MiAppInfo appInfo) {
        Log.d(TAG, "Init");
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** Sign-in always succeeds (0). */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, new MiAccountInfo());
    }

    /** Answers synchronously: 0 when paid, else the cancel code -18004. */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.d(TAG, "miUniPay");
        listener.finishPayProcess(paid ? 0 : -18004);
    }
}
