/*
 * Logs the init callback from the UC pay SDK. Type 100 logs init success, and type 101 sets the
 * response message to "00" and logs that a past order was confirmed. Errors log an init failure,
 * and other types do nothing.
 */
package com.billing.sdkplus.channel;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.billing.sdkplus.config.Logger;

final class UcInitListener implements SDKCallbackListener {

	private UcChannel helper;

    UcInitListener(UcChannel helper) {
    }
    
	@Override
	public void onErrorResponse(SDKError error) {
		Logger.log(UcChannel.TAG, "支付初始化失败!");
	}

	@Override
	public void onSuccessful(int code, Response response) {
		if(response.getType()==100){
			Logger.log(UcChannel.TAG, "支付初始化成功!");
		}else if(response.getType() == 101){
			response.setMessage("00");
			Logger.log(UcChannel.TAG, "历史订单确认成功!");
		}
	}

}
