/*
 * Handles the exit dialog's return-to-game button by logging the click and reporting
 * exitResult(false) through the static BillingPlus.callback.
 */
package com.billing.sdkplus.plus;

import android.content.DialogInterface;

import com.billing.sdkplus.config.Logger;

/**
 * 退出对话框“返回”按钮监听器
 */
final class ReturnGameClickListener implements DialogInterface.OnClickListener {

	private BillingPlus billingPlus;

	ReturnGameClickListener(BillingPlus billingPlus) {

		this.billingPlus = billingPlus;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Logger.log(BillingPlus.tag, "Return Game");

		BillingPlus.callback.exitResult(false);
	}
}
