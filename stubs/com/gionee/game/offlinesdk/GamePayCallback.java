// Stand-in for the Gionee offline game SDK (third-party, not available here): only the members this library calls.
package com.gionee.game.offlinesdk;

public interface GamePayCallback {
    void onSuccess();

    void onFail(String errorCode);

    void onCancel();
}
