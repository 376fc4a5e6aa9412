// Stand-in for the UC pay SDK (third-party, not available here): only the members this library calls.
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
    private static final String TAG = "SDKCore";
    /** Test switch: when true, pay answers a paid order (type 101); otherwise an error. */
    public static boolean paid;

    public static void registerEnvironment(Application application) {
        Log.i(TAG, "registerEnvironment");
    }

    public static void pay(Activity activity, Intent payIntent, SDKCallbackListener listener) {
        Log.i(TAG, "pay " + payIntent.getStringExtra("pay_code"));
        if (paid) {
            listener.onSuccessful(0, new Response(101));
        } else {
            listener.onErrorResponse(new SDKError("cancelled"));
        }
    }
}
