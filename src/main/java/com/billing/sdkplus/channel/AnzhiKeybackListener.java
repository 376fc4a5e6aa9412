/*
 * Logs the parameter AnzhiUserCenter passes when the player returns to the game, and does nothing
 * else.
 */
package com.billing.sdkplus.channel;

import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.billing.sdkplus.config.Logger;

final class AnzhiKeybackListener implements KeybackCall {

	
	AnzhiKeybackListener(AnzhiChannel channel) {
		
	}
	@Override
	public void KeybackCall(String param) {
		Logger.log(AnzhiChannel.TAG, "安智返回游戏回调:" + param);
	}

}
