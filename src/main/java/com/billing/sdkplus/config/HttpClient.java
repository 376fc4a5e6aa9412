/*
 * Sends URL-encoded form posts and reads the reply as text, turning every failure into a null
 * result. It also pulls the "code" field out of a JSON reply so callers can check the reply's
 * status.
 */
package com.billing.sdkplus.config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** HTTP表单请求 */
public class HttpClient {

	/** POST表单字段（UTF-8），返回响应内容，任何失败为null */
	public static String request(String url, Map<String, Object> params, Map<String, String> headers) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// A null params map sends an empty body. Each value passes through String.valueOf, so
			// a null value is sent as the text "null".
			if (params != null) {
				for (Map.Entry<String, Object> e : params.entrySet()) {
					// The ampersand goes before every pair but the first, e.g. {a=1, b=2} becomes
					// a=1&b=2, in the map's iteration order.
					if (body.length() > 0) body.append('&');
					body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			// Both timeouts are 15 seconds; a timeout throws and comes back as null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Custom headers are set after Content-Type, so a caller's own Content-Type replaces
			// the default.
			if (headers != null) {
				for (Map.Entry<String, String> h : headers.entrySet()) {
					conn.setRequestProperty(h.getKey(), h.getValue());
				}
			}
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// For an error status (400 and above) getInputStream throws, so error replies also
			// come back as null.
			return new StreamReader().readStream(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Disconnect runs on success and failure alike, after the reply has been read in full.
			if (conn != null) conn.disconnect();
		}
	}

	/** 返回JSON中的"code" */
	public static String getCode(String json) throws JSONException {
		// getString throws JSONException when the text is not JSON or has no "code".
		return new JSONObject(json).getString("code");
	}
}
