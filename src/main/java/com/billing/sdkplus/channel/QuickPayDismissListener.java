/*
 * Click listener for a dialog's close button; cancel runs first, so the dialog's cancel listener,
 * such as QuickPayCancelListener, fires before dismiss.
 */
package com.billing.sdkplus.channel;

import android.app.Dialog;
import android.view.View;

/**
 * 自定义计费通过按钮取消处理的接口类
 */
final class QuickPayDismissListener implements View.OnClickListener {

    private Dialog payDialog;

    QuickPayDismissListener(Dialog payDialog) {
        this.payDialog = payDialog;
    }

    @Override
    public final void onClick(View v) {
        payDialog.cancel();
        payDialog.dismiss();
    }
}
