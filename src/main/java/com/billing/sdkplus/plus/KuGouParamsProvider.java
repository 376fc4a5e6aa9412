/*
 * Supplies fixed dynamic parameters to KGPlatform.init. The server id is always 1, and the role
 * name, both extensions and createNewOrderId are always empty strings.
 */
package com.billing.sdkplus.plus;

import com.kugou.game.sdk.api.common.DynamicParamsProvider;

/**
 * 酷狗平台动态参数提供类
 */
final class KuGouParamsProvider implements DynamicParamsProvider {

	KuGouParamsProvider(KuGouSdkManager kuGouSdkManager) {
	}

	@Override
	public final int getServerId() {
		return 1;
	}

	@Override
	public final String getRoleName() {
		return "";
	}

	@Override
	public final String getExtension2() {
		return "";
	}

	@Override
	public final String getExtension1() {
		return "";
	}

	@Override
	public final String createNewOrderId() {
		return "";
	}

}
