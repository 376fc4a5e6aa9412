/*
 * Receives init and update callbacks from the pay SDK for LeYiFuChannel and only logs them under
 * that channel's tag, changing no state.
 */
package com.billing.sdkplus.channel;

import com.astep.pay.IInitListener;
import com.billing.sdkplus.config.Logger;

final class AstepInitListener implements IInitListener {
	private LeYiFuChannel leYiFuChannel;
	
	AstepInitListener(LeYiFuChannel leYiFuChannel) {
		this.leYiFuChannel = leYiFuChannel;
	}

	/**
	 * Result code 1 is logged as success and 0 as failure, any other code is logged as an unknown
	 * error, and paycode is ignored.
	 */
	public void onInitFinish(int resultCode, String paycode) {
		if (resultCode == 0) {
			Logger.debug(LeYiFuChannel.TAG, "初始化失败！");
		} else if (resultCode == 1) {
			Logger.debug(LeYiFuChannel.TAG, "初始化成功!");
		} else {
			Logger.debug(LeYiFuChannel.TAG, "未知异常，请联系开发！");
		}
	}
	
	public boolean onUpdateStart() {
		Logger.debug(LeYiFuChannel.TAG, "onUpdateStart");
		return true;
	}

	public boolean onUpdateEnd() {
		Logger.debug(LeYiFuChannel.TAG, "onUpdateEnd");
		return true;
	}
}
