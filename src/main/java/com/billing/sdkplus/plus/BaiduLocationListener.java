/*
 * Receives a location fix and stores its province in billingPlus.userId, so userId holds a
 * province name rather than an account id.
 */
package com.billing.sdkplus.plus;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import com.billing.sdkplus.config.Logger;

/**
 * 百度定位回调
 */
public final class BaiduLocationListener implements BDLocationListener {

	private BillingPlus billingPlus;

	public BaiduLocationListener(BillingPlus billingPlus) {

		this.billingPlus = billingPlus;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {

		billingPlus.userId = location.getProvince();
		
		Logger.log(BillingPlus.tag, "获取用户所在省份为" + billingPlus.userId);
		
		// Stopping the client here ends the lookup after the first callback.
		billingPlus.locationClient.stop();
	}
}
