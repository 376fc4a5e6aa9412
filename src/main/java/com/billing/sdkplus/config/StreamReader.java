/*
 * Reads an input stream to its end and decodes the bytes as UTF-8, returning null on an I/O error.
 */
package com.billing.sdkplus.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** 读取输入流为UTF-8文本 */
public class StreamReader {

	/** 读取失败时为null */
	public String readStream(InputStream in) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// All bytes are gathered before decoding, so a multi-byte character split across two
			// 4096-byte reads still decodes intact.
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
