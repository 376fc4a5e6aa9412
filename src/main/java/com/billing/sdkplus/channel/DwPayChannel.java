/*
 * Charges through the DwPay SDK. pay looks up the configured prop id and name for the product.
 * When the manifest confirm code is "1" it first shows a confirmation dialog, whose buttons and
 * cancel action are wired to BuyClickListener, DialogDismissListener and DialogCancelListener.
 * Otherwise it calls doPay directly, and doPay hands the prop id to DwPay with a DwPayCallback
 * that reports the result.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.billing.sdkplus.config.ManifestConfig;
import com.jni.game.DwPay;
import com.jni.game.SDKInit;

/**
 * DwPay支付方式的实现
 */
public class DwPayChannel extends ChannelPay {

	/**
	 * Shared with DwPayCallback for its log lines.
	 */
	protected static final String logTag = DwPayChannel.class.getName();

	/**
	 * 执行计费动作
	 * @param activity 当前Activity
	 * @param price 价格（分）
	 * @param propId 计费点编号
	 * @param productId 产品编号
	 */
	public static void doPay(Activity activity, String price, String propId,
			String productId) {
		DwPay.doPay(activity, propId,
				new DwPayCallback(price, productId, activity));
	}

	private static void showQuickPayDialog(Activity activity, final String productId,
			final String propId, final String productName, String price) {
		// Layout and view ids are resolved by name at run time, so the host app must ship the
		// kkkwan_quick_pay layout and the kkkwan_content, kkkwan_cancel and kkkwan_buy ids; a name
		// that is not found yields id 0.
		int confimLayoutId = activity.getResources().getIdentifier(
				"kkkwan_quick_pay", "layout", activity.getPackageName());
		View confirmContent = LayoutInflater.from(activity).inflate(
				confimLayoutId, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		final Dialog dialog = builder.create();
		dialog.show();
		dialog.setContentView(confirmContent);
		dialog.setOnCancelListener(new DialogCancelListener(price, productId, activity));

		int pid = activity.getResources().getIdentifier("kkkwan_content",
				"id", activity.getPackageName());
		TextView content = confirmContent.findViewById(pid);
		// The price is in fen, and integer division drops the remainder: "600" gives 6 yuan, and
		// "650" also gives 6.
		int smsPrice = Integer.valueOf(price.trim()) / 100;
		String pricePayment = productName + "，信息费" + smsPrice + "元，需发送"
				+ "1条短信，" + smsPrice + "元/条（不含通信费）\n客服电话：4000000000。";
		String strContent = "尊敬的用户，点击确认即同意购买" + pricePayment + "确认购买？";
		content.setText(strContent);

		// 取消
		int cancelId = activity.getResources().getIdentifier("kkkwan_cancel", "id",
				activity.getPackageName());
		Button cancelButton = confirmContent.findViewById(cancelId);
		cancelButton.setOnClickListener(new DialogDismissListener(dialog));
		// 购买
		int buttonId = activity.getResources()
				.getIdentifier("kkkwan_buy", "id", activity.getPackageName());
		Button button = confirmContent.findViewById(buttonId);
		button.setOnClickListener(new BuyClickListener(activity, price, propId,
				productId, dialog));
	}

	@Override
	public final void init(Activity activity) {
		SDKInit.initSdk(activity);
	}

	@Override
	public final void pay(Activity activity, String productId, String price) {
		ManifestConfig config = new ManifestConfig(activity);
		String confirm = config.getConfirmCode();
		String productCode = config.getPropId(productId);
		String productname = config.getPropName(productId);
		// Only the exact string "1" shows the dialog; any other value pays at once.
		if (confirm.equals("1")) {
			showQuickPayDialog(activity, productId, productCode, productname, price);
		} else {
			doPay(activity, price, productCode, productId);
		}
	}

	@Override
	public final void exit(Context context) {
	}
}
