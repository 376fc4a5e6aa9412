/*
 * Lets one channel test start several fresh games in a row and switch billing SDK classes to
 * answering paid. startWith reruns the base teardown and setup, so each later game gets the same
 * fresh state as the first. paid records each class so that unpaid can clear every flag after the
 * test. call counts the lines before running an action and returns the first new one, which is how
 * pay turns doPay into a result string.
 */
package com.billing.sdkplus.channel;

import android.app.Dialog;

import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.plus.BillingPlus;

import org.junit.After;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Channel tests: a fresh game started with manifest values, billing stand-ins made to answer paid. */
public abstract class ChannelTestBase extends GameTestBase {
    private final List<Class<?>> paidSdks = new ArrayList<>();

    /**
     * A fresh game (as @Before builds it), started with the shipped manifest and these key/value pairs.
     * The last game's queued stats tasks finish first, while its backend still serves them.
     */
    protected void startWith(String... keyValues) throws Exception {
        stopBackend();
        setUpGame();
        TestManifest.use(keyValues);
        start();
    }

    /** The billing stand-in class answers paid (its `paid` switch) until the test ends. */
    protected void paid(Class<?> sdk) throws Exception {
        // Sets a public static boolean named paid by reflection; a class without it throws
        // NoSuchFieldException. The class is recorded only after the set succeeds.
        sdk.getField("paid").setBoolean(null, true);
        paidSdks.add(sdk);
    }

    @After
    public void unpaid() throws Exception {
        for (Class<?> sdk : paidSdks) {
            sdk.getField("paid").setBoolean(null, false);
        }
    }

    /** Clicks the view of the given id name in the dialog. */
    protected void click(Dialog d, String id) {
        d.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName())).performClick();
    }

    /** doPay as a game calls it; returns the callback line it brings. */
    protected String pay(String payCode) {
        return call(() -> plus.doPay(game, payCode));
    }

    /** Runs the call and returns the next callback line (waiting for a posted one). */
    protected static String call(Runnable call) {
        int n = TestGame.results.size();
        call.run();
        await(() -> TestGame.results.size() > n);
        // Returns the line at the old size, i.e. the first one added, even if more arrived. E.g.
        // with 2 lines before the call, it returns results.get(2).
        return TestGame.results.get(n);
    }

    /** The channel BillingPlus chose. */
    protected ChannelPay channel() throws Exception {
        Field sdk = BillingPlus.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        // Reads BillingPlus's private sdk field and casts it; a null field comes back as null.
        return (ChannelPay) sdk.get(plus);
    }
}
