/*
 * Holds one payment outcome so it can be delivered later; UcChannel.postPayResult posts it to the
 * main looper. When it runs, it reports the status code, price and pay code to
 * BillingPlus.callback, then passes the code and extra text to ChannelPay.handlePayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;

final class PayResultRunnable implements Runnable {

	private String code;
	private String pPrice;
	private String payCode;
	private Activity context;
	private String extraStr;

	PayResultRunnable(UcChannel helper, String code, String pPrice, String payCode, Activity context,String extraStr) {
		this.code = code;
		this.pPrice = pPrice;
		this.payCode = payCode;
		this.context = context;
		this.extraStr = extraStr;
	}

	@Override
	public void run() {
		BillingPlus.callback.doPayResult(code, pPrice, payCode);
		ChannelPay.handlePayResult(context ,code ,extraStr );
	}
}
