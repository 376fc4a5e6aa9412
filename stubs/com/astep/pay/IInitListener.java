// Stand-in for the Astep (LeYiFu) pay SDK (third-party, not available here): only the members this library calls.
package com.astep.pay;

public interface IInitListener {
    /** resultCode 1 init done, 0 init failed. */
    void onInitFinish(int resultCode, String paycode);

    boolean onUpdateStart();

    boolean onUpdateEnd();
}
