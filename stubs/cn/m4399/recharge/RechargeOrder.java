// Stand-in for the 4399 recharge SDK (third-party, not available here): only the members this library calls.
package cn.m4399.recharge;

public class RechargeOrder {
    private final int je;

    public RechargeOrder(int je) {
        this.je = je;
    }

    /** The recharged amount in yuan. */
    public int getJe() {
        return je;
    }
}
