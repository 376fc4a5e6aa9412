/*
 * Translates the payment result code into BillingPlus.callback.doOtherPayResult, echoing back the
 * price and payCode given at construction. "8" is reported as "0", success. "1" (network error),
 * "2" (not logged in) and "9" (failed) are all reported as "1", failure.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.ResultCallback;
import com.billing.sdkplus.config.Logger;

/**
 * 奇虎360计费回调
 */
final class QihooPayCallback implements ResultCallback {

	private String price;
	private String payCode;

	QihooPayCallback(BillingPlus billingPlus, String price, String payCode) {

		this.price = price;
		this.payCode = payCode;
	}

	@Override
	public final void onResult(String resultCode) {

		if ("1".equals(resultCode)) {
			Logger.log(BillingPlus.tag, "Qihoo Pay Network Error");

			BillingPlus.callback.doOtherPayResult("1", price, payCode);

		} else if ("2".equals(resultCode)) {
			Logger.log(BillingPlus.tag, "Qihoo Pay Not Logged in");

			BillingPlus.callback.doOtherPayResult("1", price, payCode);

		} else if ("8".equals(resultCode)) {
			Logger.log(BillingPlus.tag, "Qihoo Pay SUCCESS");

			BillingPlus.callback.doOtherPayResult("0", price, payCode);

		} else if ("9".equals(resultCode)) {
			Logger.log(BillingPlus.tag, "Qihoo Pay Failed");

			BillingPlus.callback.doOtherPayResult("1", price, payCode);
		}
	}
}
