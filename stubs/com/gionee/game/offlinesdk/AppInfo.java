// Stand-in for the Gionee offline game SDK (third-party, not available here): only the members this library calls.
package com.gionee.game.offlinesdk;

public class AppInfo {
    private String apiKey, privateKey;
    private boolean specificPayMode;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setSpecificPayMode() {
        this.specificPayMode = true;
    }
}
