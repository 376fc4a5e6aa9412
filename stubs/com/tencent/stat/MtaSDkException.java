// Stand-in for the Tencent MTA stats SDK (third-party, not available here): only the members this library calls.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
