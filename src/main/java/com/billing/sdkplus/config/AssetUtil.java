/*
 * Two asset checks. hasAsset opens the named file and closes it, only to learn whether it exists.
 * isInChannelList reads the file as UTF-8 and compares each trimmed line with the channel id from
 * ManifestConfig. Any read failure, including a missing file, is logged and counts as not listed.
 */
package com.billing.sdkplus.config;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** assets文件工具 */
public class AssetUtil {

	public static boolean hasAsset(Context context, String fileName) {
		try {
			context.getAssets().open(fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** manifest中的渠道号是否为该assets文件中的一行 */
	public static boolean isInChannelList(Context context, String fileName) {
		// A null channel id never equals a line, so it always yields false.
		String channelId = new ManifestConfig(context).getChannelId();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// Only the file's lines are trimmed; spaces in the channel id itself stop it
					// matching.
					if (line.trim().equals(channelId)) {
						return true;
					}
				}
			} finally {
				// The reader is closed in finally, even when a match returns early.
				reader.close();
			}
		} catch (IOException e) {
			Logger.log(AssetUtil.class.getName(), "读取" + fileName + "失败");
		}
		return false;
	}
}
