/*
 * Base class for billing channels: subclasses supply init, pay and exit, while static helpers
 * shared by all channels start a payment Activity, record a payment outcome and show the quick-pay
 * confirmation dialog. Outcomes use the codes "0" for success, "1" for failure and "2" for cancel.
 * reportPayResult and handlePayResult read the pending purchase back from ChannelConfig instead of
 * taking it from their arguments. The static quickPayState is shared with PayConfirmListener, so
 * that page chain "17" asks for confirmation twice.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.billing.sdkplus.config.AssetUtil;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.stats.ExitHelper;
import com.billing.sdkplus.stats.PayStatsTask;
import com.billing.sdkplus.store.ChannelConfig;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

/**
 * 各渠道计费的抽象类
 */
public abstract class ChannelPay {
    private static final String TAG = ChannelPay.class.getName();
    //联通外放渠道文件
    static String unicomChannelFile = "unicom_channel.txt";
    /**
     * A bundled egame_channel.txt, checked with AssetUtil.hasAsset, routes flag "3" to
     * EgameChannel; unicomChannelFile does the same for flag "2".
     */
    static String egameChannelFile = "egame_channel.txt";

    /**
     * Starts at 1. PayConfirmListener sets it to 2 on the first confirm for page chain "17" with
     * operator "2", and showPayDialog then shows the short second prompt.
     */
    protected static int quickPayState = 1;
    //四网爱游戏计费渠道类
    protected EgameChannel egamePay;
    //四网沃商店计费渠道类
    protected UnicomWoChannel unicomPay;
    //四网MM计费渠道类
    protected MmPayChannel mmPay;
    //四网其他计费渠道类
    protected CmgameChannel handlerPay;

    /**
     * 开放给子类初始化的接口
     *
     * @param activity
     */
    public abstract void init(Activity activity);

    /**
     * 开放给子类支付的接口
     *
     * @param activity
     * @param payCode
     * @param price
     */
    public abstract void pay(Activity activity, String payCode, String price);

    /**
     * 开放给子类退出的接口
     *
     * @param context
     */
    public abstract void exit(Context context);

    /**
     * 支付动作
     *
     * @param activity
     * @param payCode
     * @param price
     * @param cls
     */
    public static void startPayActivity(Activity activity, String payCode,
                                        String price, Class<?> cls) {
        // The intent names cls explicitly, so cls must be an Activity declared in the app
        // manifest, or startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        intent.putExtra("mPaycode", payCode);
        intent.putExtra("payPrice", price);
        activity.startActivity(intent);
    }

    /**
     * 支付结果统计
     *
     * @param activity
     * @param result
     */
    public static void reportPayResult(Activity activity, String result) {
        // All five values come from ChannelConfig's "active_type" store, so the report describes
        // whatever purchase was last saved there, not anything passed to this call.
        ChannelConfig config = new ChannelConfig();
        final String gameID = config.read(activity, "gameId",
                "active_type");
        String mPaycode = config.read(activity, "mPaycode",
                "active_type");
        String payPrice = config.read(activity, "payPrice",
                "active_type");
        String sdkId = config.read(activity, "sdkId",
                "active_type");
        //获取渠道号
        String channelCode = config.read(activity, "channelCode",
                "active_type");
        //成功
        if ("0".equals(result)) {
            // Success is reported three ways: to ExitHelper, through a PayStatsTask built from the
            // stored values and run with execute, and as an AdWords conversion.
            ExitHelper.reportPaySuccess(activity, mPaycode, payPrice);

            new PayStatsTask("4", gameID, channelCode, mPaycode,
                    payPrice, "0", sdkId, "0", activity).execute();

            ManifestConfig manConfig = new ManifestConfig(activity);
            String trackId = manConfig.getGoogleTrackId();
            String trackLabel = manConfig.getGoogleTrackLabel1();
            // The conversion is sent only when both the tracking id and the label from
            // ManifestConfig are non-empty; it passes the value "0" and marks the conversion
            // repeatable.
            if (!"".equals(trackId) && !"".equals(trackLabel)) {
                Logger.debug(TAG, "谷歌转换跟踪付费确认统计");
                AdWordsConversionReporter.reportWithConversionId(activity,
                        trackId, trackLabel, "0", true);
            }
            //取消
        } else if ("2".equals(result)) {
            ExitHelper.reportPayCancel(activity, mPaycode, payPrice);
            //失败
        } else if ("1".equals(result)) {
            // Only "0", "1" and "2" are handled; any other result string reports nothing.
            ExitHelper.reportPayFail(activity, mPaycode, payPrice);
        }
    }

    /**
     * 支付结果处理
     *
     * @param activity
     * @param result
     * @param orderID
     */
    public static void handlePayResult(Activity activity, String result,
                                       String orderID) {
        ChannelConfig config = new ChannelConfig();
        final String gameID = config.read(activity, "gameId",
                "active_type");
        String mPaycode = config.read(activity, "mPaycode",
                "active_type");
        String payPrice = config.read(activity, "payPrice",
                "active_type");
        String sdkId = config.read(activity, "sdkId",
                "active_type");
        //获取渠道号
        String channelCode = config.read(activity, "channelCode",
                "active_type");
        //成功
        if ("0".equals(result)) {
            ExitHelper.reportPaySuccess(activity, mPaycode, payPrice);

            new PayStatsTask("4", gameID, channelCode, mPaycode,
                    payPrice, "0", sdkId, "0", activity).execute();

            ManifestConfig manConfig = new ManifestConfig(activity);
            String trackId = manConfig.getGoogleTrackId();
            String trackLabel = manConfig.getGoogleTrackLabel1();
            if (!"".equals(trackId) && !"".equals(trackLabel)) {
                Logger.debug(TAG, "谷歌转换跟踪付费确认统计");
                AdWordsConversionReporter.reportWithConversionId(activity,
                        trackId, trackLabel, "0", true);
            }
            //取消
        } else if ("2".equals(result)) {
            ExitHelper.reportPayCancel(activity, mPaycode, payPrice);
            //失败
        } else if ("1".equals(result)) {
            // A non-null, non-empty orderID selects reportPayFailWithOrder; null or "" falls back
            // to the plain failure report.
            if (orderID != null && !"".equals(orderID)) {
                ExitHelper.reportPayFailWithOrder(activity, mPaycode, payPrice, orderID);
            } else {
                ExitHelper.reportPayFail(activity, mPaycode, payPrice);
            }
        }
    }

    /**
     * 初始化联通卡沃商店外放渠道
     *
     * @param activity
     */
    public final void initUnicomChannel(Context activity) {
    	/*判断是否是联通卡沃商店，如果是就初始化。*/
        if (DeviceInfo.getOperator(activity).equals("2")) {
            // Both operator flag "2" and the bundled unicom asset are required; otherwise
            // unicomPay is left as it was.
            if (AssetUtil.hasAsset(activity,
                    unicomChannelFile)) {
                Logger.debug(TAG, "联通卡沃商店外放渠道，调用沃商店的初始化！");
                unicomPay = new UnicomWoChannel();
                unicomPay.initSdk(activity);
            }
        }
    }

    /**
     * 加载megjb库并初始化联通卡沃商店外放渠道
     *
     * @param activity
     */
    public final void initMegjbChannel(Context activity) {
    	/*判断是否是联通卡沃商店，如果是就初始化。*/
        Logger.debug(TAG, "和游戏megjb加载");
        // The native library loads before any operator check, so it is loaded for every carrier.
        // If it is missing, UnsatisfiedLinkError stops the method before any Wo store init.
        System.loadLibrary("megjb");
        if (DeviceInfo.getOperator(activity).equals("2")) {
            if (AssetUtil.hasAsset(activity,
                    unicomChannelFile)) {
                Logger.debug(TAG, "联通卡沃商店外放渠道，调用沃商店的初始化！");
                unicomPay = new UnicomWoChannel();
                unicomPay.initSdk(activity);
            }
        }
    }


    /**
     * 显示确认计费的对话框
     *
     * @param activity
     * @param payCode
     * @param productName
     * @param mPaycode
     * @param price
     * @param pageChain
     */
    public static void showPayDialog(Activity activity,
                                     final String payCode, final String productName, final String mPaycode,
                                     final String price, final String pageChain) {
        // The layout and every view id are looked up by resource name at run time, so the host app
        // must ship resources named kkkwan_quick_pay, kkkwan_title, kkkwan_content, kkkwan_cancel
        // and kkkwan_buy.
        View view = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier("kkkwan_quick_pay",
                        "layout", activity.getPackageName()),
                null);
        // 创建自定义样式dialog
        Dialog payDialog = new AlertDialog.Builder(activity).create();
        // show() runs before setContentView because AlertDialog installs its own content when
        // first shown; setting the custom view afterwards replaces that content.
        payDialog.show();
        payDialog.setContentView(view);

        // This listener fires when the dialog is cancelled, for example by the back key; plain
        // dismiss() calls, such as the one made after confirming, do not trigger it.
        payDialog.setOnCancelListener(new QuickPayCancelListener(pageChain, activity, price, payCode));
        TextView titleView = view.findViewById(activity.getResources()
                .getIdentifier("kkkwan_title", "id", activity.getPackageName()));
        TextView contentView = view.findViewById(activity.getResources()
                .getIdentifier("kkkwan_content", "id", activity.getPackageName()));
        ManifestConfig manConfig = new ManifestConfig(activity);
        //自定义确认计费的描述
        String conStr = manConfig.getConfirmContent();
        //通道标识，联通采取特殊处理
        String flag = manConfig.getDefaultOper();
        //联通外放渠道第二次确认时显示简化提示
        if (pageChain.equals("17") && flag.equals("2")
                && quickPayState == 2) {
            // The short prompt appears only on the second pass: page chain "17", ManifestConfig
            // default operator "2" and quickPayState already 2.
            titleView.setText("是否确定购买？");
            contentView.setText("相关问题请咨询客服: 400-000-0000");
        } else {
            // Price is in hundredths: "600" gives a title ending ",价格6元". Integer division drops
            // the remainder, so "150" shows 1, and a non-numeric price throws
            // NumberFormatException.
            titleView.setText(mPaycode + ",价格"
                    + Integer.valueOf(price.trim()) / 100 + "元");
            //设置自定义的计费描述
            if (conStr != null && !conStr.equals("")) {
                contentView.setText(conStr);
            } else {
                //默认描述
                contentView.setText("本次支付运营商代收，支付完成后会收到运营商游戏点数充值短信，此为正常短信。");
            }
        }

        Button btnPayCancel = view.findViewById(activity.getResources()
                .getIdentifier("kkkwan_cancel", "id", activity.getPackageName()));
        btnPayCancel.setOnClickListener(new QuickPayDismissListener(payDialog));

        Button btnPayConfirm = view.findViewById(activity.getResources()
                .getIdentifier("kkkwan_buy", "id", activity.getPackageName()));
        // The confirm handler gets the dialog so it can dismiss it after handing the purchase to
        // the page chain's channel.
        btnPayConfirm.setOnClickListener(new PayConfirmListener(pageChain, activity, price, productName, mPaycode, payCode, flag, payDialog));
    }

}
