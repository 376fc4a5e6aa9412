/*
 * Hands MM billing to an inner MmPayChannel: init builds it along with its listeners, and pay
 * looks up the product id and count in the manifest by pay code.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.ManifestConfig;

public final class MmChannel extends ChannelPay {

    private MmPayChannel mmChannel;

    @Override
    public void init(Activity activity) {
        mmChannel = new MmPayChannel();
        mmChannel.initSdk(activity);
    }

    @Override
    public void pay(Activity activity, String payCode, String price) {
        ManifestConfig manifestConfig = new ManifestConfig(activity);

        String propId = manifestConfig.getPropId(payCode);
        // parseInt throws NumberFormatException when the configured count is missing or not a
        // whole number, before any payment starts.
        int propNumber = Integer.parseInt(manifestConfig.getPropNum(payCode));

        // Without init, this new channel has no listeners, so the payment is reported as
        // cancelled.
        if (null == mmChannel) {
            mmChannel = new MmPayChannel();
        }
        mmChannel.payWithCount(activity, propId, propNumber);
    }

    @Override
    public void exit(Context context) {
    }
}
