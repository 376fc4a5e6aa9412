/*
 * Turns a GameInterface billing result into the game's result codes: "0" for success, "1" for
 * failure and "2" for cancel. It keeps the price and payCode from the doBilling call and hands
 * each result to BillingPlus.callback and to ChannelPay's reporting.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

final class CmgamePayListener implements GameInterface.IPayCallback {

	private Activity activity;
	private String price;
	private String payCode;

	CmgamePayListener(CmgameChannel channel,String price,String payCode,Activity activity) {
		this.price=price;
		this.payCode=payCode;
		this.activity=activity;
	}

	@Override
	public void onResult(int resultCode, String message, Object data) {
		// The default label sits before case 3, but Java matches by value, so code 3 still reaches
		// the cancel branch and the default handles every code other than 1 and 3.
		switch (resultCode) {
		case 1:
			// Under code 1, a data value of "10" is treated as a failure, which the log calls an
			// SMS timeout; any other data counts as success.
			if("10".equals(data.toString())){//发送短信超时
				Logger.log(CmgameChannel.TAG, "短信发送超时,计费失败");
				BillingPlus.callback.doPayResult("1", price, payCode);
				ManifestConfig configuration=new ManifestConfig(activity);
				String msg = configuration.getChannelId()+","+DeviceInfo.getOperator(activity)+",短信发送超时";
				ChannelPay.handlePayResult(activity, "1", msg);
			}else{
				Logger.log(CmgameChannel.TAG, "计费成功");
				BillingPlus.callback.doPayResult("0", price, payCode);
				// Success and cancel report only the code through reportPayResult; failures go
				// through handlePayResult with a message.
				ChannelPay.reportPayResult(activity, "0");
			}
			break;
		default:
			Logger.log(CmgameChannel.TAG, "计费失败");
			BillingPlus.callback.doPayResult("1", price, payCode);
			ManifestConfig configuration=new ManifestConfig(activity);
			// The message joins channel id, operator and the raw code, e.g. code 4 gives
			// "<channelId>,<operator>,4".
			String msg = configuration.getChannelId()+","+DeviceInfo.getOperator(activity)+","+resultCode;
			ChannelPay.handlePayResult(activity, "1", msg);
			break;
		case 3:
			Logger.log(CmgameChannel.TAG, "计费取消");
			BillingPlus.callback.doPayResult("2", price, payCode);
			ChannelPay.reportPayResult(activity, "2");
			break;
		}
	}
}
