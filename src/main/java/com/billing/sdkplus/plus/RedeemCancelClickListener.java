/*
 * Reports a cancelled redeem-code check by calling verifyResult("5", null, null) on the static
 * BillingPlus.callback when the dialog's cancel button is pressed.
 */
package com.billing.sdkplus.plus;

import android.content.DialogInterface;

import com.billing.sdkplus.config.Logger;

/**
 * 兑换码弹出框“取消”按钮监听器，回调取消结果"5"
 */
final class RedeemCancelClickListener implements DialogInterface.OnClickListener {

	private BillingPlus billingPlus;

	RedeemCancelClickListener(BillingPlus billingPlus) {

		this.billingPlus = billingPlus;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Logger.log(BillingPlus.tag, "兑换码验证取消！");

		BillingPlus.callback.verifyResult("5", null, null);
	}
}
