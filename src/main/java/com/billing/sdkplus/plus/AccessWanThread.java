/*
 * Runs one background request that asks a remote service to let this device's IP address through,
 * then hands control back to BillingPlus. The request body is a map holding a single key,
 * "requestapp", whose value is a JSON object with the IP and a "pass" flag of "1". When the
 * request returns, the callback given at construction is posted to billingPlus.mainHandler.
 */
package com.billing.sdkplus.plus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.HttpClient;
import com.billing.sdkplus.config.Logger;

/**
 * 火车网公网放行请求线程
 */
final class AccessWanThread extends Thread {

		private BillingPlus billingPlus;
		private Runnable callback;

		AccessWanThread(BillingPlus billingPlus, Runnable callback) {

			this.billingPlus = billingPlus;
			this.callback = callback;
		}

		@Override
		public final void run() {

			Logger.log(BillingPlus.tag, "异步处理火车网公网放行请求");

			Map<String, Object> info = new HashMap<String, Object>();

			String ip = DeviceInfo.getIpAddress();
			JSONObject ipInfo = new JSONObject();

			try {
				ipInfo.put("ip", ip);
				ipInfo.put("pass", "1");

			} catch (JSONException e) {
				e.printStackTrace();
			}

			Logger.log(BillingPlus.tag, "火车网请求参数:" + ipInfo);

			info.put("requestapp", ipInfo);

			String url = "http://api.railnet.example:8888/rw/service/accesswan.html";

			// The reply is only logged and never parsed, so the callback is posted whatever the
			// service answers.
			String result = HttpClient.request(url, info, null);

			Logger.log(BillingPlus.tag, "火车网返回信息:" + result);

			// 请求结束后在主线程继续执行
			billingPlus.mainHandler.post(callback);
		}
	}
