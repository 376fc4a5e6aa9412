/*
 * A plain holder of one locally stored user's nine String fields; it has no behaviour, and every
 * field starts null.
 */
package com.billing.sdkplus.account;

/** 本地保存的用户信息 */
public class LocalUser {
	public String channelId;
	public String gameId;
	public String gameVersion;
	public String mobileCode;
	public String operate;
	public String userId;
	public String userName;
	public String phone;
	public String pwd;
}
