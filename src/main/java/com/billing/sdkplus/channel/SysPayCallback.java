/*
 * Turns result codes from the sys payment SDK into the game's three outcomes: "0" for success, "2"
 * for cancel and "1" for every other code. The SDK result carries no price or pay code, so both
 * are read back from ChannelConfig under the "active_type" group when the result arrives. Success
 * and cancel are reported through YinheChannel.reportPayResult. Failures go to
 * YinheChannel.handlePayResult with a comma-joined detail string.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.android.sys.SysCallbackListener;
import com.android.sys.item.SysInfo;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.store.ChannelConfig;
import com.billing.sdkplus.plus.BillingPlus;

final class SysPayCallback extends SysCallbackListener<SysInfo> {

    /**
     * The activity is used both to read the stored order values and to build the failure detail.
     */
    private Activity activity;

    private final String tag = this.getClass().getName();
    /**
     * The store is created on the first result and then reused for later results on this callback.
     */
    private ChannelConfig payStore;

    public SysPayCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Applies the same mapping as callback, driven by the result code alone.
     */
    private void handleResultCode(int resultCode) {
        if (payStore == null)
            payStore = new ChannelConfig();

        // These values come from the store at this moment, so they are whatever was last saved
        // under these keys.
        String price = payStore.read(activity, "payPrice", "active_type");// 下单金额
        String mPaycode = payStore.read(activity, "mPaycode", "active_type");

        if (resultCode == 0) {
            Logger.log(tag, "计费成功");
            BillingPlus.callback.doPayResult("0", price, mPaycode);
            YinheChannel.reportPayResult(activity, "0");
        } else if (8001 == resultCode) {
            Logger.log(tag, "取消支付！");
            BillingPlus.callback.doPayResult("2", price, mPaycode);
            YinheChannel.reportPayResult(activity, "2");
        } else {
            // These branches only choose the log text, and every code here, listed or not, leads
            // to the same failure report below.
            if (8002 == resultCode) {
                Logger.log(tag, "网络异常");
            } else if (8007 == resultCode) {
                Logger.log(tag, "计费点无效");
            } else if (8008 == resultCode) {
                Logger.log(tag, "计费点暂停");
            } else if (8005 == resultCode) {
                Logger.log(tag, "渠道无效");
            } else if (8006 == resultCode) {
                Logger.log(tag, "渠道暂停");
            } else if (8003 == resultCode) {
                Logger.log(tag, "商品无效");
            } else if (8004 == resultCode) {
                Logger.log(tag, "商品暂停");
            } else if (8010 == resultCode) {
                Logger.log(tag, "商品id错误");
            } else if (8009 == resultCode) {
                Logger.log(tag, "无可用支付方式");
            } else if (8011 == resultCode) {
                Logger.log(tag, "订单号为空");
            } else if (8012 == resultCode) {
                Logger.log(tag, "订单时间为空");
            } else if (8013 == resultCode) {
                Logger.log(tag, "签名错误");
            } else if (8014 == resultCode) {
                Logger.log(tag, "开发商已调整计费策略，请重新操作");
            } else {
                Logger.log(tag, "其他异常");
            }
            Logger.log(tag, "计费失败");
            BillingPlus.callback.doPayResult("1", price, mPaycode);
            // For example, channel id C, operator code 3 and result 8007 give the detail
            // "C,3,8007".
            String msg = new ManifestConfig(activity).getChannelId() + ","
                    + DeviceInfo.getOperator(activity)
                    + "," + resultCode;
            YinheChannel.handlePayResult(activity, "1", msg);
        }
    }

    /**
     * The SDK calls this method. The info argument is never read, so the outcome depends only on
     * resultCode and the stored values.
     */
    @Override
    public void callback(int resultCode, Object info) {
        if (payStore == null)
            payStore = new ChannelConfig();

        String price = payStore.read(activity, "payPrice", "active_type");// 下单金额
        String mPaycode = payStore.read(activity, "mPaycode", "active_type");

        // Only 0 counts as success and only 8001 as cancel. All other values, including negative
        // ones, fall to the failure branch.
        if (resultCode == 0) {
            Logger.log(tag, "计费成功");
            BillingPlus.callback.doPayResult("0", price, mPaycode);
            YinheChannel.reportPayResult(activity, "0");
        } else if (8001 == resultCode) {
            Logger.log(tag, "取消支付！");
            BillingPlus.callback.doPayResult("2", price, mPaycode);
            YinheChannel.reportPayResult(activity, "2");
        } else {
            if (8002 == resultCode) {
                Logger.log(tag, "网络异常");
            } else if (8007 == resultCode) {
                Logger.log(tag, "计费点无效");
            } else if (8008 == resultCode) {
                Logger.log(tag, "计费点暂停");
            } else if (8005 == resultCode) {
                Logger.log(tag, "渠道无效");
            } else if (8006 == resultCode) {
                Logger.log(tag, "渠道暂停");
            } else if (8003 == resultCode) {
                Logger.log(tag, "商品无效");
            } else if (8004 == resultCode) {
                Logger.log(tag, "商品暂停");
            } else if (8010 == resultCode) {
                Logger.log(tag, "商品id错误");
            } else if (8009 == resultCode) {
                Logger.log(tag, "无可用支付方式");
            } else if (8011 == resultCode) {
                Logger.log(tag, "订单号为空");
            } else if (8012 == resultCode) {
                Logger.log(tag, "订单时间为空");
            } else if (8013 == resultCode) {
                Logger.log(tag, "签名错误");
            } else if (8014 == resultCode) {
                Logger.log(tag, "开发商已调整计费策略，请重新操作");
            } else {
                Logger.log(tag, "其他异常");
            }
            Logger.log(tag, "计费失败");
            // The game is told "1" before the detail string is built, so it hears of the failure
            // even if building that string throws.
            BillingPlus.callback.doPayResult("1", price, mPaycode);
            String msg = new ManifestConfig(activity).getChannelId() + ","
                    + DeviceInfo.getOperator(activity)
                    + "," + resultCode;
            YinheChannel.handlePayResult(activity, "1", msg);
        }
    }

}
