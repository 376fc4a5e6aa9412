/*
 * Plays ExampleGame under Robolectric one step at a time, taking the steps from -Dactions. For
 * each step, play first records the callback count, the BackendStandIn stats size and the latest
 * dialog. It then makes the game call, builds any activity the game started, and presses the
 * chosen button in a newly shown dialog. Finally it waits through idle for the sign that the step
 * should leave: a callback, a stats entry or a toast.
 */
package com.billing.sdkplus.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Runs ExampleGame under Robolectric with the backend stand-in, playing the user through the steps of -Dactions. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    /**
     * Used when -Dactions is empty; it runs every kind of step once, ending with an exit that is
     * confirmed.
     */
    static final String DEFAULT = "lifecycle,pay:001,otherpay:001,checkpay,widgets,event:level_up:通关,"
            + "verify:GIFT1AAA01,moregame,exit:confirm";
    /**
     * A step must match this pattern whole, after trimming; the optional fourth part of a pay step
     * is only one of cancel, sms, other or close.
     */
    static final String STEPS = "pay:\\w+(:(cancel|sms|other|close))?|otherpay:\\w+|checkpay|widgets"
            + "|event:[^:]+:[^:]+|verify:[^:]+|moregame|exit:(confirm|back)|lifecycle";
    static final String USAGE = "steps (comma separated): pay:<code>[:cancel|:sms|:other|:close], otherpay:<code>,"
            + " checkpay, widgets, event:<id>:<name>, verify:<code>|verify:cancel, moregame, exit:confirm|exit:back,"
            + " lifecycle";
    /** The button a pay step presses: the confirm dialog's buy/cancel, the choice dialog's sms/other/close. */
    static final Map<String, String> PAY_BUTTONS = Map.of("buy", "kkkwan_buy", "cancel", "kkkwan_cancel",
            "sms", "kkkwan_msg_pay_sms", "other", "kkkwan_msg_pay_other", "close", "kkkwan_msg_close");

    /** Not a test class for Surefire: JUnit runs it here only so that Robolectric sets up the sandbox. */
    public static void main(String[] args) {
        // JUnitCore runs the single play test, so the Robolectric runner builds its sandbox before
        // any Android class is touched.
        Result result = new JUnitCore().run(ExampleRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println("example failed: " + f.getTrace());
        }
        // The exit code is 0 only when play passed; each failure's trace is printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Started first and stopped last, so the backend runs through every step; event steps read
        // its stats list.
        BackendStandIn.start();
        // setup takes the activity through create, start and resume, so BillingPlus has been
        // loaded and created before the first step.
        ActivityController<ExampleGame> controller = Robolectric.buildActivity(ExampleGame.class).setup();
        ExampleGame game = controller.get();
        String actions = System.getProperty("actions", "");
        // A step such as event:level_up:通关 keeps its text as given, so ids and names may hold any
        // character except ':' and ','.
        for (String step : (actions.isEmpty() ? DEFAULT : actions).split(",")) {
            System.out.println("> " + step);
            // A rejected step, such as pay without a code, prints USAGE and leaves the game
            // untouched; the loop moves on.
            if (!step.trim().matches(STEPS)) {
                System.out.println(USAGE);
                continue;
            }
            // Example: pay:001:sms splits to [pay, 001, sms], so a[1] is the code and a[2] is the
            // PAY_BUTTONS key.
            String[] a = step.trim().split(":");
            int answers = ExampleGame.answers;
            int records = BackendStandIn.stats.size();
            Dialog before = ShadowDialog.getLatestDialog();
            boolean beforeShowing = before != null && before.isShowing(); // a reused dialog opens again
            String button = null; // what the user presses in the dialog the step opens
            switch (a[0]) {
                // Without a third part the pay step presses buy, which is the confirm dialog's
                // kkkwan_buy view.
                case "pay": game.pay(a[1]); button = PAY_BUTTONS.get(a.length > 2 ? a[2] : "buy"); break;
                case "otherpay": game.otherPay(a[1]); break;
                case "checkpay": game.checkPay(); break;
                case "widgets": game.widgets(); break;
                case "event": game.event(a[1], a[2]); break;
                // The button is chosen by its text; only verify:cancel presses the cancel text,
                // and every other code presses the exchange text.
                case "verify": game.verify(); button = a[1].equals("cancel") ? "取消" : "兑换"; break;
                // The value is a pattern that accepts either of two button texts; press matches it
                // against the AlertDialog's buttons.
                case "exit": game.exit(); button = a[1].equals("confirm") ? "确认|退出" : "返回|取消"; break;
                case "moregame": game.moreGame(); break;
                // Only lifecycle reaches here, because STEPS admits nothing else.
                default: controller.pause().stop().restart().resume().newIntent(new Intent()); // lifecycle
            }
            // With a condition that is already true, idle runs the main looper once and returns,
            // which delivers work the call has just posted.
            idle(() -> true);
            Intent started = shadowOf(game).getNextStartedActivity(); // a pay activity, started as Android would
            if (started != null) {
                // The started activity is built from its intent and set up, so its onCreate runs
                // with that intent's extras, as a PayActivity subclass expects.
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup();
            }
            Dialog d = ShadowDialog.getLatestDialog();
            // Presses only in a dialog this step opened: either a different dialog than before, or
            // the same dialog that was hidden before and shows again now.
            if (button != null && d != null && d.isShowing() && (d != before || !beforeShowing)) {
                // verify types the step's code, e.g. GIFT1AAA01 in DEFAULT, into the dialog's
                // EditText before pressing.
                if (button.equals("兑换")) {
                    ((EditText) shadowOf((AlertDialog) d).getView()).setText(a[1]);
                }
                press(game, d, button);
            }
            // event, moregame and lifecycle steps expect no PlusCallback. event waits for the
            // backend to record a new stats entry and prints only the new entries.
            if (a[0].equals("event")) {
                idle(() -> BackendStandIn.stats.size() > records);
                System.out.println("backend stats " + BackendStandIn.stats.subList(records, BackendStandIn.stats.size()));
            } else if (a[0].equals("moregame")) {
                System.out.println("toast " + ShadowToast.getTextOfLatestToast());
            } else if (a[0].equals("lifecycle")) {
                System.out.println("onPause onStop onRestart onStart onResume onNewIntent done");
            } else {
                // All other steps wait up to 10 s for answers to pass the count taken before the
                // step.
                idle(() -> ExampleGame.answers > answers);
                if (ExampleGame.answers == answers) {
                    System.out.println("(no callback within 10 s)");
                }
            }
        }
        // Pause and stop come before destroy, so ExampleGame forwards each of them to BillingPlus
        // before the backend is stopped.
        controller.pause().stop().destroy();
        BackendStandIn.stop();
    }

    /** Clicks the AlertDialog button with one of these texts (separated by |), or the view with this id name. */
    private static void press(ExampleGame game, Dialog d, String name) {
        // The id lookup covers custom dialog layouts such as the kkkwan_ views; getIdentifier
        // gives 0 for a name it does not know.
        View view = d.findViewById(game.getResources().getIdentifier(name, "id", game.getPackageName()));
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : null;
            // For an AlertDialog, a positive or negative button whose text matches name as a
            // pattern replaces the id lookup; the negative button is checked last and so wins if
            // both match.
            view = b != null && b.getText().toString().matches(name) ? b : view;
        }
        if (view != null) {
            view.performClick();
        }
    }

    /** Runs the main looper until the condition holds (background answers post to it), 10 s at most. */
    private static void idle(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 s from the first call, and the condition is checked after every
        // looper pass.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The pause gives background threads time to post their answers before the looper runs
            // again.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
