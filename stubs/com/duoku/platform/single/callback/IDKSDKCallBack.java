// Stand-in for the Baidu Duoku single-game SDK (third-party, not available here): only the members this library calls.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    /** A JSON answer: init {"function_code":5001 = done}; pay {"state_code":1 paid / 3 cancelled}. */
    void onResponse(String response);
}
