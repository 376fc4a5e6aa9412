/*
 * Cancel listener for one pay dialog. It holds the dialog's page chain, activity, price and pay
 * code, and reports a cancel when the dialog is cancelled, whether by the back key or by
 * QuickPayDismissListener's cancel call.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.DialogInterface;

import com.billing.sdkplus.plus.BillingPlus;

/**
 * 自定义计费通过返回键处理的接口类
 */
final class QuickPayCancelListener implements DialogInterface.OnCancelListener {

    private String pageChain;
    private String price;
    private String mPaycode;
    private Activity activity;

    QuickPayCancelListener(String pageChain, Activity activity, final String price, final String mPaycode) {
        this.pageChain = pageChain;
        this.activity = activity;
        this.price = price;
        this.mPaycode = mPaycode;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Page chain "13" finishes the activity it was given before telling the host of the
        // cancel. Chains "9", "21" and "17" only tell the host. Any other chain gets no host
        // callback.
        if ("13".equals(pageChain)) {
            activity.finish();//关闭当前页面
            BillingPlus.callback.doPayResult("2", price, mPaycode);
        } else if ("9".equals(pageChain)) {
            BillingPlus.callback.doPayResult("2", price, mPaycode);
        } else if ("21".equals(pageChain)) {
            BillingPlus.callback.doPayResult("2", price, mPaycode);
        } else if ("17".equals(pageChain)) {
            BillingPlus.callback.doPayResult("2", price, mPaycode);
        }
        // Every chain, including ones not listed above, is passed to ChannelPay.reportPayResult as
        // a cancel.
        ChannelPay.reportPayResult(activity, "2");
    }
}
