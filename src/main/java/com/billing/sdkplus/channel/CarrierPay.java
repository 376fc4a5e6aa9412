/*
 * Picks a carrier billing SDK from the operator flag returned by DeviceInfo.getOperator and from
 * whether an external-channel asset file is bundled. Flag "1" always uses MmPayChannel. Flag "2"
 * with unicom_channel.txt uses UnicomWoChannel, and flag "3" with egame_channel.txt uses
 * EgameChannel. Every other case falls back to MmPayChannel. init and pay repeat the same
 * decision, so each channel object is created either at init time or lazily on the first pay, and
 * exit does nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.AssetUtil;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

/**
 * 三网运营商计费的渠道，基于ChannelPay抽象类
 */
public class CarrierPay extends ChannelPay {
    private static final String TAG = CarrierPay.class.getName();

    @Override
    public void init(Activity activity) {
        String carrierFlag = DeviceInfo.getOperator(activity);
        // Any flag other than "1", "2" and "3" reaches the MM fallback at the end of the else
        // block, not only "4".
        if (carrierFlag.equals("1")) {
            Logger.debug(TAG, "移动卡或移动本平台，调用MM的初始化！");
            mmPay = new MmPayChannel();
            mmPay.initSdk(activity);
        } else {
            if (carrierFlag.equals("2")) {// 联通卡
                if (AssetUtil
                        .hasAsset(activity, unicomChannelFile)) {
                    // No SDK is created here for this case; UnicomWoChannel is set up by
                    // initUnicomChannel or initMegjbChannel in ChannelPay.
                    return;
                }
                Logger.debug(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用MM的初始化！");
            } else if (carrierFlag.equals("3")) {// 电信卡
                if (AssetUtil
                        .hasAsset(activity,
                                egameChannelFile)) {
                    Logger.debug(TAG, "电信卡爱游戏外放渠道，调用爱游戏的初始化！");

                    egamePay = new EgameChannel();
                    egamePay.initSdk(activity);
                    // Returning skips the MM fallback, so only the EgameChannel SDK is
                    // initialised.
                    return;
                }
                Logger.debug(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用MM的初始化！");
            } else if (carrierFlag.equals("4")) {// 无卡或其它
                Logger.debug(TAG, "无卡或其它，默认调用MM的初始化");
            }
            mmPay = new MmPayChannel();
            mmPay.initSdk(activity);
        }
    }

    @Override
    public void pay(Activity activity, String payCode, String price) {
        ManifestConfig manConfig = new ManifestConfig(activity);
        String carrierFlag = DeviceInfo.getOperator(activity);
        if (carrierFlag.equals("1")) {
            Logger.debug(TAG, "移动卡或移动本平台，调用MM的支付！");
            // mmPay may still be null if init was never called, so it is created on demand.
            if (mmPay == null) {
                mmPay = new MmPayChannel();
            }
            //取MM计费点
            String mmCode = manConfig.getCombinationMmrPropId(payCode);
            //取道具数量（作为购买数量）
            int propNum = Integer.parseInt(manConfig.getPropNum(payCode));
            // The MM charge uses the mapped MM code and takes the configured prop count as the
            // quantity; Integer.parseInt throws NumberFormatException if that count is not an
            // integer string.
            mmPay.payWithCount(activity, mmCode, propNum);
        } else {
            if (carrierFlag.equals("2")) {// 联通卡
                if (AssetUtil
                        .hasAsset(activity, unicomChannelFile)) {
                    Logger.debug(TAG, "联通卡沃商店外放渠道，调用沃商店的支付！");
                    if (unicomPay == null) {
                        unicomPay = new UnicomWoChannel();
                    }
                    //取沃商店计费点编码！
                    String productId = manConfig.getCombinationWoPropId(payCode);
                    // The Wo store call gets the original payCode and price along with the mapped
                    // product id, and the return keeps MM from also charging.
                    unicomPay.payWithProductId(activity, payCode, price, productId);
                    return;
                }
                Logger.debug(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用MM的支付！");
            } else if (carrierFlag.equals("3")) {// 电信卡

                if (AssetUtil
                        .hasAsset(activity,
                                egameChannelFile)) {
                    Logger.debug(TAG, "电信卡爱游戏外放渠道，调用爱游戏的支付！");
                    if (egamePay == null) {
                        egamePay = new EgameChannel();
                    }
                    //取爱游戏计费点编码！
                    String egameCode = manConfig.getCombinationEgamePropId(payCode);
                    manConfig.getPropPrice(payCode);


                    // EgameChannel likewise gets the original payCode and price plus the mapped
                    // code.
                    egamePay.payWithProductId(activity, payCode, price, egameCode);
                    return;
                }
                Logger.debug(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用MM的支付！");
            } else if (carrierFlag.equals("4")) {// 无卡或其它
                Logger.debug(TAG, "无卡或其它，默认调用MM的支付");
            }
            //初始化MM
            if (mmPay == null) {
                mmPay = new MmPayChannel();
            }
            //取MM计费点
            String mmCode = manConfig.getCombinationMmrPropId(payCode);
            //取道具数量（作为购买数量）
            int propNum = Integer.parseInt(manConfig.getPropNum(payCode));
            mmPay.payWithCount(activity, mmCode, propNum);
        }
    }

    @Override
    public void exit(Context context) {
    }
}
