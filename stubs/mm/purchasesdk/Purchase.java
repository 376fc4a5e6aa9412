// Stand-in for the China Mobile MM purchase SDK (third-party, not available here): only the members this library calls.
package mm.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
    private static final String TAG = "Purchase";
    private static final Purchase instance = new Purchase();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;
    private String appId;

    public static Purchase getInstance() {
        return instance;
    }

    /** Readable text for a result code. */
    public static String getReason(String code) {
        if ("1030000".equals(code)) return "订购成功";
        if ("1030008".equals(code)) return "用户取消";
        return "结果码" + code;
    }

    public void setAppInfo(String appId, String appKey, int version) {
        this.appId = appId;
    }

    public void init(Context context, OnPurchaseListener listener) {
        Log.d(TAG, "init appId=" + appId);
    }

    /** Answers synchronously: 1030000 with a (non-null) result map when paid, else the cancel code 1030008. */
    public void order(Activity activity, String payCode, int count, String userData, boolean showDialog, OnPurchaseListener listener) {
        if (paid) {
            listener.onBillingFinish("1030000", new HashMap<String, String>());
        } else {
            listener.onBillingFinish("1030008", null);
        }
    }
}
