// Stand-in for the Gionee offline game SDK (third-party, not available here): only the members this library calls.
package com.gionee.game.offlinesdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class GamePlatform {
    private static final String TAG = "GamePlatform";
    private static final GamePlatform INSTANCE = new GamePlatform();
    /** Test switch: when true, pay answers onSuccess; otherwise onCancel. */
    public static boolean paid;

    public static void init(Application application, AppInfo appInfo) {
        Log.i(TAG, "init");
    }

    public static GamePlatform getInstance() {
        return INSTANCE;
    }

    public void initPlugin(Activity activity, InitPluginCallback callback) {
        Log.i(TAG, "initPlugin");
        callback.onEvent(0);
    }

    public void pay(Activity activity, OrderInfo orderInfo, GamePayCallback callback) {
        Log.i(TAG, "pay");
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onCancel();
        }
    }
}
