// Stand-in for the Anzhi pay SDK (third-party, not available here): only the members this library calls.
package com.anzhi.djpay.sdk.item;

public class CPDJInfo {
    private String appKey, secret, channel;
    private boolean openOfficialLogin;

    public void setOpenOfficialLogin(boolean openOfficialLogin) {
        this.openOfficialLogin = openOfficialLogin;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
