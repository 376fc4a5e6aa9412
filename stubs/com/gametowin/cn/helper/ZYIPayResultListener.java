// Stand-in for the ZY (gametowin) pay SDK (third-party, not available here): only the members this library calls.
package com.gametowin.cn.helper;

public abstract class ZYIPayResultListener {
    public abstract void onSuccess(String message);

    public abstract void onFailed(String message);

    public abstract void onCanceled(String message);
}
