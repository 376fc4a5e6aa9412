/*
 * Maps the ZY SDK's three callbacks onto the game's result codes: success to "0", failure to "1"
 * and cancel to "2". Each callback also reports the same code through ChannelPay.reportPayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.plus.BillingPlus;
import com.gametowin.cn.helper.ZYIPayResultListener;

final class ZyPayResultListener extends ZYIPayResultListener {
    private String payCode;
    private String price;
    private Activity activity;

    /**
     * Price and pay code are kept as given at pay time and returned unchanged with every result.
     */
    ZyPayResultListener(ZyPayChannel owner, String price, String payCode,
            Activity activity) {
        this.price = price;
        this.payCode = payCode;
        this.activity = activity;
    }

    /**
     * All three callbacks ignore the SDK's message argument.
     */
    @Override
    public void onCanceled(String arg0) {
        Logger.log(ZyPayChannel.TAG, "取消支付");
        BillingPlus.callback.doPayResult("2", price, payCode);
        ChannelPay.reportPayResult(activity, "2");
    }

    @Override
    public void onFailed(String arg0) {
        Logger.log(ZyPayChannel.TAG, "计费失败");
        BillingPlus.callback.doPayResult("1", price, payCode);
        ChannelPay.reportPayResult(activity, "1");
    }

    @Override
    public void onSuccess(String arg0) {
        Logger.log(ZyPayChannel.TAG, "计费成功");
        BillingPlus.callback.doPayResult("0", price, payCode);
        ChannelPay.reportPayResult(activity, "0");
    }
}
