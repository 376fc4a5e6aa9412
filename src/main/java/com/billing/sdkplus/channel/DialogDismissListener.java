/*
 * Handles the cancel button: cancel() fires the dialog's OnCancelListener so the cancel is
 * reported, then dismiss() runs.
 */
package com.billing.sdkplus.channel;

import android.app.Dialog;
import android.view.View;

/**
 * 确认对话框取消按钮回调
 */
final class DialogDismissListener implements View.OnClickListener {

    private Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        dialog.dismiss();
    }
}
