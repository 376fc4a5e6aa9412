/*
 * Adds a debug log line to each lifecycle step of ChannelRouter and then passes the same arguments
 * to the superclass, so all routing behaviour comes from ChannelRouter.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;

/**
 * 百度调用四网计费的渠道
 */
public class BaiduPay extends ChannelRouter {
    private static final String TAG = BaiduPay.class.getName();

    /**
     * Declared final, so subclasses cannot change the log-then-delegate order.
     */
    @Override
    public final void init(Activity activity) {
        Logger.debug(BaiduPay.TAG, "百度调用四网的初始化");
        super.init(activity);
    }

    @Override
    public final void pay(Activity activity, String payCode, String price) {
        Logger.debug(BaiduPay.TAG, "百度调用四网的支付");
        super.pay(activity, payCode, price);
    }

    @Override
    public final void exit(Context context) {
        Logger.debug(BaiduPay.TAG, "百度调用四网的退出");
        super.exit(context);
    }

}
