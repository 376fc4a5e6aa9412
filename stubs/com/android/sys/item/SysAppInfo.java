// Stand-in for the Galaxy (sys) pay SDK (third-party, not available here): only the members this library calls.
package com.android.sys.item;

import android.content.Context;

public class SysAppInfo {
    private int appId;
    private Context ctx;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
}
