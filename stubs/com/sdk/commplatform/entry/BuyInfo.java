// Stand-in for the Huawei commplatform pay SDK (third-party, not available here): only the members this library calls.
package com.sdk.commplatform.entry;

public class BuyInfo {
    private String serial, productId, productName, description;
    private double productPrice, productOrginalPrice;
    private int count;

    public String getSerial() { return serial; }

    public void setSerial(String serial) { this.serial = serial; }

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public double getProductPrice() { return productPrice; }

    public void setProductPrice(double productPrice) { this.productPrice = productPrice; }

    public void setProductOrginalPrice(double productOrginalPrice) { this.productOrginalPrice = productOrginalPrice; }

    public void setDescription(String description) { this.description = description; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
