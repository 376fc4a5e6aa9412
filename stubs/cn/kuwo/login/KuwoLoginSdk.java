// Stand-in for the Kuwo login/stats SDK (third-party, not available here): only the members this library calls.
package cn.kuwo.login;

import android.content.Context;
import android.util.Log;

public class KuwoLoginSdk {
    public static void enterGame(Context context, String appShortName) {
        Log.i("KuwoLoginSdk", "enterGame " + appShortName);
    }
}
