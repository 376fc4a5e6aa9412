/*
 * Maps the DwPay SDK's integer result to the library's string result codes: 0 becomes "0" for
 * success, 206 becomes "2" for cancel, and every other value becomes "1" for failure. Each branch
 * logs, then passes the code with the captured price and product id to BillingPlus.callback and to
 * ChannelPay.reportPayResult.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.plus.BillingPlus;
import com.jni.game.DwPayInterface;

/**
 * 支付结果回调
 */
final class DwPayCallback implements DwPayInterface {

    private String price;
    private String productId;
    private Activity callerActivity;

    DwPayCallback(String price, String productId,
            Activity callerActivity) {
        this.price = price;
        this.productId = productId;
        this.callerActivity = callerActivity;
    }

    @Override
    public final void dwGamePayResult(int resultCode, String msg, Object mExtra) {
        if (resultCode == 0) {
            Logger.log(DwPayChannel.logTag, "计费成功");
            BillingPlus.callback.doPayResult("0", price, productId);
            ChannelPay.reportPayResult(callerActivity, "0");
        } else if (206 == resultCode) {
            Logger.log(DwPayChannel.logTag, "计费取消");
            BillingPlus.callback.doPayResult("2", price, productId);
            ChannelPay.reportPayResult(callerActivity, "2");
        } else {
            Logger.log(DwPayChannel.logTag, "计费失败");
            BillingPlus.callback.doPayResult("1", price, productId);
            ChannelPay.reportPayResult(callerActivity, "1");
        }
    }

}
