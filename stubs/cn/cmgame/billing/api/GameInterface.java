// Stand-in for the CMGame billing SDK (third-party, not available here): only the members this library calls.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.util.Log;

public class GameInterface {
    private static final String TAG = "GameInterface";
    /** Test switch: when true, doBilling answers success; otherwise cancel. */
    public static boolean paid;

    public interface IPayCallback {
        /** resultCode 1 success (data "10" means SMS timeout), 3 cancelled, other codes failed. */
        void onResult(int resultCode, String message, Object data);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initializeApp(Activity activity) {
        Log.i(TAG, "initializeApp");
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        Log.i(TAG, "doBilling " + billingIndex);
        if (paid) {
            callback.onResult(1, "success", "0");
        } else {
            callback.onResult(3, "cancelled", null);
        }
    }

    /** The SDK's exit dialog: the user's choice goes to the callback. */
    public static void exit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { callback.onConfirmExit(); }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { callback.onCancelExit(); }
                }).show();
    }

    public static void viewMoreGames(Activity activity) {
        Log.i(TAG, "viewMoreGames");
    }

    public static boolean isMusicEnabled() {
        return true;
    }
}
