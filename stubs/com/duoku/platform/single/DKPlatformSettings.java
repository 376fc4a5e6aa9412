// Stand-in for the Baidu Duoku single-game SDK (third-party, not available here): only the members this library calls.
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_BASIC, SDK_PAY
    }

    private final String appId, appKey, appSecret;

    public DKPlatformSettings(String appId, String appKey, String appSecret) {
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
