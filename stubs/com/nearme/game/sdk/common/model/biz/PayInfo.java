// Stand-in for the Oppo (nearme) game center SDK (third-party, not available here): only the members this library calls.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String order;
    private final int amount;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) {
    }

    public void setProductName(String productName) {
    }

    public void setCallbackUrl(String callbackUrl) {
    }
}
