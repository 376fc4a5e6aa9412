/*
 * Handles pay result messages on the looper of the thread that constructs it, mapping message
 * codes to results: 10001 is success "0", 10003 is cancel "2", 10002 is failure "1", and 10000
 * only logs msg.obj. Price and pay code are not carried in the message. They are read from
 * ChannelConfig on every message, so they must be stored there before a result arrives.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.billing.sdkplus.store.ChannelConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

import mm.purchasesdk.Purchase;

class PayMessageHandler extends Handler {
	private static int MSG_LOG = 10000;
	private static int MSG_SUCCESS = 10001;
	private static int MSG_FAILURE = 10002;
	private static int MSG_CANCEL = 10003;
	private final String TAG = PayMessageHandler.class.getName();
	private Activity activity;
	private ChannelConfig sdkHelper;
	
	public PayMessageHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		
		// The ChannelConfig is created on the first message and reused afterwards.
		if (sdkHelper == null)
			sdkHelper = new ChannelConfig();
		
		String price = sdkHelper.read(activity, "payPrice", "active_type");
		String payCode = sdkHelper.read(activity, "mPaycode", "active_type");
		ManifestConfig mc = new ManifestConfig(activity);
		switch (msg.what) {
		case 10001:
			Logger.debug(TAG, "计费成功");
			//如果有计费成功toast提示
			String toast = mc.getToastCode();
			// A toast is shown only when the toast code is exactly "1".
			if (toast.equals("1")) {
				String toastContent = mc.getToastContent();
				Toast.makeText(activity, toastContent, Toast.LENGTH_LONG).show();
			}
			MmPayChannel.reportPayResult(activity, "0");
			BillingPlus.callback.doPayResult("0",price, payCode);
			break;
		case 10003:
			Logger.debug(TAG, "计费取消");
			MmPayChannel.reportPayResult(activity, "2");
			BillingPlus.callback.doPayResult("2", price,payCode);
			break;
		case 10002:
			// msg.obj must be a String here; it is cast for the reason lookup and appended to the
			// failure message after the channel id and operator.
			Logger.debug(TAG, "计费失败，失败原因：" + Purchase.getReason((String) msg.obj));
			BillingPlus.callback.doPayResult("1", price,payCode);
			String message = new ManifestConfig(activity).getChannelId()
					+ "," + DeviceInfo.getOperator(activity) + "," + msg.obj;
			MmPayChannel.handlePayResult(activity, "1", message);
			break;
		case 10000:
			Logger.debug(TAG, (String) msg.obj);
			break;
		}
	}
}
