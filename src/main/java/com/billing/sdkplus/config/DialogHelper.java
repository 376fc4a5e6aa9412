/*
 * Shows a modal, indeterminate progress dialog with no title and returns it so the caller can
 * dismiss it later.
 */
package com.billing.sdkplus.config;

import android.app.Activity;
import android.app.ProgressDialog;

/** 进度对话框 */
public class DialogHelper {

	public static ProgressDialog showDialog(Activity activity, String message, boolean cancelable) {
		return ProgressDialog.show(activity, null, message, true, cancelable);
	}
}
