// Stand-in for the Xiaomi game center SDK (third-party, not available here): only the members this library calls.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    public String cpOrderId, productCode;
    public int count;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }

    public void setProductCode(String productCode) { this.productCode = productCode; }

    public void setCount(int count) { this.count = count; }
}
