// Stand-in for the loft single pay SDK (uupay, third-party, not available here): only the members this library calls.
package com.loft.single.sdk.pay.type;

public enum FeeType {
    FEE_TYPE_PROPS
}
