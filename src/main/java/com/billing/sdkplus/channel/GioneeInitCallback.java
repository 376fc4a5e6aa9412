/*
 * Receives the plugin init result from GamePlatform.initPlugin and logs only code 0, the success
 * case; any other code passes without a log.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.config.Logger;
import com.gionee.game.offlinesdk.InitPluginCallback;

/**
 * 金立插件初始化回调
 */
final class GioneeInitCallback implements InitPluginCallback {

    private GioneePayChannel owner;

    GioneeInitCallback(GioneePayChannel owner) {
    }

    @Override
    public final void onEvent(int code) {
        if (code == 0) {
            Logger.log(GioneePayChannel.logTag, "GioNee插件初始化完毕");
        }
    }

}
