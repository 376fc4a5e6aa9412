// Stand-in for the Huawei commplatform pay SDK (third-party, not available here): only the members this library calls.
package com.sdk.commplatform;

public class MiscCallbackListener {
    public interface OnPayProcessListener {
        void finishPayProcess(int errorCode);
    }
}
