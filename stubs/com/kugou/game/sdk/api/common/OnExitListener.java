// Stand-in for the KuGou game SDK (third-party, not available here): only the members this library calls.
package com.kugou.game.sdk.api.common;

public interface OnExitListener {
    void exitGame();
}
