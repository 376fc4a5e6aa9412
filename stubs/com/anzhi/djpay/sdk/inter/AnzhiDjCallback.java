// Stand-in for the Anzhi pay SDK (third-party, not available here): only the members this library calls.
package com.anzhi.djpay.sdk.inter;

public interface AnzhiDjCallback {
    /** responseCode 0: pay submitted, jsonStr {"code":1 paid / 3 cancelled / other failed, "callbackinfo", "orderId"}. */
    void onCallback(int responseCode, String jsonStr);
}
