/*
 * Sends the same "5" cancel result as the cancel button when the redeem-code dialog is cancelled
 * without a button, such as with the back key, through the static BillingPlus.callback.
 */
package com.billing.sdkplus.plus;

import android.content.DialogInterface;

import com.billing.sdkplus.config.Logger;

/**
 * 兑换码弹出框返回键取消监听器，回调取消结果"5"
 */
final class RedeemDismissListener implements DialogInterface.OnCancelListener {

	private BillingPlus billingPlus;

	RedeemDismissListener(BillingPlus billingPlus) {

		this.billingPlus = billingPlus;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		Logger.log(BillingPlus.tag, "兑换码验证取消！");

		BillingPlus.callback.verifyResult("5", null, null);
	}
}
