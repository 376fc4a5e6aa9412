// Stand-in for the Egame pay SDK (third-party, not available here): only the members this library calls.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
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

    /** The SDK's exit dialog: the user's choice goes to the listener. */
    public static void exit(Activity activity, final EgameExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.exit(); }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.cancel(); }
                }).show();
    }

    public static void moreGame(Activity activity) {
        Log.i(TAG, "moreGame");
    }
}
