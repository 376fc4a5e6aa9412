/*
 * Makes a random 32-character hex string from a random UUID with its dashes removed.
 */
package com.billing.sdkplus.config;

import java.util.UUID;

/** 一次性随机字符串 */
public class NonceUtil {

	public static String create() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
