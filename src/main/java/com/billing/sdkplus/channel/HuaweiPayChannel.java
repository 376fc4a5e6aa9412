/*
 * Charges through the Commplatform SDK and keeps each pending order in BuyInfoStore, which
 * checkUnfinishedOrders later queries. init reads the app id and key from the manifest config and
 * calls Commplatform.Init. pay builds a BuyInfo, saves it, and then calls UniPay with a
 * PayProcessCallback; a nonzero return removes the saved order and reports failure at once.
 * checkUnfinishedOrders queries each stored order's serial with an OrderCheckListener, or reports
 * "22" when no order is stored.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.store.BuyInfoStore;
import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.BuyInfo;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * 华为支付SDK方式的实现
 */
public class HuaweiPayChannel extends ChannelPay {

    static final String logTag = HuaweiPayChannel.class.getName();

    /**
     * 中断后继续订单验证
     */
    private void checkPayResult(Context context, final BuyInfo mBuyInfo) {
        Commplatform.getInstance().SearchPayResultInfo(mBuyInfo.getSerial(),
                context, new OrderCheckListener(this, context, mBuyInfo));
    }

    /**
     * 产生序列号
     */
    private static byte[] newSerialBytes() {
        long i = System.currentTimeMillis() + 123456;
        SecureRandom sr;
        byte[] bt = new byte[48];

        try {
            sr = SecureRandom.getInstance("SHA1PRNG");
            sr.setSeed(i);
            sr.nextBytes(bt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        Log.i(logTag, "getSecurityRandom = " + bt.toString());
        return bt;
    }

    @Override
    public final void init(Activity activity) {
        ManifestConfig config = new ManifestConfig(activity);

        // 获取应用Id
        int appId = config.getHuaweiAppId();
        // 获取应用key
        String appKey = config.getHuaweiAppKey();

        AppInfo appInfo = new AppInfo();
        // 设置appid
        appInfo.setAppId(appId);
        // 设置app验签key
        appInfo.setAppKey(appKey);
        // 设置上下文
        appInfo.setCtx(activity);
        // app版本检查状态
        appInfo.setVersionCheckStatus(0);
        // 初始化
        Logger.log(logTag, "华为SDK初始化");
        Commplatform.getInstance().Init(0, appInfo,
                new HuaweiInitCallback(this));
    }

    @Override
    public final void pay(Activity activity, final String payCode,
            final String price) {
        // 从配置获取商品名称
        ManifestConfig config = new ManifestConfig(activity);
        // The name comes from the config by payCode. The BuyInfo below holds the price in yuan:
        // "600" becomes 6.0 and "650" becomes 6.5.
        String productName = config.getPropName(payCode);

        // 计费点
        final BuyInfo mBuyInfo = new BuyInfo();
        // 设置应用订单号
        mBuyInfo.setSerial(newSerialBytes().toString());
        // 设置商品id
        mBuyInfo.setProductId(payCode);
        // 设置商品名称
        mBuyInfo.setProductName(productName);
        // 设置商品价格
        mBuyInfo.setProductPrice(Double.parseDouble(price) / 100);
        // 设置商品原始价格
        mBuyInfo.setProductOrginalPrice(Double.parseDouble(price) / 100);
        // 设置商品描述
        mBuyInfo.setDescription("");
        // 设置数量
        mBuyInfo.setCount(1);

        // 保存交易信息
        final String serial = mBuyInfo.getSerial();
        // The order is stored before UniPay is called, so an interrupted payment still leaves a
        // record. serial was read first so the same value can remove it.
        BuyInfoStore.save(activity, mBuyInfo);

        // 进入支付界面
        Logger.log(logTag, "进行华为支付" + ",serial:" + mBuyInfo.getSerial()
                + ",productId:" + mBuyInfo.getProductId() + ",productName:"
                + mBuyInfo.getProductName() + ",productPrice:"
                + mBuyInfo.getProductPrice() + ",amount:"
                + mBuyInfo.getCount());

        // The callback receives the same serial that was stored, together with price and payCode.
        int res = Commplatform.getInstance().UniPay(mBuyInfo, activity,
                new PayProcessCallback(this, price, payCode, activity, serial));
        // A nonzero UniPay return removes the stored order and reports failure "1" to
        // BillingPlus.callback only; ChannelPay.reportPayResult is not called on this path.
        if (res != 0) {
            BuyInfoStore.removeOrder(activity, serial);
            BillingPlus.callback.doPayResult("1", price, payCode);
        }
    }

    @Override
    public final void exit(Context context) {
    }

    /**
     * 检测中断订单，继续计费，完成订单
     * @param activity 当前Activity
     */
    public final void checkUnfinishedOrders(final Activity activity) {
        // Null and empty lists are treated alike: both produce code "22" with an empty message.
        ArrayList<BuyInfo> unFinishBuyInfo = BuyInfoStore.getAll(activity);

        if (unFinishBuyInfo != null && unFinishBuyInfo.size() > 0) {
            for (BuyInfo mBuyInfo : unFinishBuyInfo) {
                // Each stored order gets its own query and OrderCheckListener; nothing in this
                // loop removes orders.
                Commplatform.getInstance().SearchPayResultInfo(
                        mBuyInfo.getSerial(), activity,
                        new OrderCheckListener(this, activity, mBuyInfo));
            }
        } else {
            Logger.log(logTag, "check COM_TABLE_NO_ORDER");
            BillingPlus.callback.checkPayResult("22", "");
        }
    }
}
