/*
 * encrypt and decrypt are inverses. The key is the 16-byte MD5 digest of the password's UTF-8
 * bytes, which makes it an AES-128 key. Each ciphertext is the Base64 of a fresh random 16-byte IV
 * followed by the CBC output, so encrypting the same text twice gives different strings. decrypt
 * takes the IV back from the first 16 bytes.
 */
package com.billing.sdkplus.config;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES加解密：密钥为密码的MD5，密文为随机IV加密文的Base64 */
public class CryptoUtil {

	private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

	private static SecretKeySpec key(String password) throws Exception {
		return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8")), "AES");
	}

	/** 失败时为null */
	public String encrypt(String text, String password) {
		try {
			byte[] iv = new byte[16];
			// A new random IV for every call, stored in front of the ciphertext, so decrypt needs
			// nothing beyond the password.
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(text.getBytes("UTF-8"));
			// Layout: bytes 0 to 15 are the IV and the rest is the padded ciphertext. For example,
			// a 5-byte text pads to one 16-byte block, and the 32 bytes encode to 44 Base64
			// characters.
			byte[] all = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, all, 0, iv.length);
			System.arraycopy(body, 0, all, iv.length, body.length);
			return Base64.encodeToString(all, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 失败时为null */
	public String decrypt(String text, String password) {
		try {
			byte[] all = Base64.decode(text, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			// If the decoded input is shorter than 16 bytes, the IV spec throws inside the try and
			// the method returns null.
			cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(all, 0, 16));
			return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
