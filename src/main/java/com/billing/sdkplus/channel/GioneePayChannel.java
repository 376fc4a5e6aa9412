/*
 * Routes each payment either to the carrier billing of the CarrierChannel parent or to the
 * GamePlatform SDK. init starts BillingPlus's shared LocationClient and requests a location, runs
 * the parent init, and then initialises the GamePlatform plugin. pay routes by the configured
 * price, the operator code and a province and operator whitelist. The whitelist outcome is cached
 * in whitelisted and whitelistMissed, so the lookup runs at most once per instance.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.entity.ProvinceOperator;
import com.billing.sdkplus.plus.BillingPlus;
import com.gionee.game.offlinesdk.GamePlatform;
import com.gionee.game.offlinesdk.OrderInfo;

import java.util.Random;

import org.json.JSONException;

/**
 * GioneeSDK方式的实现
 */
public class GioneePayChannel extends CarrierChannel {

    static final String logTag = GioneePayChannel.class.getName();

    /**
     * 是否在白名单
     */
    private boolean whitelisted;

    /**
     * 是否已判定未匹配到白名单
     */
    private boolean whitelistMissed;

    /**
     * 判断用户是否在白名单内
     */
    private boolean matchWhitelist(ManifestConfig config, String province,
            String operator) {
        try {
            // The text passed as province, which is the user id, must contain an entry's province
            // name; the operator must then equal one of that entry's operators exactly.
            for (ProvinceOperator item : config.getProvinceOperators()) {
                if (province.contains(item.getProvinceName())) {
                    Logger.log(logTag, "匹配到白名单省份：" + item.getProvinceName());
                    for (String operatorItem : item.getOperators()) {
                        if (operator.equals(operatorItem)) {
                            Logger.log(logTag, "匹配到运营商:" + operatorItem);
                            // 用户在白名单内
                            whitelisted = true;
                            return true;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log(logTag, "数据格式错误!");
        }
        Logger.log(logTag, "未匹配到白名单省份或运营商！");
        // Set on any non-match, including a JSON error, so later payments skip the lookup.
        whitelistMissed = true;
        return false;
    }

    private static void initLocation() {

        // 设置LocationClientOption运行参数
        LocationClientOption option = new LocationClientOption();
        // 高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 坐标类型gcj02
        option.setCoorType("gcj02");
        option.setScanSpan(0);
        // 返回的定位结果包含地址信息
        option.setIsNeedAddress(true);
        // 打开GPS
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);

        BillingPlus.getInstance().getLocationClient().setLocOption(option);
        BillingPlus.getInstance().getLocationClient().start();
        BillingPlus.getInstance().getLocationClient().requestLocation();
    }

    @Override
    public final void init(Activity context) {
        initLocation();
        Logger.log(logTag, "基地三网初始化");
        // 交给父类实现
        super.init(context);

        Logger.log(logTag, "GioNee onCreate");
        GamePlatform mGamePlatform = GamePlatform.getInstance();

        // The init result is only logged by GioneeInitCallback; pay does not check it.
        mGamePlatform.initPlugin(context,
                new GioneeInitCallback(this));

    }

    @Override
    public final void pay(Activity activity, String payCode,
            String price) {
        String userId = BillingPlus.getInstance().getUserId();
        ManifestConfig config = new ManifestConfig(activity);
        String operator = DeviceInfo.getOperator(activity);

        // 读取配置中的价格
        int productPrice = Integer.valueOf(config.getPropPrice(payCode).trim());
        String amount = "" + productPrice / 100;

        // 不在白名单内、价格低于30元且有卡时调用三网支付，否则走金立支付
        if (!whitelisted
                && productPrice < 3000
                && !operator.equals("4")
                && (userId == null || whitelistMissed || !matchWhitelist(config,
                        userId, operator))) {
            // Reached when all of these hold: not whitelisted, productPrice below 3000, an
            // operator code other than "4", and a null user id or a whitelist miss. matchWhitelist
            // runs only when the earlier tests pass and no miss is cached. For example, a
            // configured 2500 with operator "1" and no user id comes here, while 3000 goes to
            // GamePlatform.
            Logger.log(logTag, "调用三网支付");
            super.pay(activity, payCode, price);
        } else {
            Logger.log(logTag,
                    "价格大于30或者白名单省份和运营商或者手机处于无卡状态调用金立支付");
            // The CP order number is the current time in milliseconds plus a random 0 to 999,
            // written as decimal text.
            OrderInfo orderInfo = new OrderInfo();
            orderInfo
                    .setCpOrderNum(""
                            + (System.currentTimeMillis() + new Random()
                                    .nextInt(1000)));

            orderInfo.setProductName(config.getPropName(payCode));
            orderInfo.setTotalFee(amount);
            orderInfo.setPayMethod(1);
            orderInfo.setUserId(DeviceInfo.getMobileCode(activity));
            GamePlatform.getInstance().pay(activity, orderInfo, new GioneePayCallback(activity, payCode, price));
        }
    }

    @Override
    public final void exit(Context context) {
        super.exit(context);
    }
}
