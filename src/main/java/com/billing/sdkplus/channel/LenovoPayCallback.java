/*
 * Turns a pay result into the game callback and a report. Success sends "0" through
 * reportPayResult, while a missing or unsuccessful result sends "1" through handlePayResult
 * together with a diagnostic message.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.lenovo.paysdk.IPayResultCallback;

final class LenovoPayCallback extends IPayResultCallback {
	
	private String productCode;
	private String price;
	private Activity activity;
	
	LenovoPayCallback(LenovoChannel lenovoChannel, String price, String productCode,Activity activity) {
		this.price = price;
		this.productCode = productCode;
		this.activity = activity;
	}

	@Override
	public void onPayResult(ResultBean resultBean) {
		if (resultBean != null && resultBean.isSuccess()) {
			Logger.debug(LenovoChannel.TAG, "支付成功！");
			BillingPlus.callback.doPayResult("0", price,productCode);
			ChannelPay.reportPayResult(activity, "0");
		} else {
			// A null result bean gives a null error code, so the message ends in "null" after the
			// channel id and operator.
			Integer errorCode = resultBean == null ? null : resultBean.getDetailCode();
			Logger.debug(LenovoChannel.TAG, "支付失败！错误码：" + errorCode);
			BillingPlus.callback.doPayResult("1", price,productCode);
			String message = new ManifestConfig(activity).getChannelId()
					+ "," + DeviceInfo.getOperator(activity) + "," + errorCode;
			ChannelPay.handlePayResult(activity, "1", message);
		}
	}
}
