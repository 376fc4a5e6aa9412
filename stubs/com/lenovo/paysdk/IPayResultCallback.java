// Stand-in for the Lenovo pay SDK (third-party, not available here): only the members this library calls.
package com.lenovo.paysdk;

public abstract class IPayResultCallback {
    public abstract void onPayResult(ResultBean resultBean);

    public static class ResultBean {
        private final boolean success;
        private final int detailCode;

        ResultBean(boolean success, int detailCode) {
            this.success = success;
            this.detailCode = detailCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getDetailCode() {
            return detailCode;
        }
    }
}
