// Stand-in for the KuGou game SDK (third-party, not available here): only the members this library calls.
package com.kugou.game.sdk.api.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.kugou.game.sdk.api.common.DynamicParamsProvider;
import com.kugou.game.sdk.api.common.OnExitListener;
import com.kugou.game.sdk.api.common.OnPlatformEventListener;
import com.kugou.game.sdk.api.common.User;

public class KGPlatform {
    private static final String TAG = "KGPlatform";
    private static OnPlatformEventListener eventListener;

    public static void init(Context context, SingleConfig config, OnPlatformEventListener listener, DynamicParamsProvider provider) {
        Log.d(TAG, "init gameId=" + config.gameId);
        eventListener = listener;
    }

    /** Guest sign-in always succeeds: event 1 with the guest User under "extra_user". */
    public static void enterGameByGuest() {
        if (eventListener == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user", new User("游客"));
        eventListener.onEventOccur(1, bundle);
    }

    public static void requestAdInfo(Activity activity) {
        Log.d(TAG, "requestAdInfo");
    }

    /** The SDK's exit dialog: only the user's confirm reaches the listener. */
    public static void exitGame(Activity activity, final OnExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { listener.exitGame(); }
                }).setNegativeButton("取消", null).show();
    }

    public static void release(boolean exit) {
        Log.d(TAG, "release");
        eventListener = null;
    }
}
