/*
 * Acts as the single entry point a game calls for payment, exit, statistics and activity lifecycle
 * events, passing each to one ChannelPay chosen from a manifest sdk id and to platform helpers
 * chosen from a separate manifest platform id. onLoad, given the Application, validates config,
 * reads platformId, selects the channel and loads its native or platform libraries. onCreate then
 * stores the static PlusCallback and runs initChannel, either directly or, when isTrainNetChannel
 * is true, later through AccessWanThread. initChannel saves the game, channel and sdk ids to
 * ChannelConfig, and doPay and staticsExtrasEvents read them back for their PayStatsTask reports.
 * Results reach the game through the static callback, so onCreate must run with a non-null
 * callback before pay, check or widget calls.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.kuwo.login.KuwoLoginSdk;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.paysdk.SDKCore;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.baidu.location.LocationClient;
import com.billing.sdkplus.callback.PlusCallback;
import com.billing.sdkplus.channel.AnzhiChannel;
import com.billing.sdkplus.channel.CarrierChannel;
import com.billing.sdkplus.channel.CarrierPay;
import com.billing.sdkplus.channel.Channel4399;
import com.billing.sdkplus.channel.ChannelPay;
import com.billing.sdkplus.channel.ChannelRouter;
import com.billing.sdkplus.channel.CmgameChannel;
import com.billing.sdkplus.channel.DefaultPayChannel;
import com.billing.sdkplus.channel.DuokuPayChannel;
import com.billing.sdkplus.channel.DwPayChannel;
import com.billing.sdkplus.channel.EgameChannel;
import com.billing.sdkplus.channel.FourNetChannel;
import com.billing.sdkplus.channel.TencentAgChannel;
import com.billing.sdkplus.channel.GenericChannel;
import com.billing.sdkplus.channel.GioneePayChannel;
import com.billing.sdkplus.channel.GoogleTransferChannel;
import com.billing.sdkplus.channel.HuaweiPayChannel;
import com.billing.sdkplus.channel.Joy7Channel;
import com.billing.sdkplus.channel.LenovoChannel;
import com.billing.sdkplus.channel.LeYiFuChannel;
import com.billing.sdkplus.channel.MiChannel;
import com.billing.sdkplus.channel.MmChannel;
import com.billing.sdkplus.channel.MmPayChannel;
import com.billing.sdkplus.channel.ShoumengChannel;
import com.billing.sdkplus.channel.Sms3KChannel;
import com.billing.sdkplus.channel.SkyPayChannel;
import com.billing.sdkplus.channel.ThreeNetChannel;
import com.billing.sdkplus.channel.UcChannel;
import com.billing.sdkplus.channel.UnicomChannel;
import com.billing.sdkplus.channel.UnicomWoChannel;
import com.billing.sdkplus.channel.UupayChannel;
import com.billing.sdkplus.channel.YinheChannel;
import com.billing.sdkplus.channel.ZyPayChannel;
import com.billing.sdkplus.channel.BaiduPay;
import com.billing.sdkplus.config.ConfigValidator;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.store.ChannelConfig;
import com.billing.sdkplus.stats.ExitHelper;
import com.billing.sdkplus.stats.PayStatsTask;
import com.chinaMobile.MobileAgent;
import com.duoku.platform.single.DKPlatform;
import com.gionee.game.offlinesdk.AppInfo;
import com.gionee.game.offlinesdk.GamePlatform;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.kugou.game.sdk.api.single.KGPlatform;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import mobi.shoumeng.sdk.billing.BillingSDK;

/**
 * Holds one lazily created instance, reached through getInstance. The channel, ids and location
 * client live in instance fields, while callback is static and shared.
 */
public class BillingPlus {

    /**
     * The chosen channel. selectSdk assigns it only while it is null, so the first matching sdk id
     * decides it for this instance; it stays null until a known id is selected.
     */
    ChannelPay sdk;
    /**
     * Set at the end of onLoad's first full pass, whether or not a channel matched, so library and
     * platform loading runs at most once.
     */
    private boolean initialized;
    /**
     * Platform id read from the manifest in onLoad. It picks the platform-specific branches in the
     * lifecycle, exit and pay methods; until onLoad runs it is null, which sends those methods to
     * their default branches.
     */
    private String platformId;
    /**
     * Package-visible; within this file it is only read, by getUserId.
     */
    String userId;
    /**
     * Manifest channel id, set by initChannel before statistics start so StatConfig receives it as
     * the install channel.
     */
    private String channelCode;
    /**
     * Static, so every caller shares it; set by onCreate and used without null checks by startPay,
     * doExit, checkPay, doOtherPay and commonWidgetLoad.
     */
    public static PlusCallback callback;

    /**
     * Created by getInstance under double-checked locking on the class.
     */
    private static BillingPlus instance = null;

    /**
     * Log tag: the fully qualified class name.
     */
    static final String tag = BillingPlus.class.getName();

    /**
     * Registered on locationClient for platforms 44 and 46; it receives this instance.
     */
    private BaiduLocationListener locationListener;

    /**
     * Built only in the load step for platforms 44 and 46, after a channel matched; otherwise
     * null, which onStop checks for.
     */
    LocationClient locationClient;

    /**
     * Created lazily on the first activity's main looper in runAfterNetworkPermission and reused
     * on later calls.
     */
    Handler mainHandler;

    /**
     * 初始化渠道和统计，并上报激活
     */
    void initChannel(Activity mActivity) {
        // Called from onCreate, directly or through InitRunnable. The ids are saved first so they
        // persist even if channel setup fails, and the inner try keeps a failed selection or init
        // from skipping the activation report below. The stored type value marks first launch:
        // when absent it is set to "1" and a type "1" report, the AdWords conversion and
        // ExitHelper.onFirstActivate follow; on later launches it is already "1", so a type "2"
        // report and ExitHelper.onActivate run instead.
        try {
            ManifestConfig manifestConfig = new ManifestConfig(mActivity);
            String gameId = manifestConfig.getGameId();
            channelCode = manifestConfig.getChannelId();
            String sdk_id = manifestConfig.getSdkId();

            Logger.debug(tag, "sdk_id=" + sdk_id);

            ChannelConfig.save(mActivity, "gameId", gameId, "active_type");
            ChannelConfig.save(mActivity, "channelCode", channelCode, "active_type");
            ChannelConfig.save(mActivity, "sdkId", sdk_id, "active_type");

            Logger.debug(tag, "进行SDK选择和初始化，sdk"
                    + "ID=" + sdk_id);
            try {
                // If onLoad already selected a channel this returns true at once and keeps it.
                // Statistics and ExitHelper start before the channel's own init.
                if (this.selectSdk(sdk_id)) {

                    initStatistics(mActivity);
                    ExitHelper.onInit(mActivity);
                    sdk.init(mActivity);
                    Logger.debug(tag, "初始化成功！");

                } else {
                    Logger.debug(tag, "未匹配到SDK，初始化失败！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug(tag, "SDK选择失败！");
            }

            String type = ChannelConfig.read(mActivity, "type", "active_type");

            if ("1".equals(type)) {
                Logger.debug(tag, "type=" + "2");
                new PayStatsTask("2", gameId, channelCode, "0", "0", "0",
                        sdk_id, "0", mActivity).execute();

                ExitHelper.onActivate(mActivity);
            } else {
                // type=1
                ChannelConfig.save(mActivity, "type", "1", "active_type");
                Logger.debug(tag, "type=" + "1");
                new PayStatsTask("1", gameId, channelCode, "0", "0", "0",
                        sdk_id, "0", mActivity).execute();

                // 谷歌转换跟踪激活统计
                String trackId = manifestConfig.getGoogleTrackId();
                String trackLabel = manifestConfig.getGoogleTrackLabel();
                // The conversion is reported only when both track id and label differ from the
                // empty string; a null value from the manifest also passes this test.
                if (!"".equals(trackId) && !"".equals(trackLabel)) {
                    Logger.debug(tag, "谷歌转换跟踪激活统计");
                    AdWordsConversionReporter.reportWithConversionId(
                            mActivity, trackId,
                            trackLabel, "0", true);
                }

                ExitHelper.onFirstActivate(mActivity);
            }

            // 酷我统计
            String appShortName = manifestConfig.getAppShortName();
            // Runs on every launch, first or not, whenever the manifest gives a non-empty short
            // name.
            if (!"".equals(appShortName)) {
                Logger.debug(tag, "酷我统计");
                KuwoLoginSdk.enterGame(mActivity, appShortName);
            }

        } catch (Exception e) {
            // A failure reading the manifest or saving ids ends initialization here with only a
            // log; the game gets no callback.
            e.printStackTrace();
            Logger.debug(tag, "初始化失败！");
        }

    }

    /**
     * 初始化渠道并绑定mta统计
     */
    private void initSdkWithStats(Activity mActivity, String sdk_id) {
        // Does the same selection and init as initChannel's inner block, with the statistics setup
        // written inline instead of calling initStatistics, and without saving ids or reporting
        // activation. A statistics failure is caught on its own so the channel still initializes.
        Logger.debug(tag, "进行SDK选择和初始化，sdk" + "ID=" + sdk_id);
        try {
            if (this.selectSdk(sdk_id)) {
                try {
                    String mtaKey = new ManifestConfig(mActivity)
                            .getMtaKey();

                    StatConfig.setAppKey(mtaKey);
                    StatConfig.setInstallChannel(channelCode);
                    StatConfig.setDebugEnable(false);
                    StatConfig.setAutoExceptionCaught(true);
                    StatService.startStatService(mActivity, mtaKey,
                            "2.0.2");
                } catch (MtaSDkException e) {
                    e.printStackTrace();
                    Logger.debug(tag, "MTA初始化失败！");
                }
                ExitHelper.onInit(mActivity);
                sdk.init(mActivity);
                Logger.debug(tag, "初始化成功！");

            } else {
                Logger.debug(tag, "未匹配到SDK，初始化失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(tag, "SDK选择失败！");
        }
    }

    /**
     * 进行支付，补充统计使用
     */
    final void startPay(Activity mActivity, String mPaycode, String price,
                        String sdk_id) {
        // Reached from doPay, or later from DelayedPayRunnable, with the sdk id read back from
        // ChannelConfig. Result code "2" is sent when the activity is null or finishing, or when
        // no channel matches; an exception only logs, with no callback. Example: a finishing
        // activity skips straight to doPayResult("2", price, code).
        try {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (this.selectSdk(sdk_id)) {
                    // A null or empty price reports "1". After pay the method returns without a
                    // callback, so the outcome is reported by the channel.
                    if (price != null && !price.equals("")) {
                        // ExitHelper records the attempt before the channel's pay call starts.
                        ExitHelper.onPay(mActivity, mPaycode, price);
                        sdk.pay(mActivity, mPaycode, price);
                        Logger.debug(tag, "开始支付！");
                        return;
                    } else {
                        Logger.debug(tag, "道具价格为空，支付失败！");
                        callback.doPayResult("1", price, mPaycode);
                        return;
                    }
                } else {
                    Logger.debug(tag, "未匹配到SDK，支付取消！");
                }
            } else {
                Logger.debug(tag, "activity 上下文不存在，支付取消！");
            }
            callback.doPayResult("2", price, mPaycode);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(tag, "SDK支付失败！");
        }
    }

    /**
     * selectSDK后进行子类init
     */
    private void loadSdkLibraries(Application mApplication) {
        // Carries out the same loading steps as onLoad's body, but without validation, the
        // platformId lookup or the initialized guard, so each call repeats the native load and the
        // platform init. platformId must already be set for the second group of branches to match.
        ManifestConfig manifestConfig = new ManifestConfig(mApplication);
        String sdk_id = manifestConfig.getSdkId();
        // For id 28 the native library is loaded before selectSdk, so it is in place before the
        // channel object exists.
        if ("28".equals(sdk_id)) {
            Logger.debug(tag, "和游戏本平台load");
            System.loadLibrary("megjb");
        }

        if (selectSdk(sdk_id)) {
            // 初始化SDK
            if ("24".equals(sdk_id)) {
                Logger.debug(tag, "联通本平台load");
                ((UnicomWoChannel) sdk).initSdk(mApplication);
            } else if ("30".equals(sdk_id)) {
                Logger.debug(tag, "MM三网load");
                sdk.initUnicomChannel(mApplication);
            } else if ("43".equals(sdk_id) || "18".equals(sdk_id)
                    || "33".equals(sdk_id) || "35".equals(sdk_id)
                    || "37".equals(sdk_id)) {
                Logger.debug(tag, "四网load");
                sdk.initMegjbChannel(mApplication);
            } else if ("47".equals(sdk_id) || "45".equals(sdk_id)
                    || "6".equals(sdk_id) || "44".equals(sdk_id)
                    || "36".equals(sdk_id)) {
                Logger.debug(tag, "和游戏三网load");
                sdk.initMegjbChannel(mApplication);
            } else if ("41".equals(sdk_id)) {
                Logger.debug(tag, "UC四网load");
                SDKCore.registerEnvironment(mApplication);
            }

            // 初始化交互工具
            if ("43".equals(platformId)) {
                Logger.debug(tag, "酷狗load");
                KuGouSdkManager.getInstance().onLoad(mApplication);
            } else if ("44".equals(platformId)) {
                Logger.debug(tag, "4399百度定位获取位置");

                // The client is only built and given a listener here. It is exposed through
                // getLocationClient, and onStop stops it for the same platforms.
                locationClient = new LocationClient(
                        mApplication.getApplicationContext()); // 声明LocationClient类
                locationListener = new BaiduLocationListener(this); // 声明一个监听器类
                locationClient.registerLocationListener(locationListener); // 注册监听器
            } else if ("6".equals(platformId)) {
                Logger.debug(tag, "小米load");
                MiAppInfo appInfo = new MiAppInfo();
                String miAppId = manifestConfig.getXiaomiAppId();
                String miAppKey = manifestConfig.getXiaomiAppKey();
                appInfo.setAppId(miAppId);
                appInfo.setAppKey(miAppKey);
                MiCommplatform.Init(mApplication, appInfo);
            } else if ("45".equals(platformId)) {
                Logger.debug(tag, "Oppo load");
                // Only an orientation of exactly "0" gives false; any other value, empty included,
                // is passed as portrait.
                boolean isPortraitGame = !"0".equals(manifestConfig
                        .getOrientation());
                String oppoAppKey = manifestConfig.getOppoAppKey();
                String oppoAppSecret = manifestConfig.getOppoAppSecret();
                GameCenterSDK
                        .init(new GameCenterSettings(true, oppoAppKey,
                                        oppoAppSecret, false, isPortraitGame),
                                mApplication);
            } else if ("46".equals(platformId)) {
                Logger.debug(tag, "金立百度定位获取位置");

                locationClient = new LocationClient(mApplication.getApplicationContext()); // 声明LocationClient类
                locationListener = new BaiduLocationListener(this); // 声明一个监听器类
                locationClient.registerLocationListener(locationListener); // 注册监听器

                Logger.debug(tag, "金立初始化");
                AppInfo appInfo = new AppInfo();
                String gioAppKey = manifestConfig.getGioAppKey();
                String ginPrivateKey = manifestConfig.getGinPrivateKey();
                appInfo.setApiKey(gioAppKey);
                appInfo.setPrivateKey(ginPrivateKey);
                appInfo.setSpecificPayMode();
                GamePlatform.init(mApplication, appInfo);
            }
        }
    }

    /**
     * 火车网渠道在执行前请求公网网络放行
     */
    private void runAfterNetworkPermission(Runnable mRunnable,
                                           Activity mActivity) {
        // The handler is made before the thread starts, on the activity's main looper, and kept
        // for later calls. AccessWanThread gets this instance and the runnable, so the pay or init
        // work runs later, not within this call.
        Logger.debug(tag, "火车网渠道支付前请求公网网络放行");
        if (mainHandler == null) {
            mainHandler = new Handler(mActivity.getMainLooper());
        }

        new AccessWanThread(this, mRunnable).start();
    }

    /**
     * 选择渠道并实例化
     */
    private boolean selectSdk(String sdk) {
        // Maps a manifest sdk id string to one ChannelPay class. An existing channel wins: once
        // sdk is set, every call returns true and ignores the id. An unknown or null id returns
        // false and leaves sdk null, so a later call can try again. Example: "39" creates
        // HuaweiPayChannel, and a second call with "28" still returns true and keeps it.
        boolean result = true;
        if (this.sdk != null) {
            return result;
        }
        if ("25".equals(sdk)) {
            this.sdk = new EgameChannel();
            Logger.debug(tag, "爱游戏" + "SDK实例化");
        } else if ("21".equals(sdk)) {
            this.sdk = new DwPayChannel();
            Logger.debug(tag, "点我" + "SDK实例化");
        } else if ("23".equals(sdk)) {
            this.sdk = new Joy7Channel();
            Logger.debug(tag, "Joy7" + "SDK实例化");
        } else if ("13".equals(sdk)) {
            this.sdk = new LeYiFuChannel();
            Logger.debug(tag, "乐易付" + "SDK实例化");
        } else if ("22".equals(sdk)) {
            this.sdk = new UnicomChannel();
            Logger.debug(tag, "联通手机游戏" + "SDK实例化");
        } else if ("2".equals(sdk)) {
            this.sdk = new MmChannel();
            Logger.debug(tag, "MM弱" + "SDK实例化");
        } else if ("17".equals(sdk)) {
            this.sdk = new YinheChannel();
            Logger.debug(tag, "新银河" + "SDK实例化");
        } else if ("27".equals(sdk)) {
            this.sdk = new ShoumengChannel();
            Logger.debug(tag, "手盟" + "SDK实例化");
        } else if ("26".equals(sdk)) {
            this.sdk = new Sms3KChannel();
            Logger.debug(tag, "电信天翼空间" + "SDK实例化");
        } else if ("24".equals(sdk)) {
            this.sdk = new UnicomWoChannel();
            Logger.debug(tag, "联通沃商店" + "SDK实例化");
        } else if ("9".equals(sdk)) {
            this.sdk = new UupayChannel();
            Logger.debug(tag, "悠悠村" + "SDK实例化");
        } else if ("6".equals(sdk)) {
            this.sdk = new MiChannel();
            Logger.debug(tag, "小米" + "SDK实例化");
        } else if ("12".equals(sdk)) {
            this.sdk = new ZyPayChannel();
            Logger.debug(tag, "掌娱" + "SDK实例化");
        } else if ("28".equals(sdk)) {
            this.sdk = new CmgameChannel();
            Logger.debug(tag, "和游戏" + "SDK实例化");
        } else if ("16".equals(sdk)) {
            this.sdk = new SkyPayChannel();
            Logger.debug(tag, "古川" + "SDK实例化");
        } else if ("30".equals(sdk)) {
            this.sdk = new CarrierPay();
            Logger.debug(tag, "MM三网" + "SDK实例化");
        } else if ("31".equals(sdk)) {
            this.sdk = new DuokuPayChannel();
            Logger.debug(tag, "百度多酷" + "SDK实例化");
        } else if ("32".equals(sdk)) {
            this.sdk = new DefaultPayChannel();
            Logger.debug(tag, "电信爱游戏三网" + "SDK实例化");
        } else if ("18".equals(sdk)) {
            this.sdk = new GenericChannel();
            Logger.debug(tag, "奇虎" + "SDK实例化");
        } else if ("1".equals(sdk)) {
            this.sdk = new MmPayChannel();
            Logger.debug(tag, "MM强" + "SDK实例化");
        } else if ("33".equals(sdk)) {
            this.sdk = new TencentAgChannel();
            Logger.debug(tag, "腾讯AG" + "SDK实例化");
        } else if ("34".equals(sdk)) {
            this.sdk = new GoogleTransferChannel();
            Logger.debug(tag, "谷歌" + "SDK实例化");
        } else if ("35".equals(sdk)) {
            this.sdk = new BaiduPay();
            Logger.debug(tag, "百度" + "SDK实例化");
        } else if ("36".equals(sdk)) {
            this.sdk = new CarrierChannel();
            Logger.debug(tag, "和游戏三网" + "SDK实例化");
        } else if ("37".equals(sdk)) {
            this.sdk = new ChannelRouter();
            Logger.debug(tag, "四网" + "SDK实例化");
        } else if ("38".equals(sdk)) {
            this.sdk = new LenovoChannel();
            Logger.debug(tag, "联想" + "SDK实例化");
        } else if ("39".equals(sdk)) {
            this.sdk = new HuaweiPayChannel();
            Logger.debug(tag, "华为" + "SDK实例化");
        } else if ("41".equals(sdk)) {
            this.sdk = new UcChannel();
            Logger.debug(tag, "UC" + "SDK实例化");
        } else if ("43".equals(sdk)) {
            this.sdk = new FourNetChannel();
            Logger.debug(tag, "酷狗" + "SDK实例化");
        } else if ("44".equals(sdk)) {
            this.sdk = new Channel4399();
            Logger.debug(tag, "4399" + "SDK实例化");
        } else if ("45".equals(sdk)) {
            this.sdk = new ThreeNetChannel();
            Logger.debug(tag, "Oppo" + "SDK实例化");
        } else if ("46".equals(sdk)) {
            this.sdk = new GioneePayChannel();
            Logger.debug(tag, "金立" + "SDK实例化");
        } else if ("47".equals(sdk)) {
            this.sdk = new AnzhiChannel();
            Logger.debug(tag, "安智" + "SDK实例化");
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 程序统计和mta绑定
     */
    private void initStatistics(Activity mActivity) {
        // Starts StatService with the manifest's MTA key and channelCode as install channel, with
        // debug output off and uncaught exceptions captured. channelCode must already be read, as
        // initChannel does before calling this. Only MtaSDkException is caught here; other
        // exceptions reach the caller's handler.
        try {
            String mtaKey = new ManifestConfig(mActivity).getMtaKey();

            StatConfig.setAppKey(mtaKey);
            StatConfig.setInstallChannel(channelCode);
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatService.startStatService(mActivity, mtaKey,
                    "2.0.2");
        } catch (MtaSDkException e) {
            e.printStackTrace();
            Logger.debug(tag, "MTA初始化失败！");
        }
    }

    /**
     * 退出SDK并回调退出结果
     */
    void doExit(Activity mActivity) {
        // sdk must already be selected. Exit is reported as true whatever exit does.
        sdk.exit(mActivity);
        callback.exitResult(true);
    }

    public static BillingPlus getInstance() {
        // The unsynchronized test skips the lock once the instance exists, and the second test
        // inside the lock stops two threads from both creating one. On an exception the current
        // value, possibly null, is returned.
        try {
            if (instance == null) {
                synchronized (BillingPlus.class) {
                    if (instance == null) {
                        instance = new BillingPlus();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(tag, "实例化失败！");
        }

        return instance;
    }

    public final String getUserId() {
        return userId;
    }

    public final LocationClient getLocationClient() {
        // Null unless the platform is 44 or 46 and onLoad selected a channel.
        return locationClient;
    }

    public void checkPay(Activity mActivity) {
        // With no matching sdk id it returns silently, with no callback. For platform 39 the
        // channel is cast to HuaweiPayChannel, which holds only when that class was selected (sdk
        // id 39); every other platform gets checkPayResult("22", "") at once.
        if (!this.selectSdk(new ManifestConfig(mActivity).getSdkId())) {
            return;
        }
        try {
            // 华为渠道
            if ("39".equals(platformId)) {
                Logger.debug(tag, "Huawei Check Pay");
                ((HuaweiPayChannel) sdk).checkUnfinishedOrders(mActivity);
            } else {
                Logger.debug(tag, "Other Check Pay");
                callback.checkPayResult("22", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(tag, "补单失败！");
        }
    }

    public void commonWidgetLoad(Activity mActivity) {
        // 是否有音乐
        boolean isMusicOpen = true;
        // Music depends on the channel only for platform 28; on every other platform it is
        // reported on.
        if ("28".equals(platformId)) {
            Logger.debug(tag, "And Music Set");
            isMusicOpen = CmgameChannel.isMusicOn();
            if (isMusicOpen) {
                Logger.debug(tag, "And Music Open");
            } else {
                Logger.debug(tag, "And Music Close");
            }
        } else {
            Logger.debug(tag, "Other Platform Music Open");
        }

        // 是否有关于按钮
        ManifestConfig mManifestConfig = new ManifestConfig(mActivity);
        boolean isAboutBtnOpen = true;
        // Each manifest switch hides its widget only when it is exactly "0"; any other value,
        // empty included, shows it. The getters must not return null, since equals is called on
        // their results.
        if (mManifestConfig.getAboutBtnState().equals("0")) {
            Logger.debug(tag, "About Btn Hide");
            isAboutBtnOpen = false;
        } else {
            Logger.debug(tag, "About Btn Show");
        }

        // 是否有更多游戏
        boolean isMoreBtnOpen = true;
        if (mManifestConfig.getMoreBtnState().equals("0")) {
            Logger.debug(tag, "More Btn Hide");
            isMoreBtnOpen = false;
        } else {
            Logger.debug(tag, "More Btn Show");
        }

        // 是否有礼包按钮
        boolean isGiftBtnOpen = true;
        if (mManifestConfig.getGiftPkgState().equals("0")) {
            Logger.debug(tag, "Gift Pkg Hide");
            isGiftBtnOpen = false;
        } else {
            Logger.debug(tag, "Gift Pkg Show");
        }

        // 是否有专卖店
        boolean isSellMallOpen = false;
        if (mManifestConfig.getSellMallState().equals("0")) {
            Logger.debug(tag, "Sell Mall Hide");
            isSellMallOpen = false;
        } else {
            Logger.debug(tag, "Sell Mall Show");
            isSellMallOpen = true;
        }

        // All five flags go back in one call, in the order music, about, more, gift, mall.
        callback.commonWidgetLoadResult(isMusicOpen, isAboutBtnOpen,
                isMoreBtnOpen, isGiftBtnOpen, isSellMallOpen);
    }

    public void doOtherPay(Activity mActivity, String mPaycode) {
        Logger.debug(tag, "Do Other Pay");

        // Only an empty-string price fails at once with "1"; a null price goes on to the platform
        // check. Platform 18 hands payment to QihooSdkManager with a QihooPayCallback that holds
        // the price and code; every other platform gets "1".
        ManifestConfig mManifestConfig = new ManifestConfig(mActivity);
        String propPrice = mManifestConfig.getPropPrice(mPaycode);
        if (propPrice != null && "".equals(propPrice)) {
            Logger.debug(tag, "Price is null");
            callback.doOtherPayResult("1", propPrice, mPaycode);
        } else {
            if ("18".equals(platformId)) {
                QihooSdkManager.getInstance().pay(mActivity, mPaycode,
                        new QihooPayCallback(this, propPrice, mPaycode));
            } else {
                Logger.debug(tag, "Other Platform Pay Other Failed");
                callback.doOtherPayResult("1", propPrice, mPaycode);
            }
        }
    }

    public void doPay(Activity mActivity, String mPaycode) {
        try {

            // Order: look up the price, save code and price, send a type "3" stats report, then
            // pay. gameId, channelCode and sdkId come back from ChannelConfig as initChannel saved
            // them, so initChannel must have run first. The local channelCode shadows the field of
            // the same name.
            ManifestConfig manifestConfig = new ManifestConfig(mActivity);
            // 根据code获得价格
            String price = manifestConfig.getPropPrice(mPaycode);

            // Saved as the last pay so that staticsExtrasEvents can attach it to later event
            // reports.
            ChannelConfig.save(mActivity, "mPaycode", mPaycode, "active_type");
            ChannelConfig.save(mActivity, "payPrice", price, "active_type");

            String gameId = ChannelConfig.read(mActivity, "gameId", "active_type");
            String channelCode = ChannelConfig.read(mActivity, "channelCode",
                    "active_type");
            String sdkId = ChannelConfig.read(mActivity, "sdkId", "active_type");

            new PayStatsTask("3", gameId, channelCode, mPaycode, price, "0",
                    sdkId, "0", mActivity).execute();

            // 火车网渠道需要在支付前请求公网网络放行
            if (manifestConfig.isTrainNetChannel()) {

                // Here startPay runs later through DelayedPayRunnable, so doPay returns before
                // payment begins.
                Runnable mRunnable = new DelayedPayRunnable(this, mActivity,
                        mPaycode, price, sdkId);

                runAfterNetworkPermission(mRunnable, mActivity);

            } else {
                // The sdk id passed is the one saved in ChannelConfig, not a fresh manifest read.
                startPay(mActivity, mPaycode, price, sdkId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(tag, "支付失败！");
        }
    }

    public void exit(Activity mActivity) {
        // A channel must match the sdk id, or the method returns with no dialog or callback.
        // Platform-specific exits get callback objects holding this instance and the activity;
        // platform 47 calls azoutGame with no callback here. Platform 28 casts the channel to
        // CmgameChannel, which holds only when that class was selected.
        String sdkId = new ManifestConfig(mActivity).getSdkId();
        if (!this.selectSdk(sdkId)) {
            return;
        }

        try {
            if ("28".equals(platformId)) {
                Logger.debug(tag, "AND Exit");
                ((CmgameChannel) sdk).exitGame(mActivity);
            } else if ("35".equals(platformId) || "31".equals(platformId)) {
                DKPlatform.getInstance().bdgameExit(mActivity,
                        new BaiduExitCallback(this, mActivity));
            } else if ("32".equals(platformId)) {
                EgamePay.exit(mActivity, new EgameExitCallback(this, mActivity));
            } else if ("18".equals(platformId)) {
                QihooSdkManager.getInstance().exit(mActivity,
                        new QihooExitCallback(this, mActivity));
            } else if ("43".equals(platformId)) {
                KGPlatform.exitGame(mActivity, new KuGouExitCallback(this,
                        mActivity));
            } else if ("27".equals(platformId)) {
                BillingSDK.getInstance().onExit(mActivity,
                        new ShouMengExitCallback(this, mActivity));
            } else if ("47".equals(platformId)) {
                AnzhiUserCenter.getInstance().azoutGame();
            } else {
                // Default path: a dialog that back and outside touches cannot dismiss, so the
                // player must pick a button. The positive button goes to ReturnGameClickListener
                // and the negative one to ConfirmExitClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        mActivity).setTitle("确认退出游戏？")
                        .setPositiveButton("返回", new ReturnGameClickListener(this))
                        .setNegativeButton("确认", new ConfirmExitClickListener(this, mActivity)).setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors log at error level here, unlike the debug logging used elsewhere.
            Logger.error(tag, "退出失败！");
        }
    }

    public String getChannelId(Activity mActivity) {
        // Reads the manifest on each call rather than using the stored channelCode.
        return new ManifestConfig(mActivity).getChannelId();
    }

    /**
     * 价格类型：平台ID为9时返回1，否则返回0
     */
    public int getPriceType() {
        // platformId must be set by onLoad first, because equals is called on it directly.
        if (platformId.equals("9")) {
            return 1;
        } else {
            return 0;
        }
    }

    public void moreGame(Activity mActivity) {
        // Platforms 33, 28 and 32 open their own more-games view; any other platform, including a
        // null platformId, shows a long toast.
        if ("33".equals(platformId)) {
            TencentAgSdkManager.getInstance().moreGame();
        } else if ("28".equals(platformId)) {
            Logger.debug(tag, "And MoreGame");
            CmgameChannel.showMoreGames(mActivity);
        } else if ("32".equals(platformId)) {
            Logger.debug(tag, "Egame MoreGame");
            EgamePay.moreGame(mActivity);
        } else {
            Toast.makeText(mActivity, "无更多游戏", Toast.LENGTH_LONG).show();
        }
    }

    public void onCreate(Activity activity, PlusCallback callback) {
        // A null callback ends the method before init or any platform onCreate runs.
        if (callback == null) {
            Logger.debug(tag, "全局回调为空");
            return;
        }
        // Stored in the static field, replacing any earlier callback for every user of the class.
        BillingPlus.callback = callback;

        ManifestConfig manifestConfig = new ManifestConfig(activity);

        // 火车网渠道需要进行网络放行，所以不会立即调用init
        if (manifestConfig.isTrainNetChannel()) {

            // Init is deferred through InitRunnable, but the platform onCreate calls below still
            // run right away, before initChannel.
            Runnable mRunnable = new InitRunnable(this, activity);

            runAfterNetworkPermission(mRunnable, activity);
        } else {
            // 非火车渠道直接调用
            initChannel(activity);
        }

        // 创建SDK时的回调
        if ("33".equals(platformId)) {
            // These hooks key on platformId, so onLoad must run before onCreate for any of them to
            // fire.
            TencentAgSdkManager.getInstance().onCreate(activity);
        } else if ("35".equals(platformId)) {
            BaiduSdkManager.getInstance().onCreate(activity);
        } else if ("18".equals(platformId)) {
            QihooSdkManager.getInstance().onCreate(activity);
        } else if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onCreate");
            UCGameSdk.defaultSdk().lifeCycle(activity,
                    ActivityLifeCycle.LIFE_ON_CREATE);
        } else if ("43".equals(platformId)) {
            KuGouSdkManager.getInstance().onCreate(activity);
        }
    }

    public void onDestroy(Activity mActivity) {
        // ExitHelper.onDestroy runs for every platform before the platform-specific teardown.
        Logger.debug(tag, "MTA onDestroy");

        ExitHelper.onDestroy(mActivity);

        if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onDestroy");
            UCGameSdk.defaultSdk().lifeCycle(mActivity,
                    ActivityLifeCycle.LIFE_ON_DESTROY);
        } else if ("33".equals(platformId)) {
            TencentAgSdkManager.getInstance().onDestroy(mActivity);
        } else if ("35".equals(platformId) || "31".equals(platformId)) {
            Logger.debug(tag, "百度停止悬浮窗");
            // Platforms 35 and 31 share this teardown.
            DKPlatform.getInstance().stopSuspenstionService(mActivity);
        } else if ("18".equals(platformId)) {
            QihooSdkManager.getInstance().onDestroy(mActivity);
        } else if ("43".equals(platformId)) {
            KuGouSdkManager.getInstance().onDestroy();
        }
    }

    public void onLoad(Application mApplication, boolean isDebug) {
        // Validation runs first and returns silently on failure, before the debug flag is set or
        // the Application null check.
        boolean isSuccess = ConfigValidator.validate(mApplication);

        if (!isSuccess) {
            return;
        }

        Logger.setDebug(isDebug);

        if (mApplication == null) {
            Logger.debug(tag, "Application实例为空");
            return;
        } else {
            // 实例化时获取平台
            if (platformId == null || "".equals(platformId)) {

                // platformId is read only when missing, so it keeps its first value across calls.
                platformId = new ManifestConfig(mApplication).getPlatformId();
                Logger.debug(tag, "获取平台ID为" + platformId);
            }
        }

        // The guard makes the loading below run once per instance. It is set even when no channel
        // matches, so a failed match is not retried here.
        if (!initialized) {
            ManifestConfig manifestConfig = new ManifestConfig(mApplication);
            String sdk_id = manifestConfig.getSdkId();
            if ("28".equals(sdk_id)) {
                Logger.debug(tag, "和游戏本平台load");
                // For id 28 the native library loads before the channel is selected.
                System.loadLibrary("megjb");
            }

            // Selecting here, before any activity exists, fixes sdk, so initChannel later finds it
            // already set.
            if (selectSdk(sdk_id)) {
                // 初始化SDK
                if ("24".equals(sdk_id)) {
                    // The cast holds only because selectSdk maps "24" to UnicomWoChannel; if sdk
                    // was already set from another id, this throws ClassCastException.
                    Logger.debug(tag, "联通本平台load");
                    ((UnicomWoChannel) sdk).initSdk(mApplication);
                } else if ("30".equals(sdk_id)) {
                    Logger.debug(tag, "MM三网load");
                    sdk.initUnicomChannel(mApplication);
                } else if ("43".equals(sdk_id) || "18".equals(sdk_id)
                        || "33".equals(sdk_id) || "35".equals(sdk_id)
                        || "37".equals(sdk_id)) {
                    // Two id groups both call initMegjbChannel and differ only in log text; any
                    // matched id outside the listed ones loads nothing.
                    Logger.debug(tag, "四网load");
                    sdk.initMegjbChannel(mApplication);
                } else if ("47".equals(sdk_id) || "45".equals(sdk_id)
                        || "6".equals(sdk_id) || "44".equals(sdk_id)
                        || "36".equals(sdk_id)) {
                    Logger.debug(tag, "和游戏三网load");
                    sdk.initMegjbChannel(mApplication);
                } else if ("41".equals(sdk_id)) {
                    Logger.debug(tag, "UC四网load");
                    SDKCore.registerEnvironment(mApplication);
                }

                // 初始化交互工具
                if ("43".equals(platformId)) {
                    // The platform helpers key on platformId and run only when a channel matched
                    // above.
                    Logger.debug(tag, "酷狗load");
                    KuGouSdkManager.getInstance().onLoad(mApplication);
                } else if ("44".equals(platformId)) {
                    Logger.debug(tag, "4399百度定位获取位置");

                    // The client is built and given its listener here; onStop stops it for the
                    // same platforms.
                    locationClient = new LocationClient(
                            mApplication.getApplicationContext()); // 声明LocationClient类
                    locationListener = new BaiduLocationListener(this); // 声明一个监听器类
                    locationClient.registerLocationListener(locationListener); // 注册监听器
                } else if ("6".equals(platformId)) {
                    Logger.debug(tag, "小米load");
                    MiAppInfo appInfo = new MiAppInfo();
                    String miAppId = manifestConfig.getXiaomiAppId();
                    String miAppKey = manifestConfig.getXiaomiAppKey();
                    appInfo.setAppId(miAppId);
                    appInfo.setAppKey(miAppKey);
                    MiCommplatform.Init(mApplication, appInfo);
                } else if ("45".equals(platformId)) {
                    Logger.debug(tag, "Oppo load");
                    // Only an orientation of exactly "0" gives false; any other value is passed as
                    // portrait.
                    boolean isPortraitGame = !"0".equals(manifestConfig
                            .getOrientation());
                    String oppoAppKey = manifestConfig.getOppoAppKey();
                    String oppoAppSecret = manifestConfig.getOppoAppSecret();
                    GameCenterSDK
                            .init(new GameCenterSettings(true, oppoAppKey,
                                            oppoAppSecret, false, isPortraitGame),
                                    mApplication);
                } else if ("46".equals(platformId)) {
                    Logger.debug(tag, "金立百度定位获取位置");

                    locationClient = new LocationClient(
                            mApplication.getApplicationContext()); // 声明LocationClient类
                    locationListener = new BaiduLocationListener(this); // 声明一个监听器类
                    locationClient.registerLocationListener(locationListener); // 注册监听器

                    Logger.debug(tag, "金立初始化");
                    AppInfo appInfo = new AppInfo();
                    String gioAppKey = manifestConfig.getGioAppKey();
                    String ginPrivateKey = manifestConfig.getGinPrivateKey();
                    appInfo.setApiKey(gioAppKey);
                    appInfo.setPrivateKey(ginPrivateKey);
                    appInfo.setSpecificPayMode();
                    GamePlatform.init(mApplication, appInfo);
                }
            }

            initialized = true;
        }
    }

    public void onNewIntent(Activity mActivity, Intent intent) {
        // Only platforms 41 and 33 react: 33 receives the intent itself, and 41 only the lifecycle
        // event.
        if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onNewIntent");
            UCGameSdk.defaultSdk().lifeCycle(mActivity,
                    ActivityLifeCycle.LIFE_ON_NEW_INTENT);
        } else if ("33".equals(platformId)) {
            TencentAgSdkManager.getInstance().onNewIntent(intent);
        }

    }

    public void onPause(Activity mActivity) {
        Logger.debug(tag, "MTA onPause");

        // StatService.onPause runs for every platform before the platform branch.
        StatService.onPause(mActivity);

        if ("1".equals(platformId) || "2".equals(platformId)
                || "30".equals(platformId)) {
            Logger.debug(tag, "MM onPause");
            try {
                // MobileAgent failures are caught here so they do not propagate out of this pause
                // call.
                MobileAgent.onPause(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug(tag, "MM onPause Error");
            }
        } else if ("35".equals(platformId) || "31".equals(platformId)) {
            BaiduSdkManager.getInstance().onPause(mActivity);
        } else if ("24".equals(platformId)) {
            Logger.debug(tag, "联通onPause");
            com.unicom.dcLoader.Utils.getInstances().onPause(mActivity);
        } else if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onPause");
            UCGameSdk.defaultSdk().lifeCycle(mActivity,
                    ActivityLifeCycle.LIFE_ON_PAUSE);
        } else if ("33".equals(platformId)) {
            TencentAgSdkManager.getInstance().onPause(mActivity);
        } else if ("45".equals(platformId)) {
            Logger.debug(tag, "Oppo onPause");
            GameCenterSDK.getInstance().onPause();
        }
    }

    public void onRestart(Activity mActivity) {
        // Only platform 41 forwards restart.
        if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onRestart");
            UCGameSdk.defaultSdk().lifeCycle(mActivity,
                    ActivityLifeCycle.LIFE_ON_RESTART);
        }
    }

    public void onResume(Activity mActivity) {
        Logger.debug(tag, "MTA onResume");

        // StatService.onResume runs for every platform first. Platforms 33, 35 and 31 are tested
        // before the rest.
        StatService.onResume(mActivity);

        if ("33".equals(platformId)) {
            TencentAgSdkManager.getInstance().onResume(mActivity);
        } else if ("35".equals(platformId) || "31".equals(platformId)) {
            BaiduSdkManager.getInstance().onResume(mActivity);
        } else {
            if ("1".equals(platformId) || "2".equals(platformId)
                    || "30".equals(platformId)) {
                Logger.debug(tag, "MM onResume");
                try {
                    MobileAgent.onResume(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.debug(tag, "MM onResume Error");
                }
            } else if ("27".equals(platformId)) {
                Logger.debug(tag, "手盟onResume");
                // Uses the getInstance overload that takes the activity, while exit uses the
                // no-argument one.
                BillingSDK.getInstance(mActivity).onResume(mActivity);
            } else if ("24".equals(platformId)) {
                Logger.debug(tag, "联通onResume");
                com.unicom.dcLoader.Utils.getInstances().onResume(mActivity);
            } else if ("41".equals(platformId)) {
                Logger.debug(tag, "UC onResume");
                UCGameSdk.defaultSdk().lifeCycle(mActivity,
                        ActivityLifeCycle.LIFE_ON_RESUME);
            } else if ("45".equals(platformId)) {
                Logger.debug(tag, "Oppo onResume");
                GameCenterSDK.getInstance().onResume(mActivity);
            }
        }
    }

    public void onStart(Activity mActivity) {
        // Only platform 41 forwards start.
        if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onStart");
            UCGameSdk.defaultSdk().lifeCycle(mActivity,
                    ActivityLifeCycle.LIFE_ON_START);
        }
    }

    public void onStop(Activity mActivity) {
        // Platform 41 gets a lifecycle event and 33 its helper's onStop.
        if ("41".equals(platformId)) {
            Logger.debug(tag, "UC onStop");
            UCGameSdk.defaultSdk().lifeCycle(mActivity,
                    ActivityLifeCycle.LIFE_ON_STOP);
        } else if ("33".equals(platformId)) {
            TencentAgSdkManager.getInstance().onStop(mActivity);
        } else if ("44".equals(platformId) || "46".equals(platformId)) {
            // The null check covers platforms 44 and 46 when onLoad built no client.
            if (locationClient != null) {
                locationClient.stop();
            }
        }
    }

    public void staticsExtrasEvents(Activity mActivity, String eventId,
                                    String eventName) {
        try {
            // Reads back the ids saved by initChannel and the last pay code and price saved by
            // doPay, then sends a type "5" report carrying the event id and name. Before any
            // doPay, the pay fields hold whatever ChannelConfig.read returns for a missing key.
            // Failures only log.
            String gameId = ChannelConfig.read(mActivity, "gameId", "active_type");
            String channelCode = ChannelConfig.read(mActivity, "channelCode", "active_type");
            String mPayCode = ChannelConfig.read(mActivity, "mPaycode", "active_type");
            String payPrice = ChannelConfig.read(mActivity, "payPrice", "active_type");
            String sdkId = ChannelConfig.read(mActivity, "sdkId", "active_type");

            Logger.debug(tag, "eventId=" + eventId + ";eventParam=" + eventName);

            ExitHelper.onEvent(mActivity, eventId, eventName);
            new PayStatsTask("5", gameId, channelCode, mPayCode, payPrice,
                    eventId, sdkId, eventName, mActivity).execute();

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(tag, "特殊事件统计失败！");
        }
    }

    public void verify(Activity mActivity) {
        // The EditText goes to the redeem listener together with the activity. The cancel button
        // goes to RedeemCancelClickListener, while a back-press cancel goes to
        // RedeemDismissListener.
        final EditText editText = new EditText(mActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("请输入兑换码").setView(editText)
                .setPositiveButton("兑换", new RedeemCodeClickListener(this, editText, mActivity))
                .setNegativeButton("取消", new RedeemCancelClickListener(this)).setOnCancelListener(new RedeemDismissListener(this));
        builder.show();
    }

}
