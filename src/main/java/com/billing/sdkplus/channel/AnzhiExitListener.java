/*
 * Handles a confirmed exit from AnzhiUserCenter by removing the floating icon for the activity,
 * running ExitHelper.onExit and then reporting exitResult(true) to BillingPlus.callback.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.stats.ExitHelper;
import com.billing.sdkplus.plus.BillingPlus;

final class AnzhiExitListener implements AzOutGameInter {

	private Activity activity;
	private AnzhiUserCenter center;
	
	AnzhiExitListener(AnzhiChannel channel, AnzhiUserCenter center,Activity activity) {
		this.center = center;
		this.activity = activity;
	}

	/**
	 * 退出游戏
	 * */
	@Override
	public void azOutGameInter() {
		center.removeFloaticon(activity);
		Logger.log(AnzhiChannel.TAG, "Anzhi Confirm Exit");
		ExitHelper.onExit(activity);
		// The class has no cancel path, so it only ever reports true, and it does so after the
		// exit handling has run.
		BillingPlus.callback.exitResult(true);
	}
}
