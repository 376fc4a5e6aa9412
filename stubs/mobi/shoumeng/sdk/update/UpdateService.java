// Stand-in for the ShouMeng billing SDK (third-party, not available here): only the members this library calls.
package mobi.shoumeng.sdk.update;

import android.content.Context;
import android.util.Log;

public class UpdateService {
    public static void start(Context context) {
        Log.d("UpdateService", "start");
    }
}
