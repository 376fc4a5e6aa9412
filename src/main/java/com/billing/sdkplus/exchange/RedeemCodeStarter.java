/*
 * Entry point for redeem-code checks: it screens the code's format locally and only then hands it
 * to a VerifyTask that asks the server. A malformed code is reported to the callback at once with
 * result "4", and no request is sent.
 */
package com.billing.sdkplus.exchange;

import android.app.Activity;

import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.TextUtil;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * 兑换码验证启动类
 */
public class RedeemCodeStarter
{
	/**
	 * 日志标识
	 */
	private static final String LOG_TAG = RedeemCodeStarter.class.getName();
	
	/**
     * 开始请求兑换码验证...
     * @param activity 当前Activity
     * @param code 兑换码
     */
    public static void startVerify(Activity activity, String code)
    {
        boolean isValid = isValidFormat(code);
        if (!isValid)
        {
            BillingPlus.callback.verifyResult("4", code, null);
            return;
        }
        else
        {
            Logger.log(LOG_TAG, "开始进行验证操作!");
            // The code is passed as both the exchange code and the callback code, so the callback
            // later reports the same string that was sent.
            VerifyTask verifyTask = new VerifyTask(activity, code, code);
            verifyTask.execute(new Void[0]);
        }
    }
    
    /**
     * 检验兑换码格式
     * @return 是否有效
     */
    private static boolean isValidFormat(String code)
    {
        // Only ASCII letters, digits and underscores pass, at least six of them: "ab_123" passes,
        // while "ab-123" and "ab_12" fail.
        boolean validate = TextUtil.matches(code, "^[0-9a-zA-Z\\_]+$");
        if (!validate)
        {
            Logger.log(LOG_TAG, "兑换码不为数字字母组合！");
            return false;
        }
        else if (code.length() < 6)
        {
            Logger.log(LOG_TAG, "兑换码少于6位字符！");
            return false;
        }
        else return true;
    }
}
