/*
 * An Activity that drives BillingPlus the way a host game would. onCreate loads BillingPlus and
 * registers this activity with it. Every lifecycle method forwards to the BillingPlus method of
 * the same name, and each public button method starts one BillingPlus request. Every result
 * arrives through one of the six PlusCallback methods. Each of these prints one line through
 * print, which bumps answers, the counter ExampleRun polls to see that a request was answered.
 */
package com.billing.sdkplus.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.callback.PlusCallback;
import com.billing.sdkplus.plus.BillingPlus;

/** A small game as a host writes it: the host's calls to BillingPlus and one printed line per callback. */
public class ExampleGame extends Activity implements PlusCallback {
    /** Number of callbacks received so far (the runner waits on it). */
    public static volatile int answers;
    /**
     * One BillingPlus, taken from getInstance when the activity is constructed; every forwarding
     * and button method goes through it.
     */
    private final BillingPlus plus = BillingPlus.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onLoad gets the Application and true before onCreate is called. onCreate gets this
        // activity twice: once as the Activity and once as the object implementing PlusCallback.
        plus.onLoad(getApplication(), true);
        plus.onCreate(this, this);
    }

    /**
     * Each lifecycle method calls super first and then the matching BillingPlus method with this
     * activity; onNewIntent also passes on the new intent.
     */
    @Override protected void onStart() { super.onStart(); plus.onStart(this); }
    @Override protected void onResume() { super.onResume(); plus.onResume(this); }
    @Override protected void onPause() { super.onPause(); plus.onPause(this); }
    @Override protected void onStop() { super.onStop(); plus.onStop(this); }
    @Override protected void onRestart() { super.onRestart(); plus.onRestart(this); }
    @Override protected void onDestroy() { super.onDestroy(); plus.onDestroy(this); }
    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); plus.onNewIntent(this, intent); }

    // What the game's buttons would call.
    public void pay(String payCode) { plus.doPay(this, payCode); }
    public void otherPay(String payCode) { plus.doOtherPay(this, payCode); }
    public void checkPay() { plus.checkPay(this); }
    public void widgets() { plus.commonWidgetLoad(this); }
    public void event(String id, String name) { plus.staticsExtrasEvents(this, id, name); }
    public void verify() { plus.verify(this); }
    public void moreGame() { plus.moreGame(this); }
    public void exit() { plus.exit(this); }

    private static void print(String line) {
        // The count grows by one for any of the six callbacks, so a runner only learns that some
        // answer came, not which one.
        answers++;
        System.out.println(line);
    }

    @Override
    public void doPayResult(String result, String price, String payCode) {
        print("doPayResult result=" + result + " price=" + price + " payCode=" + payCode);
    }

    @Override
    public void doOtherPayResult(String result, String price, String payCode) {
        print("doOtherPayResult result=" + result + " price=" + price + " payCode=" + payCode);
    }

    @Override
    public void checkPayResult(String result, String value) {
        print("checkPayResult result=" + result + " value=" + value);
    }

    @Override
    public void exitResult(boolean isExit) {
        print("exitResult isExit=" + isExit);
    }

    @Override
    public void commonWidgetLoadResult(boolean music, boolean about, boolean more, boolean gift, boolean sellMall) {
        print("commonWidgetLoadResult music=" + music + " about=" + about + " more=" + more
                + " gift=" + gift + " sellMall=" + sellMall);
    }

    @Override
    public void verifyResult(String result, String code, String level) {
        print("verifyResult result=" + result + " code=" + code + " level=" + level);
    }
}
