/*
 * Routes setup and payment to one of several billing SDKs, chosen by the operator code from
 * DeviceInfo.getOperator and by whether a channel marker asset is bundled. init prepares the SDK
 * that this routing picks. pay repeats the same routing on every call and creates any missing
 * channel object in the inherited fields handlerPay, unicomPay and egamePay. Codes "2" and "3" use
 * their own SDK only when unicomChannelFile or egameChannelFile is present as an asset. Every
 * other case, including unknown codes, ends in CmgameChannel.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.config.AssetUtil;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;

public class CarrierChannel extends ChannelPay {
	private static final String TAG = CarrierChannel.class.getName();

	@Override
	public void init(Activity activity) {
		// pay reads the code again, so init and pay route the same way only while getOperator
		// keeps returning the same value.
		String carrier = DeviceInfo.getOperator(activity);

		if (carrier.equals("1")) {
			Logger.log(TAG, "移动卡或移动本平台，调用和游戏的初始化！");

			handlerPay = new CmgameChannel();
			handlerPay.initGameInterface(activity);
		} else if (carrier.equals("2")) {
			// The Unicom branch initialises nothing here; pay creates UnicomWoChannel when it is
			// needed.
			if (AssetUtil.hasAsset(activity, unicomChannelFile)) {
				Logger.log(TAG, "联通卡沃商店外放渠道，调用沃商店的初始化！");
			} else {
				Logger.log(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用和游戏的初始化！");

				handlerPay = new CmgameChannel();
				handlerPay.initGameInterface(activity);
			}
		} else if (carrier.equals("3")) {
			if (AssetUtil.hasAsset(activity, egameChannelFile)) {
				Logger.log(TAG, "电信卡爱游戏外放渠道，调用爱游戏的初始化！");

				egamePay = new EgameChannel();
				egamePay.initSdk(activity);
			} else {
				Logger.log(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用和游戏的初始化！");

				handlerPay = new CmgameChannel();
				handlerPay.initGameInterface(activity);
			}
		} else if (carrier.equals("4")) {
			Logger.log(TAG, "无卡或其它，默认调用和游戏的初始化");

			handlerPay = new CmgameChannel();
			handlerPay.initGameInterface(activity);
		} else {
			// Unknown codes get the same CmgameChannel setup as code "4", only without a log line.
			handlerPay = new CmgameChannel();
			handlerPay.initGameInterface(activity);
		}
	}

	@Override
	public void pay(Activity activity, String payCode, String price) {
		ManifestConfig manifestConfig = new ManifestConfig(activity);

		String carrier = DeviceInfo.getOperator(activity);

		// Each branch creates its channel if missing, because init may have chosen another SDK or
		// not run at all.
		if (carrier.equals("1")) {
			Logger.log(TAG, "移动卡或移动本平台，调用和游戏的支付！");
			
			if (handlerPay == null) {
				handlerPay = new CmgameChannel();
			}
			
			// Each SDK has its own manifest lookup for the product id: getCombinationAndPropId
			// here, getCombinationWoPropId in the code "2" branch and getCombinationEgamePropId in
			// the code "3" branch.
			String payId = manifestConfig.getCombinationAndPropId(payCode);
			handlerPay.doBilling(activity, payCode, payId, price);
			return;
		} else if (carrier.equals("2")) {
			if (AssetUtil.hasAsset(activity, unicomChannelFile)) {
				Logger.log(TAG, "联通卡沃商店外放渠道，调用沃商店的支付！");
				if (unicomPay == null) {
					unicomPay = new UnicomWoChannel();
				}
				
				String payId = manifestConfig.getCombinationWoPropId(payCode);

				unicomPay.payWithProductId(activity, payCode, price, payId);

				return;
			}
			// There is no return here, so without the asset, control falls out of the if chain
			// into the CmgameChannel billing at the end.
			Logger.log(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用和游戏的支付！");
		} else if (carrier.equals("3")) {
			if (AssetUtil.hasAsset(activity, egameChannelFile)) {
				Logger.log(TAG,
						"电信卡爱游戏外放渠道或白名单和游戏渠道(针对爱游戏本平台或爱游戏无和游戏此外放渠道)，调用爱游戏的支付！");
				if (egamePay == null) {
					egamePay = new EgameChannel();
				}
				
				String payId = manifestConfig.getCombinationEgamePropId(payCode);
				
				manifestConfig.getPropName(payCode);
				
				egamePay.payWithProductId(activity, payCode, price, payId);
				
				return;			}
			
			Logger.log(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用和游戏的支付！");
		} else if (carrier.equals("4")) {
			Logger.log(TAG, "无卡或其它，默认调用和游戏的支付");
		}
		
		// This is reached by code "2" or "3" without their asset, by "4" and by any other code,
		// and all of them bill through CmgameChannel.
		if (handlerPay == null) {
			handlerPay = new CmgameChannel();
		}
		
		String payId = manifestConfig.getCombinationAndPropId(payCode);
		handlerPay.doBilling(activity, payCode, payId, price);
	}

	@Override
	public void exit(Context context) {
	}
}
