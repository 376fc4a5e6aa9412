/*
 * Handles the result of re-checking a stored order. The game callback gets "21" with the goods id
 * only on success, and "22" with an empty id otherwise. Success, unknown-order, pay-failure and
 * server-error codes delete the order from BuyInfoStore by its serial. The submitted code and any
 * unrecognised code leave the order stored.
 */
package com.billing.sdkplus.channel;

import android.content.Context;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.store.BuyInfoStore;
import com.billing.sdkplus.config.Logger;
import com.sdk.commplatform.CallbackListener;
import com.sdk.commplatform.entry.BuyInfo;
import com.sdk.commplatform.entry.PayResultInfo;

final class OrderCheckListener extends CallbackListener<PayResultInfo> {
	private BuyInfo buyInfo;
	private Context context;
	
	OrderCheckListener(HuaweiPayChannel payChannel, Context context,BuyInfo buyInfo) {
		this.context = context;
		this.buyInfo = buyInfo;
	}

	public void callback(int resultcode, PayResultInfo ret) {
		// ret is read only on success, where its goodsId is reported; buyInfo must be non-null in
		// every branch that removes the order.
		if (resultcode == 0 /* COM_PLATFORM_SUCCESS */) {
			Logger.debug(HuaweiPayChannel.logTag, "check COM_PLATFORM_SUCCESS");
			BuyInfoStore.removeOrder(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("21", ret.goodsId);
		} else if (resultcode == -19032 /* COM_PLATFORM_ERROR_UNEXIST_ORDER */) {
			Logger.debug(HuaweiPayChannel.logTag, "check COM_PLATFORM_ERROR_UNEXIST_ORDER");
			BuyInfoStore.removeOrder(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("22", "");
		} else if (resultcode == -18003 /* COM_PLATFORM_ERROR_PAY_FAILURE */) {
			Logger.debug(HuaweiPayChannel.logTag, "check COM_PLATFORM_ERROR_PAY_FAILURE");
			BuyInfoStore.removeOrder(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("22", "");
		} else if (resultcode == -10 /* COM_PLATFORM_ERROR_SERVER_RETURN_ERROR */) {
			Logger.debug(HuaweiPayChannel.logTag, "check COM_PLATFORM_ERROR_SERVER_RETURN_ERROR");
			BuyInfoStore.removeOrder(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("22", "");
		} else if (resultcode == -4004 /* COM_PLATFORM_ERROR_PAY_REQUEST_SUBMITTED */) {
			Logger.debug(HuaweiPayChannel.logTag, "check COM_PLATFORM_ERROR_PAY_REQUEST_SUBMITTED");
			BillingPlus.callback.checkPayResult("22", "");
		} else {
			Logger.debug(HuaweiPayChannel.logTag, "check OTHER_ERROR");
			BillingPlus.callback.checkPayResult("22", "");
		}
	}
}
