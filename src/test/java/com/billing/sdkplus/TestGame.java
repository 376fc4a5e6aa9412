/*
 * Host activity that serves as both Context and PlusCallback. Each callback appends a space-joined
 * line such as "pay 0 100 001" to the static results list, which tests compare directly or poll
 * through GameTestBase.await. Its Resources are wrapped like TestApp's, so manifest reads through
 * the activity also see a test's JSON.
 */
package com.billing.sdkplus;

import android.app.Activity;
import android.content.res.Resources;

import com.billing.sdkplus.callback.PlusCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A game activity as a host writes it: records every callback as one line of text. */
public class TestGame extends Activity implements PlusCallback {
    /**
     * Static and shared by every TestGame instance, so it outlives the activity and
     * GameTestBase.setUpGame must clear it before each test.
     */
    public static final List<String> results = new CopyOnWriteArrayList<>();
    private Resources resources;

    @Override
    public Resources getResources() {
        if (resources == null) {
            resources = TestManifest.wrap(super.getResources());
        }
        return resources;
    }

    @Override
    public void doPayResult(String result, String price, String payCode) {
        // A null argument appears as the text "null", so the line still has its fixed number of
        // space-separated parts.
        results.add("pay " + result + " " + price + " " + payCode);
    }

    @Override
    public void doOtherPayResult(String result, String price, String payCode) {
        results.add("otherPay " + result + " " + price + " " + payCode);
    }

    @Override
    public void checkPayResult(String result, String value) {
        results.add("checkPay " + result + " " + value);
    }

    @Override
    public void exitResult(boolean isExit) {
        results.add("exit " + isExit);
    }

    @Override
    public void commonWidgetLoadResult(boolean music, boolean about, boolean more, boolean gift,
                                       boolean sellMall) {
        results.add("widgets " + music + " " + about + " " + more + " " + gift + " " + sellMall);
    }

    @Override
    public void verifyResult(String result, String code, String level) {
        results.add("verify " + result + " " + code + " " + level);
    }
}
