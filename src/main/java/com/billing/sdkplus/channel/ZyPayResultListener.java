package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.plus.BillingPlus;
import com.gametowin.cn.helper.ZYIPayResultListener;

/**
 * Reports each ZY outcome to the host as "0" success, "1" failure or "2" cancel, then calls
 * reportPayResult.
 */
final class ZyPayResultListener extends ZYIPayResultListener {
    private String productId;
    private String payCode;
    private Activity activity;
    private ZyPayChannel owner;

    ZyPayResultListener(ZyPayChannel owner, String productId, String payCode,
            Activity activity) {
        // Fields take their values crosswise from the parameters. The first string ends up in
        // payCode, the second in productId.
        this.payCode = productId;
        this.productId = payCode;
        this.activity = activity;
    }

    @Override
    public void onCanceled(String arg0) {
        Logger.log(ZyPayChannel.TAG, "取消支付");
        BillingPlus.callback.doPayResult("2", payCode, productId);
        ChannelPay.reportPayResult(activity, "2");
    }

    @Override
    public void onFailed(String arg0) {
        Logger.log(ZyPayChannel.TAG, "计费失败");
        BillingPlus.callback.doPayResult("1", payCode, productId);
        ChannelPay.reportPayResult(activity, "1");
    }

    @Override
    public void onSuccess(String arg0) {
        Logger.log(ZyPayChannel.TAG, "计费成功");
        BillingPlus.callback.doPayResult("0", payCode, productId);
        ChannelPay.reportPayResult(activity, "0");
    }
}
