/*
 * Sends one stats record to the server as a form post in the background. The constructor puts all
 * eight fields into the map, and doInBackground posts them and logs the reply.
 */
package com.billing.sdkplus.stats;

import android.content.Context;
import android.os.AsyncTask;

import com.billing.sdkplus.config.HttpClient;
import com.billing.sdkplus.config.Logger;

import java.util.HashMap;
import java.util.Map;

/** 统计上报任务：type 1首次激活，2再次启动，3支付请求，4支付成功，5自定义事件 */
public class PayStatsTask extends AsyncTask<Void, Void, String> {
	private static final String TAG = PayStatsTask.class.getName();
	private static final String STATS_URL = "http://sdk.example/?ct=pc_stats&ac=report";
	private Map<String, Object> params = new HashMap<String, Object>();

	public PayStatsTask(String type, String gameId, String channelCode, String payCode, String price,
			String eventId, String sdkId, String eventName, Context context) {
		// Every field is always sent, and HttpClient uses String.valueOf, so a null argument goes
		// out as the text "null".
		params.put("type", type);
		params.put("game_id", gameId);
		params.put("channel_id", channelCode);
		params.put("pay_code", payCode);
		params.put("price", price);
		params.put("event_id", eventId);
		params.put("sdk_id", sdkId);
		params.put("event_name", eventName);
	}

	@Override
	protected String doInBackground(Void... args) {
		// The reply, or null on failure, is only logged and returned, because onPostExecute is not
		// overridden.
		String result = HttpClient.request(STATS_URL, params, null);
		Logger.log(TAG, "统计上报" + params + "返回:" + result);
		return result;
	}
}
