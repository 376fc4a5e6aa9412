// Stand-in for the Anzhi user-center SDK (third-party, not available here): only the members this library calls.
package com.anzhi.usercenter.sdk.inter;

public interface InitSDKCallback {
    void initSdkCallcack();
}
