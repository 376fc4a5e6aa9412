// Stand-in for the ShouMeng billing SDK (third-party, not available here): only the members this library calls.
package mobi.shoumeng.sdk.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import mobi.shoumeng.sdk.billing.exit.ExitListener;

public class BillingSDK {
    private static final String TAG = "BillingSDK";
    private static final BillingSDK instance = new BillingSDK();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;
    private String gameName;

    public static BillingSDK getInstance() {
        return instance;
    }

    public static BillingSDK getInstance(Context context) {
        return instance;
    }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public void setServicePhone(String servicePhone) {
    }

    public void init(Context context) {
        Log.d(TAG, "init " + gameName);
    }

    /** Answers synchronously: finished when paid, else a transaction error. */
    public void startPay(Activity activity, String propId, BillingSDKListener listener) {
        if (paid) {
            listener.onTransactionFinished(PaymentMethod.SMS, propId, 0);
        } else {
            listener.onTransactionError(-1, "未支付");
        }
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    /** The SDK's exit dialog: the user's choice goes to the listener. */
    public void onExit(Activity activity, final ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.onConfirmExit(); }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.onCancelExit(); }
                }).show();
    }

    public void exit(Activity activity) {
        Log.d(TAG, "exit");
    }
}
