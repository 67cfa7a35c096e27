/*
 * Runs the Tenjin start-up with no attribution property, as an organic install. It checks that no
 * media source is stored, that only one tenjin_init event is sent, and that the server's match
 * endpoint is never requested, even after Tenjin is initialised a second time.
 */
package com.free.pro.knife.flippy.bounty.master.base.tenjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import gameserver.GameServer;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganicInstallTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void organicInstall() throws Exception {
        StandIn.server();
        // With the property cleared, the test expects nothing to be stored in shot_ms.
        System.clearProperty("tenjin.attribution");
    }

    @Test
    public void anOrganicInstallStoresAndPollsNothingAndLaterStartsDoNotAskTheSdk() throws Exception {
        GameServer server = StandIn.server();
        // Waits for the start-up flow to set its callback flag and send exactly one tenjin_init.
        StandIn.await(() -> store.getBoolean("is_get_tenjin_callback", false)
                && StandIn.events("tenjin_init") == 1);
        // A second init after start-up must not ask the SDK again, which shows as tenjin_init
        // staying at 1.
        TenjinAttribution.initTenjinSdk();
        // Idles the main looper past the 5-second delay at which a paid install polls for a match,
        // then sleeps for background work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(500);
        assertEquals("", store.getString("shot_ms", ""));
        assertEquals(1, StandIn.events("tenjin_init"));
        assertFalse(server.paths.contains("/rest/v1/tenjin/match"));
    }
}
