/*
 * Handles the result of one SDKCore.pay call and forwards it to UcChannel.postPayResult with the
 * stored pay code and price. On error it sends status "1" with the channel id, operator and SDK
 * message joined by commas. A success response of type 101 sends "0" after its message is set to
 * "00".
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

final class UcPayListener implements SDKCallbackListener {

	private UcChannel helper;
	private Activity context;
	private String payCode;
	private String pPrice;
	private ManifestConfig manifestConfig;

	UcPayListener(UcChannel helper, Activity context, String payCode, String pPrice, ManifestConfig manifestConfig) {
		this.helper = helper;
		this.context = context;
		this.payCode = payCode;
		this.pPrice = pPrice;
		this.manifestConfig = manifestConfig;
	}

	@Override
	public void onErrorResponse(SDKError error) {
		// 支付失败
		Logger.log(UcChannel.TAG, "支付失败");
		String channelId = manifestConfig.getChannelId();//渠道号
		String operator = DeviceInfo.getOperator(context);//运营商
		String message = channelId + "," + operator + "," + error.getMessage();
		helper.postPayResult(context, payCode, pPrice, "1",message);
	}

	@Override
	public void onSuccessful(int code, Response response) {
		// Success responses of any type other than 101 report no result.
		if (response.getType() == 101) {
			Logger.log(UcChannel.TAG, "支付成功");
			response.setMessage("00");
			helper.postPayResult(context, payCode, pPrice, "0","");
		}
	}

}
