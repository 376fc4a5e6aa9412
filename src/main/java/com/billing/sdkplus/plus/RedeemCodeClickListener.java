/*
 * Handles a click in the redeem-code dialog. It reads the text from the EditText, passes it to
 * RedeemCodeStarter.startVerify with the stored activity, and then closes the dialog.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.exchange.RedeemCodeStarter;

/**
 * 兑换码弹出框点击事件
 */
final class RedeemCodeClickListener implements
		DialogInterface.OnClickListener {

	private EditText codeInput;
	private Activity activity;

	RedeemCodeClickListener(BillingPlus billingPlus, EditText codeInput,
			Activity activity) {

		this.codeInput = codeInput;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The button index is not checked, so any button this listener is attached to starts
		// verification, even with empty input.
		String code = codeInput.getText().toString();

		Logger.log(BillingPlus.tag, "开始兑换码验证！待验证的兑换码为：" + code);

		RedeemCodeStarter.startVerify(activity, code);

		// Dismissal happens only after startVerify returns.
		dialog.dismiss();
	}
}
