package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.store.ChannelConfig;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** The train-net gate: with is_train_net exactly "1", start and pay wait for the accesswan answer. */
public class StartRulesTest extends GameTestBase {

    @Test
    public void trainNetWaitsForWanAccessOnlyOnExactOne() throws Exception {
        TestManifest.use("is_train_net", "1");
        plus.onLoad(RuntimeEnvironment.getApplication(), true);
        plus.onCreate(game, game);
        // initChannel waits for the accesswan answer on the main looper.
        assertEquals("", ChannelConfig.read(game, "type", "active_type"));
        await(() -> "1".equals(ChannelConfig.read(game, "type", "active_type")));
        assertFalse(BackendStandIn.wanAllowed.isEmpty());
        // An unknown pay code has no price: "1", here only after the accesswan request.
        plus.doPay(game, "999");
        assertTrue(TestGame.results.isEmpty());
        awaitResult("pay 1  999");

        TestManifest.use("is_train_net", "true");
        plus.doPay(game, "999");
        assertEquals(Arrays.asList("pay 1  999", "pay 1  999"), TestGame.results);
    }
}
