// Stand-in for the 4399 operate SDK (third-party, not available here): only the members this library calls.
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    private static final String TAG = "SingleOperateCenter";
    private static SingleOperateCenter instance;
    /** Test switch: when true, recharge delivers the goods and finishes successfully; otherwise it finishes cancelled. */
    public static boolean paid;
    private SingleRechargeListener listener;

    public interface SingleRechargeListener {
        boolean notifyDeliverGoods(boolean success, RechargeOrder order);

        void onRechargeFinished(boolean isChargeSuccess, String message);
    }

    public static synchronized SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        Log.i(TAG, "init");
        this.listener = listener;
    }

    public void recharge(Activity activity, String price, String productName) {
        Log.i(TAG, "recharge " + price + " " + productName);
        if (paid) {
            listener.notifyDeliverGoods(true, new RechargeOrder(Integer.parseInt(price)));
            listener.onRechargeFinished(true, "success");
        } else {
            listener.onRechargeFinished(false, "cancelled");
        }
    }

    public void destroy() {
        Log.i(TAG, "destroy");
        listener = null;
    }
}
