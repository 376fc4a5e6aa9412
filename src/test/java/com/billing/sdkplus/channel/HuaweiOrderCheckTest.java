/*
 * Exercises the re-check of stored Huawei orders on sdk and platform 39. Each test starts a game
 * with app_id 10086 and stores BuyInfo orders through BuyInfoStore. It then either runs checkPay,
 * which checks every stored order, or feeds result codes straight into an OrderCheckListener.
 * Every checked order yields one "checkPay 22 " line, and the store size after each check shows
 * whether the order was kept.
 */
package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;

import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.store.BuyInfoStore;
import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.entry.BuyInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** checkPay on platform 39: each stored Huawei order is re-checked and kept or removed. */
public class HuaweiOrderCheckTest extends GameTestBase {

    @Before
    public void huawei() throws Exception {
        TestManifest.use("sdk_id", "39", "platform_id", "39", "app_id", "10086");
        start();
    }

    /** An order stored before the pay screen; the SDK knows it when it was handed to UniPay. */
    private BuyInfo order(String serial, String productId, boolean handedToSdk) {
        BuyInfo info = new BuyInfo();
        info.setSerial(serial);
        info.setProductId(productId);
        if (handedToSdk) {
            // Handing the order to UniPay first lets the SDK later know it, instead of reporting
            // an unknown order. The listener passed here ignores the code.
            Commplatform.getInstance().UniPay(info, game, code -> { });
        }
        BuyInfoStore.save(game, info);
        return info;
    }

    private int stored() {
        return BuyInfoStore.getAll(game).size();
    }

    @Test
    public void storedOrdersAreCheckedAndFinishedOnesRemoved() {
        order("H-UNPAID", "001", true);   // -18003 pay failure
        order("H-UNKNOWN", "002", false); // -19032 no such order
        plus.checkPay(game);
        // Both checks produce the same line, so the assertion holds whichever order is checked
        // first.
        assertEquals(Arrays.asList("checkPay 22 ", "checkPay 22 "), TestGame.results);
        assertEquals(0, stored());
    }

    @Test
    public void pendingAndOtherCodesKeepTheOrderServerErrorDropsIt() {
        HuaweiPayChannel channel = new HuaweiPayChannel();
        int[] codes = {-4004, 7, -10};
        // Expected store sizes after each code: -4004 and 7 keep the order, -10 removes it.
        // removeOrder then empties the store so each round starts from zero.
        int[] left = {1, 1, 0};
        for (int i = 0; i < codes.length; i++) {
            BuyInfo info = order("H-" + i, "001", false);
            new OrderCheckListener(channel, game, info).callback(codes[i], null);
            assertEquals(left[i], stored());
            BuyInfoStore.removeOrder(game, info.getSerial());
        }
        assertEquals(Arrays.asList("checkPay 22 ", "checkPay 22 ", "checkPay 22 "), TestGame.results);
    }
}
