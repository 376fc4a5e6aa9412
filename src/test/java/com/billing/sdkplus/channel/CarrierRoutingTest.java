/*
 * Checks which billing SDK class receives a pay for each combination of SIM operator, sdk_id and,
 * for sdk 37 and 33, the channel in mmiap.xml. payOn starts a fresh game, sets the paid flag of
 * just one SDK class, pays 001 and returns the first resulting line. A "pay 0 100 001" therefore
 * identifies the SDK that handled the pay. mmChannel writes mmiap.xml next to
 * robolectric.properties, and removeMmChannel deletes it after each test.
 */
package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;

import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.dispatch.SdkDispatcher;
import com.unicom.dcLoader.Utils;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import mm.purchasesdk.Purchase;

/**
 * Pay routing: the SIM operator, the unicom/egame channel assets (src/test/assets list channel 10000) and,
 * for sdk 37, the dispatcher's answer pick the SDK. Only the expected SDK answers paid, so
 * "pay 0 100 001" shows it got the pay (any other SDK answers unpaid).
 */
public class CarrierRoutingTest extends ChannelTestBase {
    /**
     * Stays null unless mmChannel ran, so tests that never write the file skip the deletion.
     */
    private File mmiap;

    @Test
    public void carrierPayPicksMmUnicomOrEgame() throws Exception {
        assertEquals("pay 0 100 001", payOn(Purchase.class, "46000", "sdk_id", "30"));
        assertEquals("pay 0 100 001", payOn(Utils.class, "46001", "sdk_id", "30"));
        assertEquals("pay 0 100 001", payOn(EgamePay.class, "46003", "sdk_id", "30"));
        // With an empty operator string, sdk 30 is expected to fall back to Purchase.
        assertEquals("pay 0 100 001", payOn(Purchase.class, "", "sdk_id", "30"));
    }

    /** sdk 36, and its subclass Oppo (45) when the Oppo SDK hands the pay to the carrier. */
    @Test
    public void carrierChannelPicksCmgameUnicomOrEgame() throws Exception {
        assertEquals("pay 0 100 001", payOn(GameInterface.class, "46000", "sdk_id", "36"));
        assertEquals("pay 0 100 001", payOn(Utils.class, "46001", "sdk_id", "36"));
        assertEquals("pay 0 100 001", payOn(EgamePay.class, "46003", "sdk_id", "36"));
        assertEquals("pay 0 100 001", payOn(GameInterface.class, "", "sdk_id", "36"));
        sim("46003");
        startWith("sdk_id", "45");
        // The cast requires the sdk 45 channel to extend ThreeNetChannel; otherwise a
        // ClassCastException fails the test.
        ThreeNetChannel oppo = (ThreeNetChannel) channel();
        paid(EgamePay.class);
        // Calls the carrier hand-off directly with the Oppo channel; under SIM 46003 it is
        // expected to reach EgamePay, the only class switched to paid.
        assertEquals("pay 0 100 001", call(() -> new CarrierPayCallback(oppo, "100", "001", game).onCallCarrierPay(null)));
    }

    /**
     * sdk 37 reads its channel from mmiap.xml: listed Unicom/Egame channels pay there, others by the
     * dispatcher's answer (10000 -> "1" MM, 20000 -> "28" CMGame); subclass 33 the same.
     */
    @Test
    public void channelRouterPicksByListsOrDispatcher() throws Exception {
        mmChannel("10000");
        assertEquals("pay 0 100 001", payOn(Purchase.class, "46000", "sdk_id", "37"));
        assertEquals("pay 0 100 001", payOn(Utils.class, "46001", "sdk_id", "37"));
        assertEquals("pay 0 100 001", payOn(EgamePay.class, "46003", "sdk_id", "37"));
        mmChannel("20000");
        assertEquals("pay 0 100 001", payOn(GameInterface.class, "", "sdk_id", "37"));
        assertEquals("pay 0 100 001", payOn(GameInterface.class, "46001", "sdk_id", "33"));
    }

    /** The dispatch request fails (nothing listens at the proxy): the router still inits, with MM. */
    @Test
    public void channelRouterUsesMmWhenDispatchFails() throws Exception {
        mmChannel("20000");
        sim("46000");
        TestManifest.use("sdk_id", "37");
        // The system property sends the dispatcher's HTTP request through a proxy on port 1, where
        // the connection fails.
        System.setProperty("http.proxyPort", "1");
        start();
        ChannelPay router = channel();
        await(() -> router.mmPay != null);
        assertEquals("", SdkDispatcher.getSdkType(game));
        paid(Purchase.class);
        assertEquals("pay 0 100 001", pay("001"));
    }

    /** Result line of paying 001 on a fresh game with this SIM and manifest, where only `payer` answers paid. */
    private String payOn(Class<?> payer, String simOperator, String... manifest) throws Exception {
        sim(simOperator);
        startWith(manifest);
        ChannelPay channel = channel();
        // Only the router's dispatcher-chosen MM or CMGame routes need a wait. The pay is held
        // back until initSdk has set mmPay or handlerPay.
        if (channel instanceof ChannelRouter && (payer == Purchase.class || payer == GameInterface.class)) {
            await(() -> channel.mmPay != null || channel.handlerPay != null); // dispatcher's initSdk ran
        }
        paid(payer);
        String line = pay("001");
        // Reset at once so the next payOn call in the same test starts with every SDK unpaid.
        // ChannelTestBase's @After reset only runs at the end.
        payer.getField("paid").setBoolean(null, false);
        return line;
    }

    /** The game's MM channel file, mmiap.xml on the class path. */
    private void mmChannel(String channel) throws Exception {
        // Resolves the directory holding robolectric.properties, so the file lands on the test
        // class path.
        mmiap = new File(new File(getClass().getResource("/robolectric.properties").toURI()).getParentFile(), "mmiap.xml");
        Files.write(mmiap.toPath(), ("<data><channel>" + channel + "</channel></data>").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void removeMmChannel() {
        if (mmiap != null) {
            mmiap.delete();
        }
    }
}
