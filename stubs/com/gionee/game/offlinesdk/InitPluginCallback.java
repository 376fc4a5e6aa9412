// Stand-in for the Gionee offline game SDK (third-party, not available here): only the members this library calls.
package com.gionee.game.offlinesdk;

public interface InitPluginCallback {
    /** code 0: plugin ready. */
    void onEvent(int code);
}
