/*
 * Routes each purchase either to the recharge SDK held in sdkCenter or, through super.pay, to the
 * carrier flow inherited from CarrierChannel. init must run before pay and exit: it requests one
 * location fix, initialises the parent, configures the SDK from ManifestConfig and registers a
 * Channel4399RechargeListener. The SDK is chosen for the no-card operator value "4" or for a
 * province/operator whitelist match, and the outcome of that match is cached in two flags. payCode
 * and rechargeInProgress are shared with the listener, which reads the code and clears the flag.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;

import com.baidu.location.LocationClientOption;
import com.billing.sdkplus.entity.ProvinceOperator;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

import org.json.JSONException;

public class Channel4399 extends CarrierChannel {

	static final String TAG = Channel4399.class.getName();
	private SingleOperateCenter sdkCenter;
	String payCode;
	/**
	 * Once true, pay skips the whitelist lookup and always takes the recharge branch.
	 */
	private boolean carrierAllowed;
	/**
	 * Blocks a second recharge until onRechargeFinished or exit clears it.
	 */
	boolean rechargeInProgress;
	/**
	 * Once true, pay never repeats the lookup, so only the no-card state selects the recharge
	 * branch.
	 */
	private boolean whitelistMissed;

	// 4399充值
	private void recharge(final ManifestConfig manifestConfig,
			Activity activity, final String payCode) {
		String priceStr = manifestConfig.getPropPrice(payCode);
		// Price is divided by 100 with integer division, so "600" becomes "6" and "650" also
		// becomes "6"; a non-numeric value throws NumberFormatException.
		String price = ""
				+ (Integer.valueOf(priceStr.trim()).intValue() / 100);
		String mproName = manifestConfig.getPropName(payCode);
		Logger.debug(TAG, "4399充值金额:" + price);
		sdkCenter.recharge(activity, price, mproName);
	}

	// 匹配白名单，若电话属于白名单的省份，并且手机的运营商在这个省份应该支持的运营商范围内，那么return true.否则return false
	private boolean matchWhitelist(ManifestConfig manifestConfig, String phone,
			String operatorName) {
		try {
			List<ProvinceOperator> pObjects = manifestConfig.getProvinceOperators();
			for (ProvinceOperator pObject : pObjects) {
				String pName = pObject.getProvinceName();
				// Province match is a substring test on the phone string. A matched province whose
				// operators lack operatorName does not stop the search, so later provinces are
				// still tried.
				if (phone.contains(pName)) {
					Logger.debug(TAG, "匹配到白名单省份：" + pName);
					List<String> oNamesList = pObject.getOperators();
					for (String oName : oNamesList) {
						if (operatorName.equals(oName)) {
							Logger.debug(TAG, "匹配到运营商:" + oName);
							carrierAllowed = true;
							return true;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.debug(TAG, "数据格式错误!");
		}
		Logger.debug(TAG, "未匹配到白名单省份或运营商！");
		whitelistMissed = true;
		return false;
	}

	/**
	 * 初始化位置服务，获取位置结果
	 */
	private static void initLocation() {
		LocationClientOption option = new LocationClientOption();
		// 设置定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("gcj02");
		// 设置定时定位的时间间隔。单位ms
		option.setScanSpan(0);
		// 返回的定位结果包含地址信息
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		// 设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setLocationNotify(false);
		option.setIgnoreKillProcess(false);
		BillingPlus.getInstance().getLocationClient().setLocOption(option);
		BillingPlus.getInstance().getLocationClient().start();
		BillingPlus.getInstance().getLocationClient().requestLocation();
	}
	
	/**
	 * 渠道初始化
	 */
	@Override
	public final void init(Activity activity) {
		initLocation();
		Logger.debug(TAG, "基地三网初始化");
		super.init(activity);
		Logger.debug(TAG, "4399初始化!");
		sdkCenter = SingleOperateCenter.getInstance();
		ManifestConfig manifestConfig = new ManifestConfig(activity);
		// Any orientation value other than "1", including null, gives landscape (0).
		int screenOrient = 1;
		String screenOrientStr = manifestConfig.getOrientation();
		if (!"1".equals(screenOrientStr)) {// 1竖屏 0横屏
			screenOrient = 0;
		}
		String gameKey = manifestConfig.get4399GameKey();
		String gameName = manifestConfig.get4399GameName();
		// 配置初始化参数
		new OperateCenterConfig.Builder(activity)
				.setDebugEnabled(false) // false生产环境，true测试环境
				.setOrientation(screenOrient) // 0:横屏 1:竖屏
				.setSupportExcess(false) // 是否对超出指定金额的充值做出提示
				.setGameKey(gameKey) // 游戏key
				.setGameName(gameName) // 游戏名称
				.build();
		SingleOperateCenter.SingleRechargeListener listener = new Channel4399RechargeListener(this, activity);
		// 初始化
		sdkCenter.init(activity, listener);
	}

	/**
	 * 支付
	 */
	@Override
	public final void pay(final Activity activity, final String payCode, final String price) {
		// When the user id is null no lookup runs, so only the no-card state or an earlier match
		// can select the recharge branch.
		final String phone = BillingPlus.getInstance().getUserId();
		
		// 从配置文件中获取白名单(可配置游戏支持的省份/及每个省份支持的运营商 ----> 进行电话号码与运营商匹配)
		ManifestConfig manifestConfig = new ManifestConfig(activity);
		// 当前手机运营商
		String operatorName = DeviceInfo.getOperator(activity);
		// 无卡状态或匹配到白名单时调用4399支付，否则调用三网支付
		if (operatorName.equals("4")
				|| carrierAllowed // 已成功匹配白名单
				|| (phone != null
				&& !whitelistMissed // 未匹配失败过
				&& matchWhitelist(manifestConfig, phone, operatorName))){
			Logger.debug(TAG, "白名单省份和运营商或者手机处于无卡状态调用4399支付");
			// A pay while a recharge is pending is answered with "2" to the callback and to
			// handlePayResult, and the stored payCode keeps the pending recharge's code.
			if (rechargeInProgress) {
				Logger.debug(TAG, "计费失败,正在充值中");
				BillingPlus.callback.doPayResult("2", price,payCode);
				String message = manifestConfig.getChannelId()
						+ "," + DeviceInfo.getOperator(activity) + ",正在充值中";
				handlePayResult(activity, "2", message);
			} else {
				rechargeInProgress = true;
				this.payCode = payCode;
				recharge(manifestConfig, activity, payCode);
			}
		} else {
			Logger.debug(TAG, "调用三网支付");
			super.pay(activity, payCode, price);
		}
	}
	
	@Override
	public final void exit(Context context) {
		// sdkCenter is only set by init; clearing the flag lets a later pay start a new recharge.
		super.exit(context);
		Logger.debug(TAG, "4399 exit！");
		rechargeInProgress = false;
		sdkCenter.destroy();
	}
	
}
