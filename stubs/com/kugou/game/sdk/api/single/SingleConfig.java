// Stand-in for the KuGou game SDK (third-party, not available here): only the members this library calls.
package com.kugou.game.sdk.api.single;

public class SingleConfig {
    int merchantId, appId, gameId, activityOrientation;
    String appKey, code;
    boolean supportForceUpdate;

    public void setMerchantId(int merchantId) { this.merchantId = merchantId; }

    public void setAppId(int appId) { this.appId = appId; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public void setGameId(int gameId) { this.gameId = gameId; }

    public void setSupportForceUpdate(boolean supportForceUpdate) { this.supportForceUpdate = supportForceUpdate; }

    public void setCode(String code) { this.code = code; }

    public void setActivityOrientation(int activityOrientation) { this.activityOrientation = activityOrientation; }
}
