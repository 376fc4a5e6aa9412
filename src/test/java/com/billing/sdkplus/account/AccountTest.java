/*
 * Runs the account tasks against BackendStandIn and checks what they leave in the locally stored
 * user. run starts an AsyncTask and pumps the main looper until the task reports FINISHED, so its
 * completion step has run before any assertion. The cases are a LocalUser round trip through
 * UserStore, a repeated registration, an update for an unknown user id, and a user-info lookup
 * with an unrecognised token.
 */
package com.billing.sdkplus.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.AsyncTask;

import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.config.JsonUtil;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.store.ChannelConfig;

import org.junit.Test;

/** The encrypted local user and the backend's refusals of register, update and user info. */
public class AccountTest extends GameTestBase {

    private static void run(AsyncTask task) {
        task.execute();
        await(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    private static String registration(String uname) {
        // Every field except uname is fixed, so two calls with the same name send identical
        // registrations.
        return "{\"uname\":\"" + uname + "\",\"password\":\"pw\",\"phone\":\"13800000000\",\"channel_id\":\"10000\","
                + "\"game_id\":\"1001\",\"version\":\"1.0\",\"operator\":\"1\",\"mobile\":\"m1\"}";
    }

    @Test
    public void localUserRoundTripEncryptedAndAbsentIsNull() {
        assertNull(UserStore.loadLocalUser(game));
        LocalUser user = new LocalUser();
        user.channelId = "10000";
        user.gameId = "1001";
        user.gameVersion = "1.0";
        user.mobileCode = "m1";
        user.operate = "1";
        user.userId = "10001";
        user.userName = "玩家alice";
        user.phone = "13800000000";
        user.pwd = "pw";
        UserStore.saveLocalUser(game, user);
        String stored = ChannelConfig.read(game, "userInfo", "active_type");
        // The stored text must exist and must not contain the readable name, showing the user is
        // not written as plain JSON. The JSON comparison then checks that every field, including
        // the non-ASCII name, survives the round trip.
        assertFalse(stored, stored.isEmpty() || stored.contains("alice"));
        assertEquals(JsonUtil.toJson(user), JsonUtil.toJson(UserStore.loadLocalUser(game)));
    }

    @Test
    public void takenNameAndUnknownUserChangeNothing() {
        LocalUser alice = new LocalUser();
        alice.phone = "13800000000";
        run(new RegisterTask(game, registration("alice"), alice, null));
        // The first registration is expected to get user id 10001 from the backend and save it
        // locally, which the later assertions rely on as the unchanged value.
        assertEquals("10001", UserStore.loadLocalUser(game).userId);

        LocalUser again = new LocalUser();
        run(new RegisterTask(game, registration("alice"), again, null));   // code 2: name taken
        assertNull(again.userId);
        assertEquals("10001", UserStore.loadLocalUser(game).userId);

        run(new UpdateUserTask(game, "{\"user_id\":\"99999\",\"phone\":\"13900000000\"}", alice,
                "13900000000", null));                                      // code 2: no such user
        assertEquals("13800000000", alice.phone);
        assertEquals("13800000000", UserStore.loadLocalUser(game).phone);
    }

    @Test
    public void unknownTokenGivesNullUserInfo() {
        UserInfo[] answer = {new UserInfo()};
        // Arrays let the lambda write back. answer starts non-null, so the final assertNull proves
        // the callback really delivered null.
        boolean[] done = {false};
        UserInfoLoader.create().fetchUserInfo("NOSUCHTOKEN", info -> {
            answer[0] = info;
            done[0] = true;
        });
        await(() -> done[0]);
        assertNull(answer[0]);
    }
}
