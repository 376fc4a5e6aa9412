/*
 * Chooses which billing SDK runs init and each payment, using the operator code from DeviceInfo
 * and the channel lists in the assets. Operator "2" on a listed Unicom channel and operator "3" on
 * a listed egame channel are served by their own channel objects. Every other case falls through
 * to the choice between cmgame and MM, which depends on whether SdkDispatcher.getSdkType returns
 * "28". Channel objects live in inherited fields, and pay creates them only when they are null.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.AssetUtil;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.dispatch.SdkDispatcher;

/**
 * 按运营商及渠道名单（unicom_channel、egame_channel）分发初始化与支付，
 * 其余情况调用MM或和游戏。
 * 
 */
public class ChannelRouter extends ChannelPay {

	private static final String TAG = ChannelRouter.class.getName();

	@Override
	public void init(Activity context) {
		String operator = DeviceInfo.getOperator(context);
		// Only operator codes "1" to "4" are matched here; any other value skips every branch and
		// still reaches the dispatcher at the end.
		if (operator.equals("1")) {
			//移动本平台
			Logger.log(TAG, "移动卡或移动本平台，调用MM或和游戏的初始化！");
		} else if (operator.equals("2")) {
			//联通本平台
			if (!AssetUtil.isInChannelList(context, unicomChannelFile)) {
				// The test above is negated, so only a channel absent from the Unicom list reaches
				// the dispatcher; a listed channel returns without any init, and its payments
				// later go to UnicomWoChannel.
				Logger.log(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用MM或和游戏的初始化！");
			} else {
				//沃商店外放渠道不做初始化
				return;
			}
		} else if (operator.equals("3")) {
			//电信本平台
			if (AssetUtil.isInChannelList(context, egameChannelFile)) {
				//电信卡爱游戏外放渠道，调用爱游戏的初始化
				Logger.log(TAG, "电信卡爱游戏外放渠道，调用爱游戏的初始化！");
				// Init replaces egamePay every time, while pay builds it only when it is null. The
				// method returns after the static SDK init so the dispatcher is not called.
				egamePay = new EgameChannel();
				EgameChannel.initSdk(context);
				return;
			} else {
				Logger.log(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，非白名单渠道，直接调用MM或和游戏的初始化！");
			}
		} else if (operator.equals("4")) {
			Logger.log(TAG, "无卡或其它，默认调用MM或和游戏的初始化");
		}
		// 交由分发器决定调用和游戏还是MM的初始化
		SdkDispatcher.requestInit(this, context);
	}

	@Override
	public void pay(Activity context, String payCode, String payPrice) {
		// Each branch below maps the same caller payCode to a different prop id, the one that the
		// chosen SDK expects.
		ManifestConfig manifestConfig = new ManifestConfig(context);
		String operator = DeviceInfo.getOperator(context);
		if (operator.equals("1")) {
			//移动本平台
			Logger.log(TAG, "移动卡或移动本平台，调用MM或和游戏的支付！");
		} else if (operator.equals("2")) {
			//联通本平台
			if (AssetUtil.isInChannelList(context, unicomChannelFile)) {
				//沃商店外放渠道
				Logger.log(TAG, "联通卡沃商店外放渠道，调用沃商店的支付！");
				//开始调用联通沃商店的支付
				if (unicomPay == null) {
					unicomPay = new UnicomWoChannel();
				}
				String propId = manifestConfig.getCombinationWoPropId(payCode);
				unicomPay.payWithProductId(context, payCode, payPrice, propId);
				return;
			} else {
				Logger.log(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用MM的支付！");
			}
		} else if (operator.equals("3")) {
			//电信本平台
			if (AssetUtil.isInChannelList(context, egameChannelFile)) {
				//电信卡爱游戏外放渠道，调用爱游戏的支付
				Logger.log(TAG, "电信卡爱游戏外放渠道，调用爱游戏的支付！");
				if (egamePay == null) {
					egamePay = new EgameChannel();
				}
				String propId = manifestConfig.getCombinationEgamePropId(payCode);
				String propName = manifestConfig.getPropName(payCode);
				egamePay.payWithProductId(context, payCode, payPrice,propId);
				return;
			} else {
				Logger.log(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用MM的支付！");
			}
		} else if (operator.equals("4")){
			Logger.log(TAG, "无卡或其它，默认调用MM或和游戏的支付");
		}

		//渠道类型为28时调用和游戏支付，否则调用MM支付
		String result = SdkDispatcher.getSdkType(context);
		// Same rule as initSdk: "28" selects cmgame, and any other value, including null, selects
		// MM, because the constant is on the left of equals.
		if ("28".equals(result)) {
			Logger.log(TAG, "调用和游戏支付");
			if (handlerPay == null) {
				handlerPay = new CmgameChannel();
			}
			String propId = manifestConfig.getCombinationAndPropId(payCode);
			handlerPay.doBilling(context, payCode, propId, payPrice);
		} else {
			Logger.log(TAG, "调用MM支付");
			if (mmPay == null) {
				mmPay = new MmPayChannel();
			}
			String propId = manifestConfig.getCombinationMmrPropId(payCode);
			// getPropNum must return a decimal integer string, for example "3", which gives
			// propNum 3; any other text makes Integer.valueOf throw, and no payment starts.
			int propNum = Integer.valueOf(manifestConfig.getPropNum(payCode));
			mmPay.payWithCount(context, propId, propNum);
		}
	}

	@Override
	public void exit(Context context) {
	}

	/**
	 * 按渠道类型调用和游戏或MM的初始化
	 */
	public final void initSdk(Activity context) {
		//渠道类型为28时初始化和游戏，否则初始化MM
		String result = SdkDispatcher.getSdkType(context);
		// Uses the same "28" rule as pay, so init and pay reach the same SDK while getSdkType
		// keeps returning the same value.
		if ("28".equals(result)) {
			Logger.log(TAG, "调用和游戏初始化");
			if (handlerPay == null) {
				handlerPay = new CmgameChannel();
			}
			// handlerPay is created here too, so a later pay reuses this instance instead of
			// building another.
			CmgameChannel.initGameInterface(context);
		} else {
			Logger.log(TAG, "调用MM初始化");
			if (mmPay == null) {
				mmPay = new MmPayChannel();
			}
			mmPay.initSdk(context);
		}
	}
}
