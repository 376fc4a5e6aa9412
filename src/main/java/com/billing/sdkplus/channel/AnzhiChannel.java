/*
 * Connects the AnzhiUserCenter and AnzhidjPay SDKs to the CarrierChannel billing flow. init
 * creates a main-looper Handler and runs the parent init. It then sets up the user center, whose
 * listeners log in and handle exit, and after that the pay SDK with its PayCallback. pay only
 * records payCode and price, then shows a shared choice dialog whose button listeners receive this
 * channel. payWithSuper and payAnzhi act on those stored values, and the paying flag turns away a
 * second AnzhidjPay charge.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.anzhi.djpay.sdk.item.CPDJInfo;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.billing.sdkplus.config.DeviceInfo;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.plus.BillingPlus;

import java.util.Random;

public class AnzhiChannel extends CarrierChannel {

	static final String TAG = AnzhiChannel.class.getName();
	/**
	 * Bound to the activity's main looper in init, and postResult posts on it, so results reach
	 * callers on the UI thread and init must run before any result is posted.
	 */
	Handler handler;
	/**
	 * While this is set, payAnzhi refuses a second payment. exit clears it.
	 */
	boolean paying;

	/**
	 * Static, so every instance shares one dialog; showPayDialog reuses it while the activity
	 * stays the same and rebuilds it otherwise.
	 */
	static AlertDialog dialog;
	/**
	 * The activity the shared dialog was built for; showPayDialog compares against it to decide
	 * whether to rebuild.
	 */
	private Activity activity;
	/**
	 * Filled by initAnzhiUserCenter and read by initAnzhiPay, so the user-center setup has to run
	 * first, as init does.
	 */
	private String appKey,secret;
	/**
	 * pay stores these for the dialog buttons to read later. A second pay overwrites them.
	 */
	String payCode,price;
	
	/**
	 * The argument order changes here: PayResultTask takes resultCode, price, payCode, activity,
	 * while this method takes activity, payCode, price, resultCode.
	 */
	void postResult(Activity activity,String payCode, String price, String resultCode) {
		handler.post(new PayResultTask(this, resultCode, price, payCode, activity));
	}

	@Override
	public final void init(Activity activity) {
		// Created before super.init so the handler already exists for anything later in init that
		// leads to postResult.
		handler = new Handler(activity.getMainLooper());
		super.init(activity);
		// User center first, because it loads the appKey and secret that initAnzhiPay passes to
		// the pay SDK.
		initAnzhiUserCenter(activity);
		initAnzhiPay(activity);
	}

	@Override
	public final void pay(Activity activity, String payCode, String price) {
		this.payCode=payCode;
		this.price=price;
		// No charge starts here; one begins only when a dialog button's listener acts on the
		// stored payCode and price.
		showPayDialog(activity);
	}

	@Override
	public final void exit(Context context) {
		Logger.log(TAG,"anzhi exit！");
		// Only the flag is reset; the shared dialog and both SDKs are left as they are.
		paying = false;
	}

	private void initAnzhiUserCenter(Activity activity) {
		ManifestConfig configuration=new ManifestConfig(activity);
		appKey=configuration.getAnzhiAppKey();
		secret=configuration.getAnzhiAppSecret();
		String gameName=configuration.getAnzhiGameName();
		// The orientation setting is parsed as an integer, so a missing or non-numeric value
		// throws NumberFormatException during init.
		int orientation=Integer.valueOf(configuration.getOrientation()).intValue();

		CPInfo info = new CPInfo();
		info.setAppKey(appKey);
		info.setSecret(secret);
		info.setChannel("AnZhi");
		info.setGameName(gameName);
		info.setGameType(1);
		info.setRank(false);
		info.setBindAccount(false);

		AnzhiUserCenter userCenter = AnzhiUserCenter.getInstance();
		// The init listener starts login once the SDK reports success, and the exit listener
		// handles a confirmed exit.
		userCenter.azinitSDK(activity,info,new AnzhiInitListener(this, userCenter, activity),
						   new AnzhiExitListener(this, userCenter, activity));
		userCenter.setKeybackCall(new AnzhiKeybackListener(this));
		userCenter.setCallback(new LoginCallback(this,gameName,activity));
		userCenter.setActivityOrientation(orientation);
	}

	/**
	 * 初始化支付
	 * */
	private void initAnzhiPay(Activity activity) {
		CPDJInfo payinfo = new CPDJInfo();
		payinfo.setOpenOfficialLogin(false);
		payinfo.setAppKey(appKey);
		payinfo.setSecret(secret);
		payinfo.setChannel("AnZhi");
		AnzhidjPay djpay = AnzhidjPay.getInstance();
		// Payment results from AnzhidjPay arrive through PayCallback, which holds this channel and
		// the activity.
		djpay.azinitSDK(activity, payinfo, new PayCallback(this,activity));
	}
	
	/** 支付选择弹框 */
	private void showPayDialog(final Activity activity){
		// Rebuild when no dialog exists yet or when it was built for another activity instance;
		// otherwise the existing dialog and its listeners are reused.
		if (dialog == null || this.activity != activity) {
			this.activity=activity;
			Logger.log(TAG, "安智初始化Dialog");
			// The layout and view ids are looked up by name at runtime, so the host app must ship
			// resources with these names; getIdentifier returns 0 when one is missing.
			int layoutid = activity.getResources().getIdentifier("kkkwan_msg_dialog", "layout", activity.getPackageName());
			View view = LayoutInflater.from(activity).inflate(layoutid, null);
			dialog = new AlertDialog.Builder(activity).create();
			// Shown before setContentView because AlertDialog installs its own layout the first
			// time it is shown, which would otherwise replace the custom view.
			dialog.show();
			dialog.setContentView(view);
			// With both turned off, only the dialog's own buttons can dismiss it; back presses and
			// outside touches do nothing.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
 
			ImageButton closeButton = view.findViewById(activity.getResources().getIdentifier("kkkwan_msg_close", "id", activity.getPackageName()));
			closeButton.setOnClickListener(new CancelPayListener(this,activity));
			
			
			Button smsButton = view.findViewById(activity.getResources().getIdentifier("kkkwan_msg_pay_sms", "id", activity.getPackageName()));
			smsButton.setOnClickListener(new SmsPayListener(this,activity));
			
			Button otherButton = view.findViewById(activity.getResources().getIdentifier("kkkwan_msg_pay_other", "id", activity.getPackageName()));
			otherButton.setOnClickListener(new ThirdPartyPayListener(this,activity));
			
		}
		// After a first build the dialog is already showing; this shows a reused dialog again
		// after it was dismissed.
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	/**使用和游戏三网计费*/
	void payWithSuper(Activity activity) {
		// Uses the payCode and price stored by the most recent pay call.
		super.pay(activity, payCode, price);
	}

	/** 使用安智支付
	 * */
	void payAnzhi(Activity activity){
		ManifestConfig configuration = new ManifestConfig(activity);
		// A charge is already in progress: result "2" goes to the game callback and to
		// handlePayResult with a "channelId,operator,reason" message, and no second charge starts.
		if (paying) {
			Logger.log(TAG, "计费失败,正在充值中");
			BillingPlus.callback.doPayResult("2",price, payCode);
			handlePayResult(activity,"2", configuration.getChannelId()+","+DeviceInfo.getOperator(activity)+",正在充值中");
		} else {
			// Set before the SDK call so that a second request during the first charge takes the
			// branch above.
			paying = true;
			// The configured price for payCode is read in hundredths and divided by 100, e.g.
			// "600" gives 6.0; the price passed to pay is not used here.
			float productPrice = Float.valueOf(configuration.getPropPrice(payCode).trim()).floatValue() / 100.0F;
			String productname = configuration.getPropName(payCode);
			String productdesc = productname;
			Random random = new Random();
			int suiji = random.nextInt(1000);
			// The long and the int are added as numbers before the string conversion, e.g. 1000
			// millis plus 7 gives "1007", not "10007".
			String productid = System.currentTimeMillis() + suiji + "";
			Logger.log(TAG, "安智Pay,productName:" + productname + ",productPrice:" + productPrice + ",productDesc:" + productdesc+ ",orderId:" + productid);
			AnzhidjPay.getInstance().pay(activity, productname, productPrice, productdesc, productid);
		}
	}
}
