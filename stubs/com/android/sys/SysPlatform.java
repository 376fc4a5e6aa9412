// Stand-in for the Galaxy (sys) pay SDK (third-party, not available here): only the members this library calls.
package com.android.sys;

import android.content.Context;
import android.util.Log;

import com.android.sys.item.SysAppInfo;
import com.android.sys.item.SysInfo;

public class SysPlatform {
    private static final String TAG = "SysPlatform";
    private static final SysPlatform INSTANCE = new SysPlatform();
    /** Test switch: when true, sysUniPay answers 0 (paid); otherwise 8001 (cancelled). */
    public static boolean paid;

    public static SysPlatform getInstance() {
        return INSTANCE;
    }

    public void sysInit(SysAppInfo info) {
        Log.i(TAG, "sysInit");
    }

    public void sysUniPay(Context context, SysInfo info, SysCallbackListener<SysInfo> callback) {
        Log.i(TAG, "sysUniPay");
        callback.callback(paid ? 0 : 8001, info);
    }
}
