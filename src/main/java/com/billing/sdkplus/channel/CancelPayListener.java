/*
 * Click handler for the cancel button of the AnzhiChannel payment choice dialog: it closes the
 * shared dialog and reports the purchase as cancelled.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.view.View;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * 安智取消支付的点击事件
 */
final class CancelPayListener implements View.OnClickListener {

	private Activity activity;
	private AnzhiChannel owner;
	
	CancelPayListener(AnzhiChannel channel, Activity activity) {
		this.owner = channel;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Logger.debug(AnzhiChannel.TAG, "安智取消选择支付");
		AnzhiChannel.dialog.dismiss();
        // 回调通知取消
        BillingPlus.callback.doPayResult("2", owner.price, owner.payCode);
        // Result "2" reaches ExitHelper.reportPayCancel, after the game callback has been told of
        // the cancel with the owner's price and pay code.
        ChannelPay.reportPayResult(activity, "2");
	}

}
