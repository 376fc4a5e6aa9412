/*
 * Each override logs one line under this class's tag and then passes the same arguments to
 * ChannelRouter. The log line is written even if the superclass call then fails.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;


/**
 * Logs each step, then behaves exactly as ChannelRouter.
 */
public class TencentAgChannel extends ChannelRouter {
    private final static String TAG = TencentAgChannel.class.getName();


    @Override
    public void init(Activity activity) {
        Logger.log(TAG, "AGSDK调用四网的初始化");
        super.init(activity);
    }

    @Override
    public void pay(Activity activity, String payCode, String price) {
        Logger.log(TAG, "AGSDK调用四网的支付");
        super.pay(activity, payCode, price);
    }

    @Override
    public void exit(Context context) {
        Logger.log(TAG, "AGSDK调用四网的退出");
        super.exit(context);
    }
}
