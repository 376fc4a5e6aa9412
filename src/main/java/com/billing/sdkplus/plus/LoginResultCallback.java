/*
 * Only logs the login outcome: every value other than "3", null included, is logged as failure.
 * Nothing is reported further.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.ResultCallback;
import com.billing.sdkplus.config.Logger;

/**
 * 登录结果回调
 */
final class LoginResultCallback implements ResultCallback
{
	LoginResultCallback(LoginSdkManager manager)
	{
	}

	@Override
	public final void onResult(String resultCode)
	{
     // "3" 表示登录成功
     if ("3".equals(resultCode)){
     Logger.log(LoginSdkManager.TAG, "登录成功!");
     }else{
     Logger.log(LoginSdkManager.TAG, "登录失败!"); }
	}
}
