/*
 * Static helpers that read device facts through Android services. getOperator turns the SIM
 * operator code into a one-digit string, which the channel classes compare with "1" or put into
 * failure messages. getMobileCode prefers the telephony device id and falls back to ANDROID_ID.
 * getAppVersion reads this package's versionName. getIpAddress scans the network interfaces for
 * the first usable IPv4 address.
 */
package com.billing.sdkplus.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** 设备信息：SIM卡运营商、设备码、应用版本、IP地址 */
public class DeviceInfo {

	/** "1"中国移动，"2"中国联通，"3"中国电信，"4"无卡或其它 */
	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getSimOperator gives MCC plus MNC digits, e.g. "46001" gives "2". An empty string or any
		// code not listed falls through to "4".
		String op = tm.getSimOperator();
		if (op == null) {
			return "4";
		} else if (op.equals("46000") || op.equals("46002") || op.equals("46004") || op.equals("46007") || op.equals("46008")) {
			return "1";
		} else if (op.equals("46001") || op.equals("46006") || op.equals("46009")) {
			return "2";
		} else if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
			return "3";
		}
		return "4";
	}

	/** 设备码：IMEI，取不到时用ANDROID_ID */
	public static String getMobileCode(Context context) {
		String code = null;
		// getDeviceId can throw, for example without the phone state permission. The exception is
		// printed, and the ANDROID_ID fallback below is used instead.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			code = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (code == null || code.equals("")) {
			code = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return code;
	}

	/**
	 * Unlike the other helpers, this one lets NameNotFoundException reach the caller.
	 */
	public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	/** 本机第一个非回环IPv4地址，没有时为null */
	public static String getIpAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					// Returns at the first match in interface order, so with several interfaces
					// the result depends on that order; loopback and IPv6 addresses are skipped.
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
