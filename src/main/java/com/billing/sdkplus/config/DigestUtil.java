/*
 * Hashes text as UTF-8 with MD5 and renders the 16-byte result as 32 lowercase hex characters.
 */
package com.billing.sdkplus.config;

import java.security.MessageDigest;

/** MD5摘要 */
public class DigestUtil {

	/** UTF-8文本的MD5，32位小写十六进制 */
	public static String digest(String text) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : md5) {
				// Masking with 0xff gives a value from 0 to 255, so each byte prints as exactly
				// two hex digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Checked exceptions for the algorithm or charset are rethrown unchecked, so a caller
			// never gets a partial digest.
			throw new RuntimeException(e);
		}
	}
}
