/*
 * Holds one key and passes each text along with that key to CryptoUtil's encrypt, so callers need
 * not supply the key every time.
 */
package com.billing.sdkplus.config;

/** 以给定密钥加密文本 */
public class SecretCipher {
	private String key;

	public SecretCipher(String key) {
		this.key = key;
	}

	public String encrypt(String text) {
		return new CryptoUtil().encrypt(text, key);
	}
}
