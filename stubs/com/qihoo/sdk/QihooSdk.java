// Stand-in for the Qihoo 360 game SDK (third-party, not available here): only the members this library calls.
package com.qihoo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public final class QihooSdk {
    public static final int PAY_SUCCESS = 0, PAY_NOT_LOGGED_IN = 2, PAY_NETWORK_ERROR = 3;
    private static final int PAY_FAILED = 1;
    public static final int EXIT_BACK = 0, EXIT_CONFIRM = 1;
    private static final String TAG = "QihooSdk";
    /** The signed-in demo account's token (the backend stand-in knows it). */
    private static final String DEMO_TOKEN = "TOKEN360DEMO01";
    /** Set only by tests: the pay call then answers PAY_SUCCESS. */
    public static boolean paid;

    public interface LoginListener { void onLogin(String accessToken); }

    public interface PayListener { void onPayResult(int code); }

    public interface ExitListener { void onExitResult(int code); }

    public static void init(Activity activity) { Log.i(TAG, "init"); }

    public static void login(Activity activity, LoginListener listener) {
        Log.i(TAG, "login");
        listener.onLogin(DEMO_TOKEN);
    }

    public static void pay(Activity activity, String appName, String productName, String price, PayListener listener) {
        Log.i(TAG, "pay " + productName + " " + price);
        listener.onPayResult(paid ? PAY_SUCCESS : PAY_FAILED);
    }

    /** The SDK's exit dialog: the user's choice goes to the listener. */
    public static void exit(Activity activity, final ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.onExitResult(EXIT_CONFIRM); }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.onExitResult(EXIT_BACK); }
                }).show();
    }

    public static void destroy(Activity activity) { Log.i(TAG, "destroy"); }
}
