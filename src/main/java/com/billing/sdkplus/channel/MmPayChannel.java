/*
 * Wraps the MM purchase SDK. initSdk registers the app with the SDK and builds the two listeners,
 * and payWithCount places an order through them. Results reach the game through those listeners,
 * or directly as a cancellation when initSdk has not run on this instance.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

import mm.purchasesdk.Purchase;

public class MmPayChannel extends ChannelPay {

    private static final String TAG = MmPayChannel.class.getName();

    /**
     * Only initSdk sets these two fields, and payWithCount refuses to order while either one is
     * null.
     */
    private MmPurchaseListener orderCallback;
    private PayMessageHandler initListener;

    @Override
    public void init(Activity activity) {
        this.initSdk(activity);
    }

    @Override
    public void pay(Activity activity, String payCode, String price) {
        ManifestConfig manifestConfig = new ManifestConfig(activity);
        payWithCount(activity, manifestConfig.getPropId(payCode),
                Integer.valueOf(manifestConfig.getPropNum(payCode)).intValue());
    }

    public void payWithCount(Activity activity, String propId, int propNumber) {
        // The cancellation is reported with an empty price and pay code, since this class stores
        // nothing about the order.
        if (null == orderCallback || null == initListener) {
            Logger.log(TAG, "MM回调监听为空");
            reportPayResult(activity, "2");
            BillingPlus.callback.doPayResult("2", "", "");
            return;
        }

        Logger.log(TAG, "道具购买数量：" + propNumber);
        try {
            Purchase purchase = Purchase.getInstance();

            // The count goes in as the third argument, and the remaining arguments are fixed to
            // "0" and false for every order.
            purchase.order(activity, propId, propNumber, 0 + "", false,
                    orderCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "支付异常");
            // Reported as an SDK failure, so the game gets "1" with the stored price and pay code.
            initListener.obtainMessage(10002, e.toString()).sendToTarget();
        }
    }

    @Override
    public void exit(Context context) {
    }

    public void initSdk(Activity activity) {
        ManifestConfig manifestConfig = new ManifestConfig(activity);
        String appId = manifestConfig.getMmrAppId();
        String appkey = manifestConfig.getMmrAppKey();
        int appVersion = manifestConfig.getMmrTheme();
        // The listeners are created before the try block, so payWithCount can still order even if
        // setAppInfo or init throws below.
        initListener = new PayMessageHandler(activity);// 创建初始化回调监听器
        orderCallback = new MmPurchaseListener(initListener);// 创建订单回调监听器
        Purchase purchase = Purchase.getInstance();
        try {
            purchase.setAppInfo(appId, appkey, appVersion);// 设置appid appkey 版本号
            purchase.init(activity, orderCallback);// 初始化
            Logger.log(TAG, "初始化MM渠道成功");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "初始化MM渠道异常");
        }
    }
}
