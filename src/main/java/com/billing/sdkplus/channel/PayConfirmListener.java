/*
 * Confirm button handler for the dialog from ChannelPay.showPayDialog: it hands the purchase to
 * the channel chosen by pageChain and then closes the dialog. Page chain "17" with flag "2" needs
 * two confirms, tracked in ChannelPay.quickPayState.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 自定义计费通过按钮确认处理的接口类
 */
final class PayConfirmListener implements View.OnClickListener {

    private String pageChain;
    private String price;
    private String productName;
    private String mPaycode;
    private String payCode;
    private String flag;
    private Activity activity;
    private Dialog payDialog;

    PayConfirmListener(String pageChain, Activity activity, final String price, final String productName, final String mPaycode, final String payCode, final String flag, Dialog payDialog) {
        this.pageChain = pageChain;
        this.activity = activity;
        this.price = price;
        this.productName = productName;
        this.mPaycode = mPaycode;
        this.payCode = payCode;
        this.flag = flag;
        this.payDialog = payDialog;
    }

    @Override
    public final void onClick(View v) {
        // Each channel takes its own argument order and mix of price, product name and codes; any
        // other pageChain only closes the dialog.
        if ("13".equals(pageChain)) {
            LeYiFuChannel.requestPay(activity, price, productName, mPaycode);
        } else if ("9".equals(pageChain)) {
            UupayChannel.payByUupay(activity, price, payCode, mPaycode);
        } else if ("21".equals(pageChain)) {
            DwPayChannel.doPay(activity, price, productName, payCode);

            //联通17渠道，首次确认时再弹出一次确认框
        } else if ("17".equals(pageChain)) {

            //外放商支付
            if (flag.equals("2") && ChannelPay.quickPayState == 1) {
                // Setting the state to 2 before showing the new dialog makes it take the
                // short-prompt branch, and its confirm then goes to YinheChannel.sysPay.
                ChannelPay.quickPayState = 2;
                ChannelPay.showPayDialog(activity,
                        payCode, productName, mPaycode, price, "17");
            } else {
                YinheChannel.sysPay(activity, price, mPaycode);
            }
        }
        // Runs on every path, so on the first "17" confirm the original dialog closes while the
        // newly shown one stays open.
        payDialog.dismiss();
    }
}
