/*
 * Handles the buy button of the confirmation dialog that DwPayChannel builds: a click starts the
 * DwPay charge with the captured price, prop id and product id, then closes the dialog.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * 确认对话框购买按钮回调
 */
final class BuyClickListener implements View.OnClickListener {

    private Activity callerActivity;
    private String price;
    private String propId;
    private String productId;
    private Dialog dialog;

    BuyClickListener(Activity callerActivity, String price,
            String propId, String productId, Dialog dialog) {
        this.callerActivity = callerActivity;
        this.price = price;
        this.propId = propId;
        this.productId = productId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DwPayChannel.doPay(callerActivity, price, propId, productId);
        // dismiss, unlike cancel, does not fire DialogCancelListener, so no cancel result is
        // reported after a purchase starts.
        dialog.dismiss();
    }
}
