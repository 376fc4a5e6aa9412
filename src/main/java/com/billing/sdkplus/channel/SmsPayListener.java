/*
 * Click handler for the SMS billing option of the AnzhiChannel dialog: it closes the shared dialog
 * and hands the purchase to the owner's carrier billing through payWithSuper.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.view.View;

import com.billing.sdkplus.config.Logger;

/**
 * 安智短代支付的点击事件
 */
final class SmsPayListener implements View.OnClickListener {

	private Activity activity;
	private AnzhiChannel owner;
	
	SmsPayListener(AnzhiChannel channel, Activity activity) {
		this.owner = channel;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Logger.debug(AnzhiChannel.TAG, "安智调用短代三网支付");
		AnzhiChannel.dialog.dismiss();
		owner.payWithSuper(activity);
	}

}
