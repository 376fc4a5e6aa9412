// Stand-in for the Tencent AG game SDK (third-party, not available here): only the members this library calls.
package com.tencent.ag;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class AgSdk {
    private static final String TAG = "AgSdk";

    public static void init(Activity activity, long accessId, String accessKey) { Log.i(TAG, "init " + accessId); }

    public static void onPause(Activity activity) { Log.i(TAG, "onPause"); }

    public static void onResume(Activity activity) { Log.i(TAG, "onResume"); }

    public static void onStop(Activity activity) { Log.i(TAG, "onStop"); }

    public static void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }

    public static void handleIntent(Intent intent) { Log.i(TAG, "handleIntent"); }

    public static void showMoreGames(Activity activity) { Log.i(TAG, "showMoreGames"); }
}
