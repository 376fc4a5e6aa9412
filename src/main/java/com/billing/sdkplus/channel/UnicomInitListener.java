/*
 * Writes the init result code and description from the Unicom payment SDK to the log; nothing else
 * is done with the result.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.config.Logger;
import com.unicom.dcLoader.Utils;

final class UnicomInitListener implements Utils.UnipayPayResultListener {

	UnicomInitListener(UnicomWoChannel helper) {
    }

	@Override
	public void PayResult(String code, int flag, int flag2,
			String desc) {
		Logger.log(UnicomWoChannel.TAG,"初始化结果(code:"+code + ",desc:"+ desc+")");
	}
}
