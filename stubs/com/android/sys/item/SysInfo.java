// Stand-in for the Galaxy (sys) pay SDK (third-party, not available here): only the members this library calls.
package com.android.sys.item;

public class SysInfo {
    private String name, orderno, smid, price, extraInfo;

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
