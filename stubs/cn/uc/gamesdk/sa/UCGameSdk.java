// Stand-in for the UC game SDK (third-party, not available here): only the members this library calls.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk SDK = new UCGameSdk();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void setCallback(int type, Object listener) {
        Log.i(TAG, "setCallback " + type);
    }

    public void init(Activity activity, Bundle params) {
        Log.i(TAG, "init");
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle cycle) {
        Log.i(TAG, "lifeCycle " + cycle);
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit");
    }
}
