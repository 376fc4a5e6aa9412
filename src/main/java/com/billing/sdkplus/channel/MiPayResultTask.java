/*
 * Posted to the main looper by MiChannel.postResult, this task first gives the result to
 * BillingPlus.callback and then passes the result and message to ChannelPay.handlePayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;

final class MiPayResultTask implements Runnable {

	private String resultCode;
	private String payCode;
	private Activity activity;
	private String message;
	private String price;

	MiPayResultTask(MiChannel channel, String resultCode, String price, String payCode, Activity activity, String message) {
		this.resultCode = resultCode;
		this.price = price;
		this.payCode = payCode;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		// All values are fixed at construction, so the task reports exactly what the listener saw
		// even if another purchase starts before it runs.
		BillingPlus.callback.doPayResult(resultCode, price, payCode);
		ChannelPay.handlePayResult(activity, resultCode, message);
	}

}
