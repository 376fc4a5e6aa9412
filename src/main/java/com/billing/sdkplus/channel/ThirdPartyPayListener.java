/*
 * Click handler for the third-party payment option of the AnzhiChannel dialog: it closes the
 * shared static dialog before starting the owner's payAnzhi flow.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.view.View;

import com.billing.sdkplus.config.Logger;

/**
 * 安智第三方支付点击事件
 */
final class ThirdPartyPayListener implements View.OnClickListener {

	private Activity activity;
	private AnzhiChannel owner;
	
	ThirdPartyPayListener(AnzhiChannel channel, Activity activity) {
		this.owner = channel;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Logger.debug(AnzhiChannel.TAG, "安智调用第三方支付");
		AnzhiChannel.dialog.dismiss();
        owner.payAnzhi(activity);
	}

}
