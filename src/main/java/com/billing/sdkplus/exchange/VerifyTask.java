/*
 * Runs one server-side redeem-code check off the UI thread. onPreExecute shows a progress dialog
 * and ties cancelling it to this task, doInBackground sends the request, and onPostExecute closes
 * the dialog and turns the JSON reply into a BillingPlus callback. Success reports "3" with a tier
 * value, and every failure ends in "4". The dialog must already be showing, because
 * requestValidation sends nothing otherwise.
 */
package com.billing.sdkplus.exchange;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.billing.sdkplus.codec.ParamEncoder;
import com.billing.sdkplus.config.DialogHelper;
import com.billing.sdkplus.config.DigestUtil;
import com.billing.sdkplus.config.HttpClient;
import com.billing.sdkplus.config.JsonUtil;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.NonceUtil;
import com.billing.sdkplus.config.TextUtil;
import com.billing.sdkplus.plus.BillingPlus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 服务器端验证任务
 */
public class VerifyTask extends AsyncTask<Object, String, String>
{
    /**
     * 验证码
     */
    private String exchangeCode;
    /**
     * 回调代码
     */
    private String callbackCode;
    /**
     * 当前应用Activity
     */
    private Activity activity;
    /**
     * 进度条
     */
    private Dialog dialog;
    /**
     * 日志标识
     */
    private static final String LOG_TAG = VerifyTask.class.getName();
    
    /**
     * 对象构造...
     * @param exchangeCode 兑换码
     * @param callbackCode 回调标识
     */
    public VerifyTask(final Activity activity, String exchangeCode, String callbackCode)
    {
        this.exchangeCode = exchangeCode;
        this.callbackCode = callbackCode;
        this.activity = activity;
    }
    
    /**
     * 请求服务器进行兑换码验证
     * @return 服务器返回结果，失败时为null
     */
    private String requestValidation()
    {
        String response = null;
        // If the dialog is gone by the time the background work starts, no request is made; null
        // is returned, and onPostExecute reports "4" if the task was not cancelled.
        if (dialog != null && dialog.isShowing())
        {
            try
            {
                //生成一次性流水字符串...
                String sign = NonceUtil.create();
                //生成数字签名，标识身份...
                String md5 = TextUtil.toKey(DigestUtil.digest(sign));
                //生成请求参数...
                String u = ParamEncoder.encode(exchangeCode, md5);
                // Each request pairs a fresh nonce "s" with "u", the code encoded using the digest
                // of that same nonce.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("u", u);
                params.put("s", sign);
                //请求服务器，对兑换码进行验证...
                Logger.log(LOG_TAG, "兑换码验证请求!s=" + sign + "&u=" + u);
                response = HttpClient.request("http://sdk.example/?ct=pc_index&ac=validation_code", params, null);
                Logger.log(LOG_TAG, "兑换码验证结果:" + response);
            }catch (Exception e)
            {
                // Any network or encoding exception is only logged; the response stays null, which
                // leads to the "4" result.
                e.printStackTrace();
            }
        }
        return response;
    }
    
    @Override
    protected void onPostExecute(String result)
    {
        if (dialog != null && dialog.isShowing())
        {
            // The dialog is dismissed before parsing, so it closes on every outcome.
            dialog.dismiss();
        }
        try
        {
            super.onPostExecute(result);
            if (result == null)
            {
                Logger.log(LOG_TAG, "返回信息为空,验证失败!");
                BillingPlus.callback.verifyResult("4", callbackCode, null);
                return;
            }
            // The status code comes from the top level, while "data" is read as a nested JSON
            // string. Its message is read before branching so the failure branch can show it.
            final String code = HttpClient.getCode(result);
            String data = JsonUtil.getString(result, "data");
            final String msg = JsonUtil.getString(data, "message");
            if ("0".equals(code))
            {
                Logger.log(LOG_TAG, "验证成功!");
                //解析兑换码级别...
                String type = JsonUtil.getString(data, "type");
                // Types "1" to "3" map to the same tier values, "8" to "10", that
                // RedeemCodeVerifier uses for its numeric ranges.
                if ("1".equals(type))
                {
                    Logger.log(LOG_TAG, "第一类兑换码！");
                    BillingPlus.callback.verifyResult("3", callbackCode, "8");
                }
                else if ("2".equals(type))
                {
                    Logger.log(LOG_TAG, "第二类兑换码！");
                    BillingPlus.callback.verifyResult("3", callbackCode, "9");
                }
                else if ("3".equals(type))
                {
                    Logger.log(LOG_TAG, "第三类兑换码！");
                    BillingPlus.callback.verifyResult("3", callbackCode, "10");
                }
                else if ("4".equals(type))
                {
                    Logger.log(LOG_TAG, "第四类兑换码！");
                    // Type "4" reports the server's pro_id with "7", as the local special pay
                    // codes do.
                    String code_ex = JsonUtil.getString(data, "pro_id");
                    BillingPlus.callback.verifyResult("3", code_ex, "7");
                }
                // Returning here skips the final "4" report, even when the type is unrecognised
                // and no callback was sent.
                return;
            }
            else
            {
                Logger.log(LOG_TAG, "验证失败!" + msg);
                // The server's message is shown to the user, and control then falls through to the
                // "4" report.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e)
        {
            Logger.log(LOG_TAG, "验证返回结果解析失败!");
            e.printStackTrace();
        }
        // Reached after a non-"0" status or a JSON parse failure.
        BillingPlus.callback.verifyResult("4", callbackCode, null);
    }
    
    @Override
    protected String doInBackground(Object... params)
    {
        return requestValidation();
    }
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        dialog = DialogHelper.showDialog(activity, "", true);
        // A new listener per run binds the dialog's cancel to this task instance.
        dialog.setOnCancelListener(new CancelListener(this));
    }
}
