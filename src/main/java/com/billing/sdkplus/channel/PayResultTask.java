/*
 * Runnable that delivers an AnzhiChannel payment result: the game callback first, then the
 * statistics report for the same result code.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;

/**
 *  安智计费结果的回调通知执行类
 */
final class PayResultTask implements Runnable {
	private String resultCode;
	private String price;
	private String payCode;
	private Activity activity;
    
    /**
     * The channel argument is not stored; the task keeps only the result, price, pay code and
     * activity.
     */
    PayResultTask (AnzhiChannel channel, String payResultCode, String costPrice
    										, String itemCode, Activity activity){
    	this.resultCode = payResultCode;
    	this.price = costPrice;
    	this.payCode = itemCode;
    	this.activity = activity;
    }
    
    @Override
	public final void run() {
		// 回调通知计费结果
		BillingPlus.callback.doPayResult(resultCode, price, payCode);
		// 安智正常计费的统计发送
        ChannelPay.reportPayResult(activity, resultCode);
	}
}
