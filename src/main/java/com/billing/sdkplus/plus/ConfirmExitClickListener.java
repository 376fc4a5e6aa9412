/*
 * Handles the exit dialog's confirm button by logging the click and calling doExit on the
 * BillingPlus instance with the Activity captured at construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.DialogInterface;

import com.billing.sdkplus.config.Logger;

/**
 * 退出对话框“确认”按钮监听器
 */
final class ConfirmExitClickListener implements DialogInterface.OnClickListener {

	private BillingPlus billingPlus;
	/**
	 * This is the Activity passed to doExit; it is captured when the listener is built, not taken
	 * from the DialogInterface.
	 */
	private Activity activity;

	ConfirmExitClickListener(BillingPlus billingPlus, Activity activity) {

		this.billingPlus = billingPlus;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Logger.log(BillingPlus.tag, "Confirm Exit");

		billingPlus.doExit(activity);
	}
}
