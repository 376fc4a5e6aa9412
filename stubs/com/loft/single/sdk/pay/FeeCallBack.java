// Stand-in for the loft single pay SDK (uupay, third-party, not available here): only the members this library calls.
package com.loft.single.sdk.pay;

public interface FeeCallBack {
    void onStart();

    void onError(int errorType, String msg);

    void onResult(int code, String msg);

    void onSuccess();
}
