// Stand-in for the Lenovo pay SDK (third-party, not available here): only the members this library calls.
package com.lenovo.paysdk;

import java.util.HashMap;
import java.util.Map;

public class PayRequest {
    final Map<String, Object> params = new HashMap<String, Object>();

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void setVipBgImageUI(String image) {
    }

    public void setOKButtonUI(String image, int x, int y) {
    }

    public void setCancelButtonUI(String image, int x, int y) {
    }
}
