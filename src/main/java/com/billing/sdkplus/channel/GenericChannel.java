package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

/**
 * 批量渠道支付
 * 
 */
public final class GenericChannel extends ChannelRouter {

	/**
	 * Every override only delegates to ChannelRouter; final stops a subclass from changing the
	 * routing again.
	 */
	@Override
	public final void init2(Activity context) {
		super.init2(context);
	}

	@Override
	public final void pay2(Activity context, String payCode, String payPrice) {
		super.pay2(context, payCode, payPrice);
	}

	@Override
	public final void exit2(Context context) {
		super.exit2(context);
	}
}
