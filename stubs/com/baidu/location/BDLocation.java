// Stand-in for the Baidu location SDK (third-party, not available here): only the members this library calls.
package com.baidu.location;

public class BDLocation {
    private String province = "";

    /** The province of the located address ("" when it is unknown). */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
