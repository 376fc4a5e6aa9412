/*
 * Two string helpers: slicing a key out of a digest, and matching a regex against the whole text.
 */
package com.billing.sdkplus.config;

import java.util.regex.Pattern;

/** 文本工具 */
public class TextUtil {

	/** 由32位摘要取中间16位作为加密密钥 */
	public static String toKey(String digest) {
		// Takes characters 8 through 23, so a 32-character MD5 hex digest yields a 16-character
		// key. Input shorter than 24 characters throws StringIndexOutOfBoundsException.
		return digest.substring(8, 24);
	}

	public static boolean matches(String text, String regex) {
		// matches() needs the whole text to match, not just part of it, and the pattern is
		// compiled again on every call.
		return Pattern.compile(regex).matcher(text).matches();
	}
}
