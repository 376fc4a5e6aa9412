// Stand-in for the Anzhi user-center SDK (third-party, not available here): only the members this library calls.
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
    void onCallback(CPInfo cpInfo, String result);
}
