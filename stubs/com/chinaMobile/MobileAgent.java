// Stand-in for the China Mobile statistics agent (third-party, not available here): only the members this library calls.
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
    public static void onResume(Context context) {
        Log.i("MobileAgent", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("MobileAgent", "onPause");
    }
}
