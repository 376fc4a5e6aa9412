/*
 * Turns a cancelled confirmation dialog into a cancelled purchase: onCancel sends result code "2"
 * with the captured price and product id to BillingPlus.callback and reports the same code through
 * ChannelPay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.DialogInterface;

import com.billing.sdkplus.plus.BillingPlus;

/**
 * 确认对话框Cancel回调
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {

    private String price;
    private String productId;
    private Activity callerActivity;

    DialogCancelListener(String price, String productId,
            Activity callerActivity) {
        this.price = price;
        this.productId = productId;
        this.callerActivity = callerActivity;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // "2" is the same cancel code DwPayCallback sends when the SDK returns 206.
        BillingPlus.callback.doPayResult("2", price, productId);
        ChannelPay.reportPayResult(callerActivity, "2");
    }
}
