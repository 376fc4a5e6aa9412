// Stand-in for the Gionee offline game SDK (third-party, not available here): only the members this library calls.
package com.gionee.game.offlinesdk;

public class OrderInfo {
    private String cpOrderNum, productName, totalFee, userId;
    private int payMethod;

    public void setCpOrderNum(String cpOrderNum) {
        this.cpOrderNum = cpOrderNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
