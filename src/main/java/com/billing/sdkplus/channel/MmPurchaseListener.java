/*
 * Turns MM purchase SDK callbacks into messages on a PayMessageHandler, so the results are handled
 * there and not inside the SDK callback. Init results become message 10000 with readable text.
 * Billing results become 10001, 10003 or 10002, and 10002 carries the raw code. The other listener
 * callbacks do nothing.
 */
package com.billing.sdkplus.channel;

import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * MM支付回调的处理
 *
 */
final class MmPurchaseListener implements OnPurchaseListener {
	private PayMessageHandler messageHandler;

	public MmPurchaseListener(PayMessageHandler handler) {
		messageHandler = handler;
	}

	/**
	 * 计费回调
	 * @param code 计费结果码
	 * @param result 参数信息
	 */
	public final void onBillingFinish(String code,
			HashMap result) {
		// Worked case: code "1020000" with a null result map does not return, so it falls through
		// and is sent as 10002 with the code, just like an unknown code.
		if (("1030000".equalsIgnoreCase(code))
				|| ("1020000".equalsIgnoreCase(code))
				|| ("1090003".equalsIgnoreCase(code))) {
			if (result != null) {
				messageHandler.obtainMessage(10001).sendToTarget();
				return;
			}
		} else if ("1030008".equals(code)) {
			messageHandler.obtainMessage(10003).sendToTarget();
			return;
		}
		Message messageObj = messageHandler.obtainMessage(10002);
		messageObj.obj = code;
		messageObj.sendToTarget();
	}

	public final void onQueryFinish(String code,
			HashMap result) {
	}

	public final void onUnsubscribeFinish(String code) {
	}

	public final void onAfterApply() {
	}

	public final void onAfterDownload() {
	}

	public final void onBeforeApply() {
	}

	public final void onBeforeDownload() {
	}

	/**
	 * 初始化结果返回处理
	 * 
	 * @param code
	 *            初始化结果
	 */
	public final void onInitFinish(String code) {
		Message messageInit = messageHandler.obtainMessage(10000);
		// Purchase.getReason turns the code into readable text, so the handler receives a message
		// and not the raw code.
		messageInit.obj = "初始化结果：" + Purchase.getReason(code);
		messageInit.sendToTarget();
	}
}
