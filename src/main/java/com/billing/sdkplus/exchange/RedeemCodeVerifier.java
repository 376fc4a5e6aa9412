/*
 * Checks a 16-character redeem code on the device, with no server call, and reports the outcome
 * through BillingPlus.callback. verifyCode checks the format, then derives a key by flipping the
 * case of alternate characters and encrypting the result. It rejects a key already marked used
 * with "6". Otherwise it tries the manifest's special pay codes first and then numeric tier
 * ranges. Each successful match saves the code under its key in the "verify_used_code" store, and
 * any thrown exception ends in result "4".
 */
package com.billing.sdkplus.exchange;

import android.app.Activity;

import com.billing.sdkplus.store.ChannelConfig;
import com.billing.sdkplus.config.CryptoUtil;
import com.billing.sdkplus.config.Logger;
import com.billing.sdkplus.config.ManifestConfig;
import com.billing.sdkplus.config.SecretCipher;
import com.billing.sdkplus.config.TextUtil;
import com.billing.sdkplus.plus.BillingPlus;

import org.json.JSONException;

/**
 * 老的兑换码验证类
 */
class RedeemCodeVerifier
{
    /**
     * key密钥
     */
    private static final String CIPHER_KEY = "4134DC58267AD17D35DF82E8E04D80F9";
    /**
     * 最小值
     */
    private static final String RANGE_MIN_KEY = "97CA9A7F81020155FD3DCDE4703B3C41";
    /**
     * 最大值
     */
    private static final String RANGE_MAX_KEY = "FB20DAA505F06F2D3EA33DD89BE74C4E";
    /**
     * LEVEL3_MAX_KEY holds the same string as RANGE_MAX_KEY, so the third tier's upper bound is
     * always the overall maximum.
     */
    private static final String LEVEL1_MAX_KEY = "4063BAF3996F94BC4C065E0FE2753689";
    private static final String LEVEL2_MAX_KEY = "D390EAA2E6D37AB46FA275AF52D87304";
    private static final String LEVEL3_MAX_KEY = "FB20DAA505F06F2D3EA33DD89BE74C4E";
    /**
     * 日志标识
     */
    private static final String LOG_TAG = RedeemCodeVerifier.class.getName();
    /**
     * 静态实例
     */
    private static RedeemCodeVerifier instance;
    /**
     * 获取静态类实例.
     */
    private static RedeemCodeVerifier getInstance()
    {
        // Any exception is only logged, so the caller can still receive null.
        try
        {
            if (instance == null)
            {
                // Double-checked lazy creation; the lock is BillingPlus.class, so it is shared
                // with any other code that locks on that class.
                synchronized (BillingPlus.class)
                {
                    if (instance == null)
                    {
                        instance = new RedeemCodeVerifier();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.log(LOG_TAG, "实例化失败！");
        }
        return instance;
    }
    

    /**
     * 验证兑换码
     */
    private void verifyCode(Activity activity, String code)
    {
        boolean isValid = isValidFormat(code);
        if (!isValid)
        {
            Logger.log(LOG_TAG, "验证失败！");
            BillingPlus.callback.verifyResult("4", code, null);
            return;
        }
        try
        {
            ChannelConfig config = new ChannelConfig();
            CryptoUtil cryptoUtil = new CryptoUtil();
            // The key for SecretCipher is itself stored encrypted and is recovered with CryptoUtil
            // on each call.
            String cipherKey = cryptoUtil.decrypt(CIPHER_KEY, "YOUR_CIPHER_PASSWORD");
            SecretCipher secretCipher = new SecretCipher(cipherKey);
            //将验证的兑换码每两个字符进行大小写转换...
            StringBuffer buffer = new StringBuffer();
            if (code != null)
            {
                for (int i = 0; i < code.length(); i++)
                {
                    char key = code.charAt(i);
                    // Case is swapped at even 1-based positions, which are odd indexes: "abcdEF"
                    // becomes "aBcDEf". Digits and underscores are kept as they are.
                    if ((i + 1) % 2 == 0)
                    {
                        if (Character.isUpperCase(key))
                        {
                            buffer.append(Character.toLowerCase(key));
                        }
                        else if (Character.isLowerCase(key))
                        {
                            buffer.append(Character.toUpperCase(key));
                        }
                        else buffer.append(key);
                    }
                    else buffer.append(key);
                }
            }
            String level = buffer.toString().trim();
            // The encrypted string is the single key used three ways: to look up prior use, to
            // compare with special codes, and to be parsed as an int for tier ranges.
            String key = secretCipher.encrypt(level);
            //判断是否已使用
            String usedCode = ChannelConfig.read(activity, key, "verify_used_code");
            // A stored value equal to this code means it was already redeemed, so result "6" is
            // reported and nothing is saved again.
            if (code.equals(usedCode))
            {
                Logger.log(LOG_TAG, "兑换码已使用！");
                BillingPlus.callback.verifyResult("6", code, null);
                return;
            }
            //匹配特殊兑换码...
            boolean isMatch = matchSpecialCode(activity, code, config, key);
            if (isMatch)
            {
                return;
            }
            //按等级匹配兑换码...
            applyCodeLevel(activity, code, config, cryptoUtil, key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.log(LOG_TAG, "兑换码错误！");
            BillingPlus.callback.verifyResult("4", code, null);
        }
    }
    
    /**
     * 等级匹配兑换码...
     * @param activity Activity实例
     * @param config 渠道配置
     * @param cryptoUtil 加密接口实例
     * @param key 可区分等级的key值
     */
    private static void applyCodeLevel(Activity activity, String code, ChannelConfig config, CryptoUtil cryptoUtil, String key)
    {
        // If the key is not a decimal int, or is out of int range, NumberFormatException
        // propagates to verifyCode's catch and yields result "4". The decrypted bounds are parsed
        // the same way.
        int levelKey = Integer.valueOf(key);
        String skey_min = cryptoUtil.decrypt(RANGE_MIN_KEY, "YOUR_CIPHER_PASSWORD");
        int min = Integer.valueOf(skey_min);
        String mkey_max = cryptoUtil.decrypt(RANGE_MAX_KEY, "YOUR_CIPHER_PASSWORD");
        int max = Integer.valueOf(mkey_max);
        String level1_key = cryptoUtil.decrypt(LEVEL1_MAX_KEY, "YOUR_CIPHER_PASSWORD");
        int level1_key_max = Integer.valueOf(level1_key);
        String level2_key = cryptoUtil.decrypt(LEVEL2_MAX_KEY, "YOUR_CIPHER_PASSWORD");
        int level2_key_max = Integer.valueOf(level2_key);
        String level3_key = cryptoUtil.decrypt(LEVEL3_MAX_KEY, "YOUR_CIPHER_PASSWORD");
        int level3_key_max = Integer.valueOf(level3_key);
        // The outer check is (min, max], and the tiers split it at the level bounds. For example,
        // with min 0, level bounds 100 and 200, and max 300, a key of 150 falls in (100, 200] and
        // reports "3" with "9".
        if (min < levelKey && levelKey <= max)
        {
            if (min < levelKey && levelKey <= level1_key_max)
            {
                Logger.log(LOG_TAG, "第一级兑换码！");
                BillingPlus.callback.verifyResult("3", code, "8");
            }
            else if (level1_key_max < levelKey && levelKey <= level2_key_max)
            {
                Logger.log(LOG_TAG, "第二级兑换码！");
                BillingPlus.callback.verifyResult("3", code, "9");
            }
            else if (level2_key_max < levelKey && levelKey <= level3_key_max)
            {
                Logger.log(LOG_TAG, "第三级兑换码！");
                BillingPlus.callback.verifyResult("3", code, "10");
            }
            // The code is saved as used for any key inside (min, max], after its tier callback, so
            // a repeat attempt reports "6".
            ChannelConfig.save(activity, key, code, "verify_used_code");
        }
        else
        {
            Logger.log(LOG_TAG, "兑换码不在范围内！");
            BillingPlus.callback.verifyResult("4", code, null);
        }
    }
    
    /**
     * 匹配特殊兑换码
     * @param activity 当前Activity实例
     * @param config 渠道配置接口
     * @param key 等级key
     * @return 是否匹配
     */
    private static boolean matchSpecialCode(Activity activity, String code, ChannelConfig config, String key)
    {
        ManifestConfig manifestConfig = new ManifestConfig(activity);
        try
        {
            // Each manifest pay code allows ten keys, suffixed "_1" to "_10". For pay code "P01",
            // a key of "P01_3" matches.
            for (String cp_code : manifestConfig.getPayCodes())
            {
                for (int j = 1; j <= 10; j++)
                {
                    String suffix = cp_code + "_" + j;
                    if (key.equals(suffix))
                    {
                        Logger.log(LOG_TAG, "成功匹配特殊兑换码!");
                        // Reports the pay code, not the redeem code, with tier "7".
                        BillingPlus.callback.verifyResult("3", cp_code, "7");
                        //写入已使用Key值...
                        ChannelConfig.save(activity, key, code, "verify_used_code");
                        return true;
                    }
                }
            }
        } catch (JSONException e)
        {
            // A JSON failure while reading pay codes is treated as no match, so tier matching
            // still runs.
            e.printStackTrace();
        }
        Logger.log(LOG_TAG, "未匹配特殊兑换码!");
        return false;
    }
    
    /**
     * 检验兑换码格式
     * @return 是否有效
     */
    private static boolean isValidFormat(String code)
    {
        boolean validate = TextUtil.matches(code, "^[0-9a-zA-Z\\_]+$");
        if (!validate)
        {
            Logger.log(LOG_TAG, "兑换码不为数字字母组合！");
            return false;
        }
        else if (code.length() != 16)
        {
            Logger.log(LOG_TAG, "兑换码不为16位字符！");
            return false;
        }
        else return true;
    }
}
