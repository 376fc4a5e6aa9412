/*
 * Holds one whitelist entry: a province name and the operator types allowed there, which are
 * handed out as a list.
 */
package com.billing.sdkplus.entity;

import java.util.Arrays;
import java.util.List;

/** 白名单项：省份名称及其支持的运营商 */
public class ProvinceOperator {
	private String provinceName;
	private String[] operTypes;

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setOperTypes(String[] operTypes) {
		this.operTypes = operTypes;
	}

	public List<String> getOperators() {
		// Arrays.asList wraps the stored array as a fixed-size view, so add or remove throws. A
		// null array makes this call throw.
		return Arrays.asList(operTypes);
	}
}
