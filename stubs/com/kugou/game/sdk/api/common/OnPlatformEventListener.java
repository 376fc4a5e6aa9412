// Stand-in for the KuGou game SDK (third-party, not available here): only the members this library calls.
package com.kugou.game.sdk.api.common;

import android.os.Bundle;

public interface OnPlatformEventListener {
    void onEventOccur(int eventCode, Bundle bundle);
}
