/*
 * Routes billing through the GameInterface SDK. init initializes it. pay maps payCode to a prop id
 * from the manifest config and calls doBilling, whose CmgamePayListener reports the result. exit
 * does nothing, so leaving the game goes through exitGame, whose CmgameExitListener reports the
 * choice. The static helpers pass straight through to GameInterface for more-games and music
 * state.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

public class CmgameChannel extends ChannelPay {

	static final String TAG = CmgameChannel.class.getName();

	@Override
	public final void init(Activity activity) {
		initGameInterface(activity);
	}

	@Override
	public final void pay(Activity activity, String payCode,String price) {
		ManifestConfig configuration = new ManifestConfig(activity);
		// The payCode is translated into the SDK's prop id, while the original payCode and price
		// still travel to the listener for reporting.
		String propId = configuration.getPropId(payCode);
		doBilling(activity, payCode, propId, price);
	}

	@Override
	public final void exit(Context context) {

	}
	
	/**
	 * This is static so it can run without an instance, and init only delegates here.
	 */
	public static void initGameInterface(Activity activity) {
		Logger.log(TAG, "And 初始化");
		GameInterface.initializeApp(activity);
	}

	public final void doBilling(final Activity activity, final String payCode,String propId,final String price) {
		// The listener carries price and payCode because the SDK callback reports only a code, a
		// message and a data object.
		GameInterface.doBilling(activity, true, true, propId, null,new CmgamePayListener(this,price,payCode,activity));
	}

	public final void exitGame(Activity activity) {
		// The player's confirm or cancel comes back through CmgameExitListener, which reports it
		// to the game.
		GameInterface.exit(activity, new CmgameExitListener(this, activity));
	}

	public static void showMoreGames(Activity activity) {
		GameInterface.viewMoreGames(activity);
	}

	public static boolean isMusicOn() {
		return GameInterface.isMusicEnabled();
	}
}
