package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.store.ChannelConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** The train-net gate, and stats read from absent stores. */
public class StartRulesTest extends GameTestBase {

    /** Types of the stats records of channel 10077 (a late record of another test has 10000). */
    private static List<String> statTypes() {
        return BackendStandIn.stats.stream().filter(r -> "10077".equals(r.get("channel_id")))
                .map(r -> r.get("type")).collect(Collectors.toList());
    }

    @Test
    public void trainNetWaitsForWanAccessOnlyOnExactOne() throws Exception {
        TestManifest.use("is_train_net", "1");
        plus.onLoad(RuntimeEnvironment.getApplication(), true);
        plus.onCreate(game, game);
        // initChannel waits for the accesswan answer on the main looper.
        assertEquals("", ChannelConfig.read(game, "type", "active_type"));
        await(() -> "1".equals(ChannelConfig.read(game, "type", "active_type")));
        // An unknown pay code has no price: "1", here only after the accesswan request.
        plus.doPay(game, "999");
        assertTrue(TestGame.results.isEmpty());
        awaitResult("pay 1  999");

        TestManifest.use("is_train_net", "true");
        plus.doPay(game, "999");
        assertEquals(Arrays.asList("pay 1  999", "pay 1  999"), TestGame.results);
    }

    @Test
    public void eventBeforeAnyPayCarriesEmptyPayCode() throws Exception {
        TestManifest.use("channel_id", "10077");
        start();
        plus.staticsExtrasEvents(game, "level_up", "升级");
        await(() -> statTypes().contains("5"));
        Map<String, String> event = BackendStandIn.stats.stream()
                .filter(r -> "level_up".equals(r.get("event_id"))).findFirst().get();
        assertEquals(Arrays.asList("", "", "10077", "升级"), Arrays.asList(event.get("pay_code"),
                event.get("price"), event.get("channel_id"), event.get("event_name")));
    }
}
