// Stand-in for the Oppo (nearme) game center SDK (third-party, not available here): only the members this library calls.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK instance = new GameCenterSDK();
    /** Set only by tests: true makes the stand-in answer paid. */
    public static boolean paid;

    public static void init(GameCenterSettings settings, Context context) {
        Log.d(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    /** Answers synchronously: onSuccess when paid, else onFailure with the cancel code 1004. */
    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        if (paid) {
            callback.onSuccess("支付成功");
        } else {
            callback.onFailure("支付取消", 1004);
        }
    }
}
