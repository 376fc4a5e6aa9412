/*
 * Drives BillingPlus through each public entry point the way a game would, under Robolectric. It
 * checks the effects that reach BackendStandIn records, logs, toasts, dialogs and
 * TestGame.results. GameTestBase supplies plus, game, start, sim, dialog, await and awaitResult,
 * and TestManifest supplies the manifest values. The DwPay, QihooSdk and Commplatform classes used
 * here succeed only when their static paid flag is set, so the After hook resets all three to keep
 * tests independent.
 */
package com.billing.sdkplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.billing.sdkplus.account.LocalUser;
import com.billing.sdkplus.account.RegisterTask;
import com.billing.sdkplus.account.UpdateUserTask;
import com.billing.sdkplus.account.UserInfoLoader;
import com.billing.sdkplus.account.UserStore;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.store.ChannelConfig;
import com.billing.sdkplus.store.BuyInfoStore;
import com.jni.game.DwPay;
import com.qihoo.sdk.QihooSdk;
import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.entry.BuyInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

/** One test per use of the library, each through BillingPlus as a game calls it. */
public class BillingPlusTest extends GameTestBase {

    @After
    public void unpaid() {
        // The paid flags are static, so one left true would let a later test's payment succeed.
        DwPay.paid = false;
        QihooSdk.paid = false;
        Commplatform.paid = false;
    }

    /** A new BillingPlus singleton (a later launch), optionally with other manifest values. */
    private void fresh(String... keyValues) throws Exception {
        // A new singleton acts like a later launch. Preferences written earlier are kept, which is
        // why a second start reports type 2.
        freshBillingPlus();
        // With no arguments, the current manifest values stay as they are.
        if (keyValues.length > 0) {
            TestManifest.use(keyValues);
        }
    }

    private void load() {
        plus.onLoad(RuntimeEnvironment.getApplication(), true);
    }

    /** The first stats record whose field has the given value, once it has arrived. */
    private static Map<String, String> stat(String field, String value) {
        // Stats records arrive from background tasks, so this waits until a matching record exists
        // and then returns the earliest one.
        await(() -> BackendStandIn.stats.stream().anyMatch(r -> value.equals(r.get(field))));
        return BackendStandIn.stats.stream().filter(r -> value.equals(r.get(field))).findFirst().get();
    }

    private void click(String idName) {
        // The view id is resolved by its resource name in the game's package, e.g. kkkwan_buy for
        // the pay dialog's buy button.
        dialog().findViewById(game.getResources().getIdentifier(idName, "id", game.getPackageName()))
                .performClick();
    }

    private static void button(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
    }

    @Test
    public void loadValidatesManifestAndInitsPlatform() throws Exception {
        // Manifest text that is not JSON makes load stop before the location client is created.
        TestManifest.json = "not json";
        load();
        assertNull(plus.getLocationClient());
        TestManifest.use("sdk_id", "44", "platform_id", "44");
        sim("46001");
        load();
        // With a valid manifest for sdk 44, the same load now creates the location client.
        assertNotNull(plus.getLocationClient());
        // On a Unicom card with the unicom channel asset, the channel's load inits the Wo store SDK.
        assertEquals(1, ShadowLog.getLogsForTag("UnicomUtils").size());
    }

    @Test
    public void startReportsActivationFirstThenRepeat() throws Exception {
        // The tracking id and label turn on the conversion report on first activation.
        TestManifest.use("tracking_id", "AW-100", "tracking_label", "first_open");
        start();
        // The first launch reports type 1 with the manifest's game, channel and sdk ids, and
        // stores 1 under active_type.
        Map<String, String> first = stat("type", "1");
        assertEquals("1001", first.get("game_id"));
        assertEquals("10000", first.get("channel_id"));
        assertEquals("21", first.get("sdk_id"));
        assertEquals("1", ChannelConfig.read(game, "type", "active_type"));
        assertEquals(1, ShadowLog.getLogsForTag("SDKInit").size());   // the DwPay channel's init
        // The conversion stand-in only logs: its log is the one trace of the report.
        assertEquals(1, ShadowLog.getLogsForTag("AdWordsConversion").size());
        // On the next launch the stored active_type makes start report type 2. The conversion log
        // count stays at 1, so the conversion is sent on first activation only.
        fresh();
        start();
        assertEquals("21", stat("type", "2").get("sdk_id"));
        assertEquals(1, ShadowLog.getLogsForTag("AdWordsConversion").size());
    }

    @Test
    public void payReportsAttemptAndSuccess() {
        start();
        DwPay.paid = true;
        // Code 001 is priced 100, and clicking the dialog's buy button confirms. The result string
        // reads action, status, price and code.
        plus.doPay(game, "001");
        click("kkkwan_buy");
        awaitResult("pay 0 100 001");
        assertEquals("001", stat("type", "3").get("pay_code"));
        assertEquals("100", stat("type", "3").get("price"));
        assertEquals("100", stat("type", "4").get("price"));
        // Unknown code 999 fails with status 1 and an empty price, with no dialog click, and its
        // stats record carries price "".
        plus.doPay(game, "999");
        awaitResult("pay 1  999");
        assertEquals("", stat("pay_code", "999").get("price"));
    }

    @Test
    public void otherPayThroughQihooOnPlatform18Only() throws Exception {
        start();
        // On the default platform doOtherPay fails with status 1, although the price is still
        // found.
        plus.doOtherPay(game, "001");
        awaitResult("otherPay 1 100 001");
        // Platform 18 sends other payments through Qihoo, which fails until QihooSdk.paid is set.
        fresh("sdk_id", "18", "platform_id", "18");
        start();
        plus.doOtherPay(game, "002");
        awaitResult("otherPay 1 200 002");
        QihooSdk.paid = true;
        plus.doOtherPay(game, "002");
        awaitResult("otherPay 0 200 002");
    }

    @Test
    public void checkPayRestoresStoredHuaweiOrder() throws Exception {
        TestManifest.use("sdk_id", "39", "platform_id", "39");
        start();
        // With no stored order, checkPay reports 22 and an empty product.
        plus.checkPay(game);
        awaitResult("checkPay 22 ");
        BuyInfo order = new BuyInfo();
        order.setSerial("S-1");
        order.setProductId("003");
        // The order is placed with Commplatform and saved like an interrupted purchase. Once paid,
        // checkPay reports 21 with product 003 and removes the stored serial.
        Commplatform.getInstance().UniPay(order, game, code -> { });
        BuyInfoStore.save(game, order);
        Commplatform.paid = true;
        plus.checkPay(game);
        // Restored once: the finished order is gone, so the next check finds nothing.
        plus.checkPay(game);
        assertEquals("[checkPay 22 , checkPay 21 003, checkPay 22 ]", TestGame.results.toString());
    }

    @Test
    public void exitDialogAndPlatformExit() throws Exception {
        start();
        plus.exit(game);
        // In the default dialog the positive button returns to the game (exit false) and the
        // negative one confirms (exit true).
        button(AlertDialog.BUTTON_POSITIVE);
        awaitResult("exit false");
        plus.exit(game);
        button(AlertDialog.BUTTON_NEGATIVE);
        awaitResult("exit true");
        // Platform 43 needs the kg merchant, app and game ids, and its exit dialog's positive
        // button confirms the exit.
        fresh("sdk_id", "43", "platform_id", "43", "kg_merchant_id", "1", "kg_app_id", "2", "kg_game_id", "3");
        start();
        // Results are cleared so the list holds only the platform's exit result.
        TestGame.results.clear();
        plus.exit(game);
        button(AlertDialog.BUTTON_POSITIVE);
        awaitResult("exit true");
    }

    @Test
    public void moreGameToastOrPlatformPage() throws Exception {
        load();
        plus.moreGame(game);
        // Without a platform that offers more games, a toast says there are none.
        assertEquals("无更多游戏", ShadowToast.getTextOfLatestToast());
        fresh("platform_id", "32");
        load();
        plus.moreGame(game);
        // Platform 32 shows no new toast, so the count stays at the earlier one, and it opens its
        // own page, which logs under EgamePay.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, ShadowLog.getLogsForTag("EgamePay").size());   // its more-games page
    }

    @Test
    public void widgetsFromManifest() throws Exception {
        // The four widget state flags come from the manifest, and BillingPlus reports them as one
        // result string.
        TestManifest.use("about_btn_state", "1", "more_btn_state", "0", "gift_pkg_state", "0",
                "sell_mall_state", "1");
        start();
        plus.commonWidgetLoad(game);
        assertEquals("widgets true true false false true", TestGame.results.get(0));
    }

    @Test
    public void eventCarriesLastPayCodeAndPrice() {
        start();
        plus.doPay(game, "002");
        // The event has no pay code of its own, so type 5 reuses the code and price of the last
        // doPay, here 002 at 200.
        plus.staticsExtrasEvents(game, "boss", "击败首领");
        Map<String, String> r = stat("type", "5");
        assertEquals("002", r.get("pay_code"));
        assertEquals("200", r.get("price"));
        assertEquals("boss", r.get("event_id"));
        assertEquals("击败首领", r.get("event_name"));
        assertEquals("1001", r.get("game_id"));
    }

    @Test
    public void redeemCodeFromDialog() throws Exception {
        start();
        plus.verify(game);
        AlertDialog d = (AlertDialog) dialog();
        ((EditText) shadowOf(d).getView()).setText("GIFT1AAA01");
        button(AlertDialog.BUTTON_POSITIVE);
        awaitResult("verify 3 GIFT1AAA01 8");
    }

    @Test
    public void lifecycleReachesStatsAndStopsLocation() throws Exception {
        TestManifest.use("sdk_id", "44", "platform_id", "44");
        start();
        // Logs are cleared so only the lifecycle calls are counted.
        ShadowLog.clear();
        plus.onPause(game);
        plus.onResume(game);
        plus.onStart(game);
        plus.onRestart(game);
        plus.onNewIntent(game, new Intent());
        plus.onStop(game);
        plus.onDestroy(game);
        String stat = ShadowLog.getLogsForTag("StatService").toString();
        assertTrue(stat, stat.contains("onPause") && stat.contains("onResume") && stat.contains("commitEvents"));
        // Stopping the app stops the location client, which logs exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("LocationClient").size());
    }

    @Test
    public void channelPriceTypeAndUserId() throws Exception {
        load();
        assertEquals("10000", plus.getChannelId(game));
        assertEquals(0, plus.getPriceType());
        // sdk 2 on platform 9 switches to an all-zero twelve-digit channel id and price type 1.
        fresh("sdk_id", "2", "platform_id", "9");
        load();
        assertEquals("000000000000", plus.getChannelId(game));
        assertEquals(1, plus.getPriceType());
        fresh("sdk_id", "44", "platform_id", "44");
        // Before start no user id exists (null); after start on platform 44 it is the empty
        // string.
        assertNull(plus.getUserId());
        start();
        assertEquals("", plus.getUserId());
    }

    @Test
    public void accountRoundTripRegisterUpdateAndUserInfo() throws Exception {
        LocalUser user = new LocalUser();
        user.userName = "bob";
        // Registration posts the JSON and the backend assigns id 10001. The task stores the local
        // user when the reply arrives, so the test waits for it.
        new RegisterTask(game, "{\"uname\":\"bob\",\"password\":\"p\",\"phone\":\"1\",\"channel_id\":\"10000\","
                + "\"game_id\":\"1001\",\"version\":\"1\",\"operator\":\"1\",\"mobile\":\"m\"}", user, null).execute();
        await(() -> UserStore.loadLocalUser(game) != null);
        assertEquals("10001", UserStore.loadLocalUser(game).userId);
        assertEquals("bob", BackendStandIn.users.get("10001").get("uname"));
        // UpdateUserTask sends the new phone to the backend and also writes it into the stored
        // local user.
        new UpdateUserTask(game, "{\"user_id\":\"10001\",\"phone\":\"13900000000\"}", user, "13900000000", null)
                .execute();
        await(() -> "13900000000".equals(UserStore.loadLocalUser(game).phone));
        assertEquals("13900000000", BackendStandIn.users.get("10001").get("phone"));
        AtomicReference<UserInfo> info = new AtomicReference<>();
        // info::set serves as the listener, and the backend maps this token to user 360100001.
        UserInfoLoader.create().fetchUserInfo("TOKEN360DEMO01", info::set);
        await(() -> info.get() != null);
        assertEquals("360100001", info.get().id);
    }
}
