/*
 * The callback the host implements; every BillingPlus result in the shown code reaches the game
 * through it.
 */
package com.billing.sdkplus.callback;

/**
 * 游戏实现的全局回调，BillingPlus的所有结果都通过它返回
 */
public interface PlusCallback {

    /**
     * In the shown channel code, result is "0" for success, "1" for failure and "2" for cancel,
     * along with the request's price and pay code.
     */
    void doPayResult(String result, String price, String payCode);

    void doOtherPayResult(String result, String price, String payCode);

    void checkPayResult(String result, String value);

    void exitResult(boolean isExit);

    void commonWidgetLoadResult(boolean isMusicOpen, boolean isAboutBtnOpen,
                                boolean isMoreBtnOpen, boolean isGiftBtnOpen, boolean isSellMallOpen);

    void verifyResult(String result, String code, String level);
}
