/*
 * Checks that an old user's game data, sent in from the game, is uploaded to the server just once,
 * after which the reward config is fetched again. The test waits for a token and marks the install
 * as an old one through "key_first_version_code". It passes the data as a what-3 message to
 * MessengerHandler and runs the main looper, then calls UserManager.addUesr twice. The
 * "key_user_reward_old_data_is_push" flag marks the upload as done, so the second call must leave
 * the server's upgrade count at one.
 */
package com.free.pro.knife.flippy.bounty.master.base.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.MessengerHandler;
import gameserver.GameServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldUserUpgradeTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        // Brings the server up before any test runs; the test calls it again to get the GameServer
        // it checks.
        StandIn.server();
    }

    @Test
    public void anOldUsersUpgradeIsSubmittedOnceAndThenTheChartsLoad() throws Exception {
        GameServer server = StandIn.server();
        // Waits for a stored user token so that the later calls run as a registered user.
        StandIn.await(() -> !store.getUserToken().isEmpty());
        store.putInt("key_first_version_code", 6);
        MessengerHandler game = new MessengerHandler(Looper.getMainLooper());
        game.sendMessage(Message.obtain(game, 3, "{\"dollars\":\"3.5\",\"life_time_usage\":\"[4,2]\","
                + "\"last_day_usage\":\"[1]\",\"reward_level\":2,\"apples\":40,\"did_reward_welcome\":true}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Records how many config requests there have been so far, so the wait below can tell a
        // new request from earlier ones.
        long charts = StandIn.requests("/rest/v2/user_reward_config");
        UserManager.addUesr();
        StandIn.await(() -> store.getBoolean("key_user_reward_old_data_is_push", false));
        StandIn.await(() -> StandIn.requests("/rest/v2/user_reward_config") > charts);
        assertEquals(1, server.upgrades.size());
        // The "dollars" string "3.5" from the message is expected back as the float bonus, and as
        // the stored new bonus.
        assertEquals(3.5f, server.upgrades.get(0).get("bonus").getAsFloat(), 0.001f);
        assertEquals(3, server.upgrades.get(0).getAsJsonArray("upgrade_reward_item_list").size());
        assertEquals(3.5f, store.getNewBonus(), 0.001f);
        UserManager.addUesr();
        // The sleep and the always-true wait give a second upload time to reach the server before
        // the count is read again.
        Thread.sleep(300);
        StandIn.await(() -> true);
        assertEquals(1, server.upgrades.size());
    }
}
