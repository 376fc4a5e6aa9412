// Stand-in for the DwPay SDK (third-party, not available here): only the members this library calls.
package com.jni.game;

public interface DwPayInterface {
    void dwGamePayResult(int resultCode, String msg, Object extra);
}
