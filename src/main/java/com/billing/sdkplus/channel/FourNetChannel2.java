package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;


/**
 * Logs each step, then behaves exactly as ChannelRouter.
 */
public class FourNetChannel2 extends ChannelRouter {
    private final static String TAG = FourNetChannel2.class.getName();


    @Override
    public void init2(Activity activity) {
        Logger.log(TAG, "AGSDK调用四网的初始化");
        super.init2(activity);
    }

    @Override
    public void pay2(Activity activity, String propsId, String payCode) {
        Logger.log(TAG, "AGSDK调用四网的支付");
        super.pay2(activity, propsId, payCode);
    }

    @Override
    public void exit2(Context context) {
        Logger.log(TAG, "AGSDK调用四网的退出");
        super.exit2(context);
    }
}
