// Stand-in for the Anzhi user-center SDK (third-party, not available here): only the members this library calls.
package com.anzhi.usercenter.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.util.Log;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;

public class AnzhiUserCenter {
    private static final String TAG = "AnzhiUserCenter";
    private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();

    public static AnzhiUserCenter getInstance() {
        return INSTANCE;
    }

    private Activity activity;
    private AzOutGameInter outGame;

    /** Inits and reports init done; outGame hears the player confirm leaving in azoutGame's dialog. */
    public void azinitSDK(Activity activity, CPInfo info, InitSDKCallback initCallback, AzOutGameInter outGame) {
        Log.i(TAG, "azinitSDK");
        this.activity = activity;
        this.outGame = outGame;
        initCallback.initSdkCallcack();
    }

    public void setKeybackCall(KeybackCall keybackCall) {
        Log.i(TAG, "setKeybackCall");
    }

    public void setCallback(AnzhiCallback callback) {
        Log.i(TAG, "setCallback");
    }

    public void setActivityOrientation(int orientation) {
        Log.i(TAG, "setActivityOrientation " + orientation);
    }

    public void login(Activity activity, boolean showFloat) {
        Log.i(TAG, "login");
    }

    public void submitGameInfo(Activity activity, UserGameInfo info) {
        Log.i(TAG, "submitGameInfo");
    }

    public void removeFloaticon(Activity activity) {
        Log.i(TAG, "removeFloaticon");
    }

    /** The SDK's exit dialog: only the user's confirm reaches the AzOutGameInter given at init. */
    public void azoutGame() {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { outGame.azOutGameInter(); }
                }).setNegativeButton("取消", null).show();
    }
}
