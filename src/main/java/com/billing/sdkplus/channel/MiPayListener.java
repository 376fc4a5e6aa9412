/*
 * Maps a MiCommplatform pay code to a result code and hands it to MiChannel.postResult, with the
 * raw code as the message.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

final class MiPayListener implements OnPayProcessListener {

	private Activity activity;
	private String payCode;
	private String price;
	private MiChannel outer;

	MiPayListener(MiChannel channel, Activity activity, String payCode, String price) {
		this.outer = channel;
		this.activity = activity;
		this.payCode = payCode;
		this.price = price;
	}

	@Override
	public void finishPayProcess(int code) {
		// The raw code becomes the message text, e.g. -18003 yields "-18003".
		String msg = String.valueOf(code);
		switch (code) {
		// Only 0 counts as success and only -18004 as cancel; -18003, -18006 and every other code
		// are reported as failure "1".
		case 0:
			Logger.log(MiChannel.TAG, "购买成功！");
			outer.postResult(activity, payCode, price, "0", msg);
			break;
		case -18004:
			Logger.log(MiChannel.TAG, "取消购买！");
			outer.postResult(activity, payCode, price, "2", msg);
			break;
		case -18003:
			Logger.log(MiChannel.TAG, "购买失败！");
			outer.postResult(activity, payCode, price, "1", msg);
			break;
		case -18006:
			Logger.log(MiChannel.TAG, "操作正在执行！");
			outer.postResult(activity, payCode, price, "1", msg);
			break;
		default:
			Logger.log(MiChannel.TAG, "购买失败！");
			outer.postResult(activity, payCode, price, "1", msg);
			break;
		}
	}

}
