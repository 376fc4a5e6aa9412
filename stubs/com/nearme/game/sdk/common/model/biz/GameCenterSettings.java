// Stand-in for the Oppo (nearme) game center SDK (third-party, not available here): only the members this library calls.
package com.nearme.game.sdk.common.model.biz;

public class GameCenterSettings {
    private final String appKey;

    public GameCenterSettings(boolean isDebug, String appKey, String appSecret, boolean isUseSdkOauth, boolean isPortrait) {
        this.appKey = appKey;
    }
}
