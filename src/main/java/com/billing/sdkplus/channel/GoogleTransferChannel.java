/*
 * Passes init, pay and exit straight to the CarrierPay parent with the same arguments, logging one
 * line before each call. Any change to carrier billing in CarrierPay therefore applies here
 * unchanged.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;

/**
* 谷歌转换SDK方式的实现，直接调用三网的逻辑
*/
public final class GoogleTransferChannel extends CarrierPay {

    private static final String logTag = TencentAgChannel.class.getName();

    @Override
    public final void init(Activity context) {
        Logger.log(logTag, "谷歌转换SDK调用三网的初始化");
        // 交给父类实现
        super.init(context);
    }

    @Override
    public final void pay(Activity activity, String payCode,
            String price) {
        Logger.log(logTag, "谷歌转换SDK调用三网的支付");
        // 直接调用三网的计费逻辑
        super.pay(activity, payCode, price);
    }

    @Override
    public final void exit(Context context) {
        Logger.log(logTag, "谷歌转换SDK调用三网的退出");
        super.exit(context);
    }
}
