// Stand-in for the Huawei commplatform pay SDK (third-party, not available here): only the members this library calls.
package com.sdk.commplatform.entry;

import android.content.Context;

public class AppInfo {
    private int appId;
    private String appKey;
    private Context ctx;
    private int versionCheckStatus;

    public void setAppId(int appId) { this.appId = appId; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public void setCtx(Context ctx) { this.ctx = ctx; }

    public void setVersionCheckStatus(int versionCheckStatus) { this.versionCheckStatus = versionCheckStatus; }
}
