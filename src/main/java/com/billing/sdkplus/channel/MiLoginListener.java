/*
 * Logs the result of the login MiChannel starts in init and changes no state.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.config.Logger;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

final class MiLoginListener implements OnLoginProcessListener {

	private MiChannel outer;

	MiLoginListener(MiChannel channel) {
	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		// Code -102 and any unlisted code log the same failure text, while 0, -12 and -18006 each
		// log their own message.
		switch (code) {
		case 0:
			Logger.log(MiChannel.TAG, "登录成功！");
			break;
		case -102:
			Logger.log(MiChannel.TAG, "登录失败！");
			break;
		case -12:
			Logger.log(MiChannel.TAG, "取消登录！");
			break;
		case -18006:
			Logger.log(MiChannel.TAG, "登录正在进行中！");
			break;
		default:
			Logger.log(MiChannel.TAG, "登录失败！");
			break;
		}
	}

}
