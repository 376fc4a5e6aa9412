/*
 * Gives every Robolectric test a running BackendStandIn, cleared shared state, a rebuilt
 * BillingPlus singleton and a set-up TestGame activity, in that order. Tests then call start to
 * run onLoad and onCreate. They use await or awaitResult to pump the main looper until callback
 * lines appear in TestGame.results. The results list, manifest JSON and BillingPlus.callback are
 * static and outlive a test, so each is reset before the activity is built. stopBackend waits for
 * the serial AsyncTask queue to reach its own marker task before stopping the backend.
 */
package com.billing.sdkplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.billing.sdkplus.plus.BillingPlus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Fresh BillingPlus, backend stand-in and game activity for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected TestGame game;
    protected BillingPlus plus;

    @Before
    public void setUpGame() throws Exception {
        BackendStandIn.start();
        // Reset before the activity is built, because the static JSON would otherwise still serve
        // a previous test's manifest.
        TestManifest.json = null;
        TestGame.results.clear();
        BillingPlus.callback = null;
        freshBillingPlus();
        game = Robolectric.buildActivity(TestGame.class).setup().get();
    }

    /** A new BillingPlus singleton, as a later launch of the game gets. */
    protected void freshBillingPlus() throws Exception {
        // Clearing the private static instance field means getInstance cannot hand back the
        // previous test's object.
        Field instance = BillingPlus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        plus = BillingPlus.getInstance();
    }

    /** Lets this test's queued stats tasks finish first, so none reaches a later test's backend. */
    @After
    public void stopBackend() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in submission order, so this countdown
        // fires only after every task queued before it. The await gives up silently after 10
        // seconds.
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        drained.await(10, TimeUnit.SECONDS);
        BackendStandIn.stop();
    }

    /** onLoad and onCreate as a game calls them. */
    protected void start() {
        plus.onLoad(RuntimeEnvironment.getApplication(), true);
        plus.onCreate(game, game);
        // A condition that is already true still idles the main looper once, so whatever onCreate
        // posted has run before start returns.
        await(() -> true);
    }

    /** Sets the SIM operator (MCC+MNC) that DeviceInfo reads. */
    protected static void sim(String operator) {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator(operator);
    }

    /** Runs the main looper until the condition holds (background HTTP answers post to it). */
    protected static void await(BooleanSupplier condition) {
        // The deadline is only checked after a round, so the looper is always idled and the
        // condition tested at least once.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out; results " + TestGame.results);
    }

    protected static void awaitResult(String expected) {
        await(() -> TestGame.results.contains(expected));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
