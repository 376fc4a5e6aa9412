// Stand-in for the Galaxy (sys) pay SDK (third-party, not available here): only the members this library calls.
package com.android.sys;

public abstract class SysCallbackListener<T> {
    /** resultCode 0 success, 8001 cancelled, other codes failed. */
    public abstract void callback(int resultCode, Object info);
}
