// Stand-in for the Huawei commplatform pay SDK (third-party, not available here): only the members this library calls.
package com.sdk.commplatform;

public abstract class CallbackListener<T> {
    public abstract void callback(int resultCode, T param);
}
