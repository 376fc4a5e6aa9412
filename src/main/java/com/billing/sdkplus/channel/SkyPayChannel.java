/*
 * Charges through SkyPayServer, but only after a successful init. init creates the
 * PayResultHandler and initialises the server only when the phone reports a subscriber id, and it
 * records the result in initResult. pay reads the prop id, description and merchant settings from
 * the manifest config, signs an order with a fresh id, and passes the assembled order string to
 * startActivityAndPay. When initResult is not 0, pay reports failure "1" at once instead.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.config.NonceUtil;
import com.billing.sdkplus.plus.BillingPlus;
import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

/**
 * 斯凯支付方式的实现
 */
public class SkyPayChannel extends ChannelPay {

    private static final String logTag = SkyPayChannel.class.getName();
    /**
     * Created in init and registered with SkyPayServer as the result listener.
     */
    private PayResultHandler listener;
    /**
     * Set only in init when a subscriber id exists. pay uses it only when initResult is 0, which
     * can happen only after init has set it.
     */
    private SkyPayServer skyPayServer;
    private String merchantId;
    private String merchantPasswd;
    private String appId;
    private String appName;
    private String payPointNum;
    private String orderDesc;
    /**
     * Stays -1 when no subscriber id is available, because init is then skipped. pay charges only
     * when this is 0.
     */
    private int initResult = -1;

    private String buildSignedOrder(String price, String payType,
            String payPointNum, String orderDesc, String merchantId,
            String merchantPasswd, String appId, String appName,
            String payMethod, String systemId, String channelId, String gameType) {
        String orderId = NonceUtil.create()
                + SystemClock.elapsedRealtime();

        // 生成一个签好名的订单
        SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
        skyPaySignerInfo.setMerchantPasswd(merchantPasswd);
        skyPaySignerInfo.setMerchantId(merchantId);
        skyPaySignerInfo.setAppId(appId);
        skyPaySignerInfo.setAppName(appName);
        skyPaySignerInfo.setPayType(payType);
        skyPaySignerInfo.setPrice(price);
        skyPaySignerInfo.setOrderId(orderId);

        // 生成SDK输入的订单。
        return "payMethod=" + payMethod + "&systemId=" + systemId + "&"
                + "channelId=" + channelId + "&" + "payPointNum=" + payPointNum
                + "&gameType=" + gameType
                + "&" + skyPayServer.getSignOrderString(skyPaySignerInfo)
                + "&orderDesc=" + orderDesc;
    }

    // 有SIM卡时初始化斯凯付费实例
    @Override
    public final void init(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSubscriberId returns null when no SIM is present; in that case init is skipped and
        // initResult stays -1.
        String imsi = tm.getSubscriberId();
        if (imsi != null) {
            listener = new PayResultHandler(activity);
            skyPayServer = SkyPayServer.getInstance();
            // Only a return of 0 counts as success, and pay checks for this exact value.
            initResult = skyPayServer.init(listener);
        }
        if (0 == initResult) {
            Logger.log(logTag, "斯凯付费实例初始化成功！");
        } else {
            Logger.log(logTag, "斯凯付费实例初始化失败！");
        }
    }

    @Override
    public final void pay(Activity activity, String payCode,
            String price) {

        // 初始化成功时才进行计费
        if (0 == initResult) {

            ManifestConfig config = new ManifestConfig(activity);
            String payPointNum = config.getPropId(payCode);
            String orderDesc = config.getPropDesc(payCode);
            String guchuanMerchantId = config.getGuchuanMerchantId();
            String guchuanMerchantPwd = config.getGuchuanMerchantPwd();
            String guchuanAppId = config.getGuchuanAppId();
            String guchuanAppName = config.getGuchuanAppName();
            // The order id combines a NonceUtil nonce with the time since boot, so each call signs
            // a new id.
            String orderId = NonceUtil.create()
                    + SystemClock.elapsedRealtime();

            // 生成一个签好名的订单
            SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
            skyPaySignerInfo.setMerchantPasswd(guchuanMerchantPwd);
            skyPaySignerInfo.setMerchantId(guchuanMerchantId);
            skyPaySignerInfo.setAppId(guchuanAppId);
            skyPaySignerInfo.setAppName(guchuanAppName);
            skyPaySignerInfo.setPayType("1");
            // price is signed here. The same value is reported back as the price when
            // init has failed.
            skyPaySignerInfo.setPrice(price);
            // The order string then joins fixed payMethod, systemId, channelId and gameType
            // fields, payPointNum, the signed part from getSignOrderString, and orderDesc last,
            // separated by &.
            skyPaySignerInfo.setOrderId(orderId);
            // 生成SDK输入的订单。
            String signedOrder = "payMethod=sms&systemId=300021&" + "channelId=1_zhiyifu_&" + "payPointNum=" + payPointNum
                    + "&gameType=0"
                    + "&" + skyPayServer.getSignOrderString(skyPaySignerInfo)
                    + "&orderDesc=" + orderDesc;

            // 调用付费接口，传入当前Activity和签好名的订单。
            int rc = skyPayServer.startActivityAndPay(activity, signedOrder);
            // rc is only logged; this branch sends no result to BillingPlus.callback, whatever its
            // value.
            if (0 == rc) {
                Logger.log(logTag, "接口斯凯付费调用成功");
            } else {
                Logger.log(logTag, "接口斯凯付费调用失败");
            }
        } else {
            // Reached when init was skipped for lack of a subscriber id or when SkyPayServer.init
            // returned nonzero. Failure "1" goes to both the callback and reportPayResult.
            Logger.log(logTag, "计费失败");
            BillingPlus.callback.doPayResult("1", price, payCode);
            reportPayResult(activity, "1");
        }
    }

    @Override
    public final void exit(Context context) {
    }
}
