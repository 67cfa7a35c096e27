/*
 * Checks that AdConfigManager and ShotConfigManager base their answers on the server's config.
 * Before each case TestState.reset clears the singleton, so getInstance builds a fresh one that
 * fetches again. The server is stopped around the offline cases and restarted on the same port in
 * finally blocks.
 */
package com.free.pro.knife.flippy.bounty.master.base.netConfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.TestState;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import gameserver.GameServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void aPlacementIsOpenUntilTheServerClosesItAndStaysClosedOffline() throws Exception {
        GameServer server = StandIn.server();
        int port = Integer.getInteger("standin.port");
        // A fresh manager that never reached the server treats the fail-page placement as open.
        TestState.reset(AdConfigManager.class);
        server.stop();
        try {
            assertTrue(AdConfigManager.getInstance().isConfigOpen("inter_type_fail_page"));
        } finally {
            server.start(port);
        }

        TestState.reset(AdConfigManager.class);
        AdConfigManager config = AdConfigManager.getInstance();
        // Once the server has answered, that placement closes while the pass-level one stays open.
        StandIn.await(() -> !config.isConfigOpen("inter_type_fail_page"));
        assertTrue(config.isConfigOpen("inter_type_pass_level"));

        TestState.reset(AdConfigManager.class);
        // A new instance built while offline still reports the placement closed, so the closed
        // state outlasts the instance that learned it.
        server.stop();
        try {
            assertFalse(AdConfigManager.getInstance().isConfigOpen("inter_type_fail_page"));
        } finally {
            server.start(port);
        }
    }

    @Test
    public void theBonusFlagFollowsTheShotConfigForTheStoredAttribution() throws Exception {
        TestState.reset(ShotConfigManager.class);
        ShotConfigManager config = ShotConfigManager.getInstance();
        store.putString("shot_ms", "AppLovin - Android");
        store.putString("shot_adc", "any");
        // Waiting for the flag to turn true ensures the shot config has arrived before the cases
        // below are checked.
        StandIn.await(config::isBonusShow);

        store.putString("shot_ms", "UnityAds - Android");
        // One stored source and campaign pair shows the bonus; changing the campaign, switching to
        // another source or blanking the source hides it.
        store.putString("shot_adc", "summer");
        assertTrue(config.isBonusShow());
        store.putString("shot_adc", "winter");
        assertFalse(config.isBonusShow());
        store.putString("shot_ms", "Organic");
        assertFalse(config.isBonusShow());
        store.putString("shot_ms", "");
        assertFalse(config.isBonusShow());
    }
}
