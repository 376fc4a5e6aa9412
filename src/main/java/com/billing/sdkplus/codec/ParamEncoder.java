/*
 * Encodes one request payload. The key repeats over the payload, so byte i is combined with key
 * byte i mod key length. Example: "ab" with key "k" gives bytes 0x0A 0x09, which encode to "Cgk=".
 */
package com.billing.sdkplus.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** 请求参数编码：UTF-8字节与密钥字节循环异或，再做URL安全Base64（不换行） */
public class ParamEncoder {

	public static String encode(String payload, String key) {
		byte[] data = payload.getBytes(StandardCharsets.UTF_8);
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < data.length; i++) {
			data[i] ^= k[i % k.length];
		}
		return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
