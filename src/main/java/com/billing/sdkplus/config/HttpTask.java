/*
 * Runs one GET on a background thread and hands the body to a ResponseCallback on the main thread,
 * calling onFailure when nothing could be read.
 */
package com.billing.sdkplus.config;

import android.os.AsyncTask;

import com.billing.sdkplus.callback.ResponseCallback;

import java.net.HttpURLConnection;
import java.net.URL;

/** 异步GET请求，结果交给ResponseCallback */
public class HttpTask extends AsyncTask<String, Void, String> {
	private ResponseCallback callback;

	/**
	 * The callback is stored before execute because onPostExecute reads it. An AsyncTask runs only
	 * once, so each request needs a new HttpTask.
	 */
	public void request(ResponseCallback callback, String url) {
		this.callback = callback;
		execute(url);
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// readStream returns null when reading fails, and onPostExecute treats that as a
			// failure too.
			return new StreamReader().readStream(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			callback.onResponse(result);
		} else {
			callback.onFailure();
		}
	}
}
