// Stand-in for the Joy7 game center SDK (third-party, not available here): only the members this library calls.
package mobi.joy7.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class J7GameCenter {
    public static final int PAY_SUCCESS = 0, PAY_CANCEL = 2;
    private static final int PAY_FAILED = 1;
    private static final J7GameCenter instance = new J7GameCenter();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    public interface PayListener {
        void onPayResult(int code);
    }

    public static J7GameCenter getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        Log.d("J7GameCenter", "init");
    }

    /** Answers synchronously: PAY_SUCCESS when paid, else PAY_FAILED. price in fen. */
    public void pay(Activity activity, String productId, String productName, String payCode, int price, PayListener listener) {
        Log.d("J7GameCenter", "pay " + productId + " " + productName + " " + payCode + " " + price);
        listener.onPayResult(paid ? PAY_SUCCESS : PAY_FAILED);
    }

    public void exit(Context context) {
        Log.d("J7GameCenter", "exit");
    }
}
