/*
 * Reports the player's choice in the GameInterface exit prompt. A confirm runs ExitHelper.onExit
 * and then exitResult(true); a cancel only reports exitResult(false).
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.stats.ExitHelper;
import com.billing.sdkplus.plus.BillingPlus;

final class CmgameExitListener implements GameInterface.GameExitCallback {

	private Activity activity;

	CmgameExitListener(CmgameChannel channel, Activity activity) {
		this.activity = activity;
	}

	// 退出游戏
	@Override
	public void onConfirmExit() {
		Logger.log(CmgameChannel.TAG, "AND Confirm Exit");
		// Exit handling runs before the game is told, so it has finished by the time the game
		// reacts to true.
		ExitHelper.onExit(activity);
		BillingPlus.callback.exitResult(true);
	}

	@Override
	public void onCancelExit() {
		Logger.log(CmgameChannel.TAG, "AND Cancel Exit");
		BillingPlus.callback.exitResult(false);
	}
}
