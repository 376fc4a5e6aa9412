/*
 * Pays through doPay on channels that first show a dialog or start an activity. It then plays the
 * user's part by clicking views by id name or pressing back, and checks the lines in results.
 * Dialogs come from ShadowDialog's latest dialog, so each click acts on the one most recently
 * shown. payActivity reads the intent doPay started, checks its target class and builds that
 * activity from it; the activity's own flow then pays and finishes.
 */
package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.android.sys.SysPlatform;
import com.astep.pay.AppTache;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.activity.Joy73KActivity;
import com.billing.sdkplus.activity.LeYiFu3KActivity;
import com.billing.sdkplus.activity.LinkSms3KActivity;
import com.billing.sdkplus.activity.Sms3KActivity;
import com.linksms.sdk.LinkSms;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import mobi.joy7.sdk.J7GameCenter;

/** Pay screens: the confirm dialogs, the choice dialog and the pay activities, through doPay. */
public class PayScreensTest extends ChannelTestBase {

    /** Shipped manifest (sdk 21, confirm "1"); its 购买 is BillingPlusTest's pay path. */
    @Test
    public void dwPayConfirmDialogCancels() throws Exception {
        start();
        plus.doPay(game, "002");
        Dialog d = dialog();
        // Comparing the whole list afterwards shows the cancel produced exactly one line and
        // started no pay.
        click(d, "kkkwan_cancel");
        awaitResult("pay 2 200 002");
        assertFalse(d.isShowing());
        assertEquals("[pay 2 200 002]", TestGame.results.toString());
    }

    @Test
    public void uupayConfirmDialogPaysOrCancels() throws Exception {
        startWith("sdk_id", "9");
        plus.doPay(game, "001");
        // No paid flag is set for sdk 9, so 购买 gives a failed pay, the 1 in "pay 1 100 001".
        click(dialog(), "kkkwan_buy");
        plus.doPay(game, "002");
        click(dialog(), "kkkwan_cancel");
        // Awaiting the last line idles the main looper, which also runs anything the earlier click
        // posted, so the whole list can be compared after it.
        awaitResult("pay 2 200 002");
        assertEquals("[pay 1 100 001, pay 2 200 002]", TestGame.results.toString());
    }

    /** default_oper "2": the first 购买 asks once more before paying. */
    @Test
    public void yinheConfirmDialogAsksTwiceOnUnicomOperator() throws Exception {
        startWith("sdk_id", "17", "default_oper", "2");
        plus.doPay(game, "001");
        Dialog first = dialog();
        click(first, "kkkwan_buy");
        Dialog second = dialog();
        assertTrue(second != first && second.isShowing());
        assertEquals("是否确定购买？", ((TextView) second.findViewById(game.getResources()
                .getIdentifier("kkkwan_title", "id", game.getPackageName()))).getText().toString());
        // Nothing yet: the first 购买 only opened the second dialog.
        assertTrue(TestGame.results.isEmpty());
        paid(SysPlatform.class);
        click(second, "kkkwan_buy");
        // Set back off directly so the pay of 002 below is not paid; the @After reset would only
        // come at the end.
        SysPlatform.paid = false;
        plus.doPay(game, "002");
        // Back on the confirm dialog is expected to answer cancel, "pay 2 200 002".
        dialog().onBackPressed();
        awaitResult("pay 2 200 002");
        assertEquals("[pay 0 100 001, pay 2 200 002]", TestGame.results.toString());
    }

    /** sdk 47: close answers "2", SMS pays through the carrier routing (CMGame), other through Anzhi. */
    @Test
    public void anzhiChoiceDialogClosesOrPaysBySmsOrAnzhi() throws Exception {
        startWith("sdk_id", "47");
        plus.doPay(game, "001");
        Dialog d = dialog();
        click(d, "kkkwan_msg_close");
        assertFalse(d.isShowing());
        paid(GameInterface.class);
        plus.doPay(game, "002");
        // The SMS choice is expected to reach GameInterface, the only class switched to paid at
        // this point.
        click(dialog(), "kkkwan_msg_pay_sms");
        GameInterface.paid = false;
        paid(AnzhidjPay.class);
        plus.doPay(game, "003");
        click(dialog(), "kkkwan_msg_pay_other");
        awaitResult("pay 0 600 003");
        assertEquals("[pay 2 100 001, pay 0 200 002, pay 0 600 003]", TestGame.results.toString());
    }

    @Test
    public void payActivitiesReportTheirSdkAnswerAndFinish() throws Exception {
        // Unpaid, LinkSms and the sdk 26 activity answer cancel while Joy7 answers failure; all
        // three pay once their SDK is switched on.
        assertEquals("[pay 2 100 001, pay 0 100 001]", unpaidThenPaid("22", LinkSms3KActivity.class, LinkSms.class));
        assertEquals("[pay 1 100 001, pay 0 100 001]", unpaidThenPaid("23", Joy73KActivity.class, J7GameCenter.class));
        assertEquals("[pay 2 100 001, pay 0 100 001]", unpaidThenPaid("26", Sms3KActivity.class, EgamePay.class));
    }

    /** sdk 13: the activity asks with the confirm dialog; 购买 pays ("1" unpaid, "0" paid), back cancels; all finish. */
    @Test
    public void leYiFuActivityConfirmsThenPaysOrCancels() throws Exception {
        startWith("sdk_id", "13");
        // Each payActivity call starts a new activity, and the dialog it shows is the one clicked
        // next.
        Activity buying = payActivity(LeYiFu3KActivity.class);
        click(dialog(), "kkkwan_buy");
        Activity leaving = payActivity(LeYiFu3KActivity.class);
        dialog().onBackPressed();
        paid(AppTache.class);
        Activity paying = payActivity(LeYiFu3KActivity.class);
        click(dialog(), "kkkwan_buy");
        awaitResult("pay 0 100 001");
        // All three activities end finishing, whether they paid, were refused or were cancelled.
        assertTrue(buying.isFinishing() && leaving.isFinishing() && paying.isFinishing());
        assertEquals("[pay 1 100 001, pay 2 100 001, pay 0 100 001]", TestGame.results.toString());
    }

    /** Results of paying 001 through the pay activity on a fresh game with this sdk id: the SDK unpaid, then paid. */
    private String unpaidThenPaid(String sdkId, Class<? extends Activity> cls, Class<?> sdk) throws Exception {
        startWith("sdk_id", sdkId);
        assertTrue(payActivity(cls).isFinishing());
        paid(sdk);
        assertTrue(payActivity(cls).isFinishing());
        return TestGame.results.toString();
    }

    private Activity payActivity(Class<? extends Activity> cls) {
        plus.doPay(game, "001");
        // getNextStartedActivity consumes the intent, so each call sees only what this doPay
        // started. If nothing was started, the null intent fails the test with a
        // NullPointerException.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
