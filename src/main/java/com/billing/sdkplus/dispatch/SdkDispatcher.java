/*
 * Asks the server which SDK type this game and channel should use and stores the answer in
 * SharedPreferences. It then always hands control to the router's initSdk on the main thread,
 * whether or not the query succeeded. The network call runs on its own thread so the caller is not
 * blocked, and getSdkType reads the stored value back later.
 */
package com.billing.sdkplus.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.billing.sdkplus.channel.ChannelRouter;
import com.billing.sdkplus.config.HttpClient;
import com.billing.sdkplus.config.JsonUtil;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.store.ChannelConfig;

import java.util.HashMap;
import java.util.Map;

/** 向服务器查询本游戏渠道使用的SDK类型（"28"和游戏，其余MM），保存后在主线程初始化 */
public class SdkDispatcher {
	private static final String TAG = SdkDispatcher.class.getName();
	private static final String DISPATCH_URL = "http://sdk.example/?ct=pc_index&ac=sdk_type";

	public static void requestInit(final ChannelRouter router, final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				// The game and channel ids from ManifestConfig are the only two POST fields.
				ManifestConfig config = new ManifestConfig(activity);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("game_id", config.getGameId());
				params.put("channel_id", config.getChannelId());
				String result = HttpClient.request(DISPATCH_URL, params, null);
				Logger.log(TAG, "SDK类型返回信息:" + result);
				try {
					// The stored type changes only when the reply's code is "0". On a null reply,
					// any other code or a parse error the previously saved value stays, so
					// getSdkType may return an older type or "".
					if (result != null && "0".equals(HttpClient.getCode(result))) {
						String data = JsonUtil.getString(result, "data");
						ChannelConfig.save(activity, "sdk_type", JsonUtil.getString(data, "sdk_type"), "sdk_dispatch");
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.log(TAG, "SDK类型解析失败!");
				}
				// Posting to the main looper runs initSdk on the UI thread after the save has
				// finished, so the router can read the new type.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						router.initSdk(activity);
					}
				});
			}
		}.start();
	}

	/** 保存的SDK类型，没有时为"" */
	public static String getSdkType(Context context) {
		return ChannelConfig.read(context, "sdk_type", "sdk_dispatch");
	}
}
