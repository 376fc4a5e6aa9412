/*
 * Exposes ChannelRouter's routing as a final class; init, pay and exit each delegate straight to
 * the superclass without adding anything.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

/**
 * 批量渠道支付
 * 
 */
public final class GenericChannel extends ChannelRouter {

	@Override
	public final void init(Activity context) {
		super.init(context);
	}

	@Override
	public final void pay(Activity context, String payCode, String payPrice) {
		super.pay(context, payCode, payPrice);
	}

	@Override
	public final void exit(Context context) {
		super.exit(context);
	}
}
