// Stand-in for the Xiaomi game center SDK (third-party, not available here): only the members this library calls.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId, productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }

    public void setProductCode(String productCode) { this.productCode = productCode; }

    public void setCount(int count) { this.count = count; }
}
