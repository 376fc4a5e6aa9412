// Stand-in for the Egame pay SDK (third-party, not available here): only the members this library calls.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
    private static final String TAG = "EgamePay";
    /** Test switch: when true, pay answers paySuccess; otherwise payCancel. */
    public static boolean paid;

    public static void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        Log.i(TAG, "pay " + params);
        if (paid) {
            listener.paySuccess(params);
        } else {
            listener.payCancel(params);
        }
    }

    /** The player answers the exit dialog; nobody answers here. */
    public static void exit(Activity activity, EgameExitListener listener) {
        Log.i(TAG, "exit dialog");
    }

    public static void moreGame(Activity activity) {
        Log.i(TAG, "moreGame");
    }
}
