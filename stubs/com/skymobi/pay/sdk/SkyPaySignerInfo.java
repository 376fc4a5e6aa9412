// Stand-in for the Skymobi pay SDK (third-party, not available here): only the members this library calls.
package com.skymobi.pay.sdk;

public class SkyPaySignerInfo {
    String merchantPasswd, merchantId, appId, appName, payType, price, orderId;

    public void setMerchantPasswd(String merchantPasswd) { this.merchantPasswd = merchantPasswd; }

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public void setAppId(String appId) { this.appId = appId; }

    public void setAppName(String appName) { this.appName = appName; }

    public void setPayType(String payType) { this.payType = payType; }

    public void setPrice(String price) { this.price = price; }

    public void setOrderId(String orderId) { this.orderId = orderId; }
}
