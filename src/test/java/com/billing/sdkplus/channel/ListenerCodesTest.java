/*
 * Drives each channel's pay listener through the codes an SDK can return and checks the digit it
 * reports. paidThenUnpaid starts a fresh game, shows the path pays with the SDK flag on, then pays
 * 002 with it off. Other codes are delivered by building the listener and calling its callback
 * method directly, with call capturing the line it produces. The last test gathers sixteen such
 * lines at price 600 and pay code 003 and compares their digits as one string.
 */
package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.billing.sdkplus.store.ChannelConfig;
import com.duoku.platform.single.DKPlatform;
import com.gametowin.cn.helper.ZYCommonSDKInterface;
import com.lenovo.paysdk.PaySDKApi;
import com.nearme.game.sdk.GameCenterSDK;
import com.sdk.commplatform.Commplatform;
import com.skymobi.pay.sdk.SkyPayServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;
import cn.uc.paysdk.SDKCore;
import mobi.shoumeng.sdk.billing.BillingSDK;

/** The channel listeners' mappings of the SDK codes to "0" paid, "1" failed, "2" cancelled. */
public class ListenerCodesTest extends ChannelTestBase {

    /** Unpaid stand-ins answer the SDK's cancel code; the fail code is handed to the listener directly. */
    @Test
    public void successCancelAndFailCodes() throws Exception {
        assertEquals("pay 2 200 002", paidThenUnpaid(GameCenterSDK.class, "sdk_id", "45"));
        // The direct call gives the listener its own price and pay code, 600 and 003, so its line
        // cannot be confused with the preceding 200 002 one.
        assertEquals("pay 1 600 003", call(() -> new CarrierPayCallback(null, "600", "003", game).onFailure("失败", 1001)));

        assertEquals("pay 2 200 002", paidThenUnpaid(DKPlatform.class, "sdk_id", "31"));
        assertEquals("pay 1 600 003", call(() -> new DuokuPayCallback(game, "003", "600").onResponse("{\"state_code\":2}")));

        // No paidThenUnpaid here: with its SDK unpaid, this channel's pay of 002 is expected to
        // answer 2 directly.
        startWith("sdk_id", "46", "platform_id", "46"); // no SIM: Gionee's own pay (paid: WhitelistTest)
        assertEquals("pay 2 200 002", pay("002"));
        assertEquals("pay 1 600 003", call(() -> new GioneePayCallback(game, "003", "600").onFail("E1")));

        assertEquals("pay 2 200 002", paidThenUnpaid(MiCommplatform.class, "sdk_id", "6"));
        MiChannel mi = (MiChannel) channel();
        // -18003 is passed straight to the Mi listener's finish method and must map to 1.
        assertEquals("pay 1 600 003", call(() -> new MiPayListener(mi, game, "003", "600").finishPayProcess(-18003)));

        assertEquals("pay 2 200 002", paidThenUnpaid(ZYCommonSDKInterface.class, "sdk_id", "12"));
        assertEquals("pay 1 600 003", call(() -> new ZyPayResultListener(null, "600", "003", game).onFailed("")));

        assertEquals("pay 2 200 002", paidThenUnpaid(Commplatform.class, "sdk_id", "39"));
        assertEquals("pay 1 600 003", call(() -> new PayProcessCallback(null, "600", "003", game, "s1").finishPayProcess(-18003)));

        // The recharge line carries pay code 001, the code of the pay just made on this channel,
        // not the 003 the other direct calls use.
        startWith("sdk_id", "44", "platform_id", "44"); // no SIM: 4399's recharge (unpaid: WhitelistTest)
        paid(SingleOperateCenter.class);
        assertEquals("pay 0 100 001", pay("001"));
        Channel4399 c4399 = (Channel4399) channel();
        assertEquals("pay 1 600 001", call(() -> new Channel4399RechargeListener(c4399, game)
                .notifyDeliverGoods(false, new RechargeOrder(6))));
    }

    /** SDKs whose unpaid answer is a failure; Sky also has a cancel code (error 503). */
    @Test
    public void successAndFailCodes() throws Exception {
        TelephonyManager tm = game.getSystemService(TelephonyManager.class);
        // Sets the subscriber id the sdk 16 game runs with.
        shadowOf(tm).setSubscriberId("460001234567890");
        assertEquals("pay 1 200 002", paidThenUnpaid(SkyPayServer.class, "sdk_id", "16"));
        // A message with what 1000, msg_code 101 and error_code 503 is expected to map to cancel,
        // 2.
        assertEquals("pay 2 200 002", call(() -> new PayResultHandler(game)
                .handleMessage(Message.obtain(null, 1000, "msg_code=101&error_code=503"))));
        assertEquals("pay 1 200 002", paidThenUnpaid(PaySDKApi.class, "sdk_id", "38"));
        assertEquals("pay 1 600 003", call(() -> new LenovoPayCallback(null, "600", "003", game).onPayResult(null)));
        assertEquals("pay 1 200 002", paidThenUnpaid(BillingSDK.class, "sdk_id", "27"));
        assertEquals("pay 1 200 002", paidThenUnpaid(SDKCore.class, "sdk_id", "41"));
    }

    /** Listeners whose "0" other tests reach (BillingPlusTest, PayScreensTest, CarrierRoutingTest): their other codes, directly. */
    @Test
    public void failAndCancelCodesOfConfirmAndCarrierListeners() throws Exception {
        start();
        // Some listeners are built without a price or pay code, such as SysPayCallback and the MM
        // listener. They are expected to take 600 and 003 from these saved values, so the values
        // are saved before any line is built.
        ChannelConfig.save(game, "mPaycode", "003", "active_type"); // as doPay stores them
        ChannelConfig.save(game, "payPrice", "600", "active_type");
        AnzhiChannel anzhi = new AnzhiChannel();
        anzhi.handler = new Handler(Looper.getMainLooper());
        // The payCode and price set on the channel are what the Anzhi PayCallback lines must
        // carry.
        anzhi.payCode = "003";
        anzhi.price = "600";
        MmPurchaseListener mm = new MmPurchaseListener(new PayMessageHandler(game));
        String[] lines = {
            call(() -> new DwPayCallback("600", "003", game).dwGamePayResult(206, "", null)),
            call(() -> new DwPayCallback("600", "003", game).dwGamePayResult(1, "", null)),
            call(() -> new UupayFeeCallback("003", "600", game).onSuccess()),
            call(() -> new SysPayCallback(game).callback(8001, null)),
            call(() -> new SysPayCallback(game).callback(8002, null)),
            call(() -> new CmgamePayListener(null, "600", "003", game).onResult(3, "", null)),
            call(() -> new CmgamePayListener(null, "600", "003", game).onResult(1, "", "10")),
            call(() -> new CmgamePayListener(null, "600", "003", game).onResult(2, "", null)),
            call(() -> mm.onBillingFinish("1030008", null)),
            call(() -> mm.onBillingFinish("1030001", null)),
            call(() -> new UnipayPayCallback(null, "600", "003", game).PayResult("", 3, 0, "")),
            call(() -> new UnipayPayCallback(null, "600", "003", game).PayResult("", 2, 0, "")),
            call(() -> new EgamePayCallback(game, "003", "600").payCancel(null)),
            call(() -> new EgamePayCallback(game, "003", "600").payFailed(null, -1)),
            call(() -> new PayCallback(anzhi, game).onCallback(0, "{\"code\":3}")),
            call(() -> new PayCallback(anzhi, game).onCallback(0, "{\"code\":2}")),
        };
        // Digits follow the sixteen calls in order. E.g. dwGamePayResult with 206 must give 2, and
        // with 1 must give 1.
        assertEquals("2 1 0 2 1 2 1 1 2 1 2 1 2 1 2 1", codes(lines));
    }

    /** Fresh game with this manifest: 001 with `sdk` paid must give "pay 0 100 001"; returns the line of 002 unpaid. */
    private String paidThenUnpaid(Class<?> sdk, String... manifest) throws Exception {
        startWith(manifest);
        paid(sdk);
        assertEquals("pay 0 100 001", pay("001"));
        // Reset directly rather than waiting for unpaid, so the second pay in the same game gets
        // the SDK's unpaid answer.
        sdk.getField("paid").setBoolean(null, false);
        return pay("002");
    }

    /** The result codes of "pay <code> 600 003" lines (any other price or pay code fails). */
    private static String codes(String[] lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            assertTrue(line, line.matches("pay \\d 600 003"));
            // charAt(4) is the digit after "pay ", which the regex has already required. Digits
            // are joined with single spaces.
            out.append(out.length() == 0 ? "" : " ").append(line.charAt(4));
        }
        return out.toString();
    }
}
