/*
 * Simulates a paid install by setting the attribution the SDK reports in a system property, then
 * follows both stages. The SDK campaign is stored, set as a Firebase user property and reported to
 * the Unity side. After the 5-second poll, the server's match replaces those values and is
 * uploaded once.
 */
package com.free.pro.knife.flippy.bounty.master.base.tenjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.ShadowFirebaseAnalytics;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.unity3d.player.UnityPlayer;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A paid install: the SDK's campaign, then the server's match. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class)
public class TenjinAttributionTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void paidInstall() throws Exception {
        StandIn.server();
        // The query string gives network, campaign and advertising id. The stored media source
        // shows the network mapped to a display name with an Android suffix.
        System.setProperty("tenjin.attribution", "ad_network=applovin&campaign_name=spring&advertising_id=gaid-summer");
    }

    @Test
    public void theSdksCampaignIsReportedThenTheServersMatchIsStoredAndUploadedOnce() throws Exception {
        // The callback flag marks the end of the SDK stage.
        StandIn.await(() -> store.getBoolean("is_get_tenjin_callback", false));
        assertEquals("AppLovin - Android", store.getString("shot_ms", ""));
        assertEquals("spring", store.getString("shot_adc", ""));
        assertEquals("AppLovin - Android", ShadowFirebaseAnalytics.userProperties.get("media_source"));
        // The Unity side is sent isBonusShow with 0 once the SDK stage ends.
        assertTrue(UnityPlayer.sentMessages.contains("MainThreadHandler.isBonusShow(0)"));

        // the poll is due 5 s later on the app's background looper, which runs on the device clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // is_get_server_campaign marks the match as stored, and a single attribution_collection
        // event shows it was uploaded once.
        StandIn.await(() -> store.getBoolean("is_get_server_campaign", false) && StandIn.events("attribution_collection") == 1);
        // The server's values replace the SDK's: network, campaign, campaign id and country all
        // come from the match.
        assertEquals("UnityAds - Android", store.getString("shot_ms", ""));
        assertEquals("summer", store.getString("shot_adc", ""));
        assertEquals("c-7", store.getString("shot_ad_campaign_id", ""));
        assertEquals("de", store.getString("key_user_country", ""));
        assertEquals("summer", ShadowFirebaseAnalytics.userProperties.get("ad_campaign"));
        // Only one request reaches the match endpoint.
        assertEquals(1, StandIn.requests("/rest/v1/tenjin/match"));
    }
}
