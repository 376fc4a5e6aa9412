// Stand-in for the Baidu Duoku single-game SDK (third-party, not available here): only the members this library calls.
package com.duoku.platform.single;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final DKPlatform INSTANCE = new DKPlatform();
    /** Test switch: when true, invokePayCenterActivity answers state_code 1 (paid); otherwise 3 (cancelled). */
    public static boolean paid;

    public static DKPlatform getInstance() {
        return INSTANCE;
    }

    /** settings and appChannelId are null in SDK_BASIC mode; answers function_code 5001 (init done). */
    public void init(Activity activity, boolean isCrossScreen, DKPlatformSettings.SdkMode mode,
            DKPlatformSettings settings, String appChannelId, IDKSDKCallBack callback) {
        Log.i(TAG, "init " + mode);
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameInit");
        callback.onResponse("{\"function_code\":5001}");
    }

    public void invokePayCenterActivity(Activity activity, String propId, String price, String propName,
            String orderId, IDKSDKCallBack callback) {
        Log.i(TAG, "pay " + propId + " " + price + " " + propName);
        try {
            callback.onResponse(new JSONObject().put("state_code", paid ? 1 : 3).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SDK's exit dialog: only the user's confirm reaches the callback. */
    public void bdgameExit(Activity activity, final IDKSDKCallBack callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { callback.onResponse("{}"); }
                }).setNegativeButton("取消", null).show();
    }

    public void stopSuspenstionService(Activity activity) {
        Log.i(TAG, "stopSuspenstionService");
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        Log.i(TAG, "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        Log.i(TAG, "pauseBaiduMobileStatistic");
    }
}
