// Stand-in for the Xiaomi game center SDK (third-party, not available here): only the members this library calls.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
