// Stand-in for the DwPay SDK (third-party, not available here): only the members this library calls.
package com.jni.game;

import android.app.Activity;
import android.util.Log;

public class SDKInit {
    public static void initSdk(Activity activity) {
        Log.d("SDKInit", "initSdk");
    }
}
