/*
 * Runs on SDK callbacks. notifyDeliverGoods reports success "0" or failure "1" with the recharged
 * amount. onRechargeFinished reports "2" when the recharge ends unsuccessfully and always clears
 * the channel's rechargeInProgress flag so pay can start another recharge.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.config.Logger;

/**
 * Reports recharge results using the pay code stored on the channel by the latest recharge started
 * in pay.
 */
final class Channel4399RechargeListener implements
		SingleOperateCenter.SingleRechargeListener {

	private Channel4399 channel4399;
	private Activity activity;
	
	Channel4399RechargeListener(Channel4399 channel4399, Activity activity) {
		this.channel4399 = channel4399;
		this.activity = activity;
	}

	@Override
	public boolean notifyDeliverGoods(boolean success, RechargeOrder order) {
		// With no recharge started through pay there is no code to report, so nothing is reported
		// and false is returned.
		if (channel4399.payCode == null) {
			Logger.debug(Channel4399.TAG, "mPayCode is null");
			return false;
		}
		Logger.debug(Channel4399.TAG, "通知是否发放道具:" + success + ",mPayCode:" + channel4399.payCode);
		// The amount is turned back into the configured unit by appending two zeros, e.g. an order
		// amount of 6 becomes "600", matching the division by 100 in Channel4399.
		String priceInt = order.getJe() + "00";
		if (success) {
			Logger.debug(Channel4399.TAG, "计费成功");
			BillingPlus.callback.doPayResult("0", priceInt,channel4399.payCode);
			ChannelPay.reportPayResult(activity, "0");
			return true;
		}
		Logger.debug(Channel4399.TAG, "计费失败");
		BillingPlus.callback.doPayResult("1", priceInt,channel4399.payCode);
		ChannelPay.reportPayResult(activity, "1");
		return false;
	}

	@Override
	public void onRechargeFinished(boolean isChargeSuccess, String message) {
		Logger.debug(Channel4399.TAG, "充值流程结束");
		if (!isChargeSuccess) {
			Logger.debug(Channel4399.TAG, "计费取消");
			BillingPlus.callback.doPayResult("2", "",channel4399.payCode);
			ChannelPay.reportPayResult(activity, "2");
		}
		channel4399.rechargeInProgress = false;
	}
}
