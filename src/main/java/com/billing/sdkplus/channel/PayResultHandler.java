/*
 * Parses a payment notification string that arrives as message what 1000, and maps it to the
 * shared result codes. Each result is reported through BillingPlus.callback and
 * SkyPayChannel.reportPayResult. Price and pay code are not in the message; they are read back
 * from ChannelConfig storage under "active_type", so they must be saved before the payment starts.
 * Messages with any other what value report nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.store.ChannelConfig;
import com.billing.sdkplus.plus.BillingPlus;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收天翼支付回调
 * 
 */
class PayResultHandler extends Handler {

	private Activity activity;//上下文
    private static String TAG = PayResultHandler.class.getName();
    private static String msgCodeKey = "msg_code";
    private static String errorCodeKey = "error_code";
    private static String payStatusKey = "pay_status";
    private ChannelConfig payHelper;

    public PayResultHandler(Activity ctx) {
        this.activity = ctx;
    }

    /**
     *
     * @param msg 支付结果
     *  msg.what  code值
     *  msg.obj  支付结果通知消息
     *  消息格式为： msg_code=100&error_code=999&pay_status=POD&token=xxxxxxxx
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 根据天翼的回调判断支付结果,需要告诉客户付款成功或者失败
        if (payHelper == null) {
            payHelper = new ChannelConfig();
        }
        // These values are read for every message, before the what value is checked.
        String payPrice = ChannelConfig.read(activity, "payPrice", "active_type");
        String payCode = ChannelConfig.read(activity, "mPaycode", "active_type");
        if(msg.what == 1000){
            String temp = (String) msg.obj;
            Logger.log(TAG,msg.obj.toString());
            Map<String,String> temMap = new HashMap<String,String>();
            // Splitting on either "&" or "=" gives keys and values in turn, so
            // "msg_code=100&pay_status=102" becomes msg_code, 100, pay_status, 102, and these are
            // paired two at a time into temMap. An odd token count makes temps[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            String[] temps = temp.split("&|=");
            for (int i = 0;i < temps.length;i+=2){
                temMap.put(temps[i], temps[i + 1]);
            }
            int msg_code = Integer.parseInt(temMap.get(msgCodeKey));
            // With msg_code 100 the pay status decides the result; any other msg_code is judged by
            // error_code alone.
            if(msg_code == 100){
                int payStatusStr = Integer.parseInt(temMap.get(payStatusKey));
                if(temMap.get(payStatusKey) != null){
                    // Only 101 (failure, "1") and 102 (success, "0") report anything. For example,
                    // "msg_code=100&pay_status=102" reports "0", and any other status reports
                    // nothing.
                    switch (payStatusStr){
                        case 101:
                            // 计费失败
                            Logger.log(TAG, "计费失败");
                            BillingPlus.callback.doPayResult("1", payPrice, payCode);
                            SkyPayChannel.reportPayResult(activity, "1");
                            break;
                        case 102:
                            // 计费成功
                            Logger.log(TAG, "计费成功");
                            BillingPlus.callback.doPayResult("0", payPrice, payCode);
                            SkyPayChannel.reportPayResult(activity, "0");
                            break;
                        default:
                            break;
                    }
                }
            }else{
                int errorCodeStr = Integer.parseInt(temMap.get(errorCodeKey));
                // 503 is the only error code reported as a cancel ("2"); every other error code
                // reports failure ("1").
                if(errorCodeStr == 503){
                    // 计费取消
                    Logger.log(TAG, "计费取消");
                    BillingPlus.callback.doPayResult("2", payPrice, payCode);
                    SkyPayChannel.reportPayResult(activity, "2");
                }else{
                    // 计费失败
                    Logger.log(TAG, "计费失败");
                    BillingPlus.callback.doPayResult("1", payPrice, payCode);
                    SkyPayChannel.reportPayResult(activity, "1");
                }
            }
        }
    }

}
