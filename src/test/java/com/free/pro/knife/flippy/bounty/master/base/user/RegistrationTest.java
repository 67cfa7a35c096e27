/*
 * Checks registration against the server: a first start stores a token, a user id and a mobile id,
 * and loads the scratch, redeem and reward configs. A later UserManager.addUesr fetches the reward
 * config again but keeps the stored token and adds no user on the server.
 */
package com.free.pro.knife.flippy.bounty.master.base.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import gameserver.GameServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void aFirstStartRegistersAndLoadsTheChartsAndASecondStartUsesWhatIsStored() throws Exception {
        GameServer server = StandIn.server();
        // All three configs must be in place before the stored values are read, so that
        // registration has finished.
        StandIn.await(() -> !store.getString("key_scratch_config_data", "").isEmpty()
                && !store.getString("key_redeem_config_data", "").isEmpty()
                && UserManager.getRewardConfigsByScene("pass_level") != null);
        // The newest user's id equals the server's user count, so for a count of 7 the test
        // expects id 7 and "mobile-7".
        int users = server.users.size();
        String token = store.getUserToken();
        assertTrue(token.startsWith("token-"));
        assertEquals(users, store.getUserId());
        assertEquals("mobile-" + users, store.getString("key_mobile_id", ""));
        assertTrue(store.getInt("key_gold_coin_general_limit", 0) > 0);

        // Records the current count of config requests so that a new request can be detected after
        // the next start.
        long charts = StandIn.requests("/rest/v2/user_reward_config");
        UserManager.addUesr();
        StandIn.await(() -> StandIn.requests("/rest/v2/user_reward_config") > charts);
        // An unchanged user count and token show that the second start reused the stored
        // registration.
        assertEquals(users, server.users.size());
        assertEquals(token, store.getUserToken());
    }
}
