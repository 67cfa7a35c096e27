/*
 * Sends statistics events through StatisticsManager and checks two things: that they are logged to
 * Firebase Analytics through a shadow that records events, params and user properties, and that
 * they arrive as JSON at the GameServer started by StandIn. Server-side events are matched on
 * their "event" field and polled with StandIn.await, because delivery is asynchronous. A second
 * test stops the server, fires an event, restarts the server on the same port and expects the
 * event to arrive anyway.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.free.pro.knife.flippy.bounty.master.ShadowFirebaseAnalytics;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.google.gson.JsonObject;
import gameserver.GameServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class)
public class StatisticsTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    /**
     * Returns the first stat whose "event" field equals the name, or null. It locks the server's
     * stats collection while streaming, so an append from another thread can't interfere with the
     * iteration.
     */
    private static JsonObject received(String event) throws Exception {
        synchronized (StandIn.server().stats) {
            return StandIn.server().stats.stream()
                    .filter(s -> s.has("event") && event.equals(s.get("event").getAsString()))
                    .findFirst().orElse(null);
        }
    }

    /**
     * Polls until the event is received; the checked exception from received is rewrapped as
     * unchecked so it can leave the condition lambda.
     */
    private static void awaitEvent(String event) throws Exception {
        StandIn.await(() -> {
            try {
                return received(event) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Events share one Stat that Retrofit reads when it sends: the start's events go first. */
    @Before
    public void startEventsSent() throws Exception {
        // Waits for the start-up flow to set the Tenjin callback flag, then pauses so the start-up
        // events are sent before a test's own event.
        StandIn.await(() -> SharedPreferencesDataManager.getInstance().getBoolean("is_get_tenjin_callback", false));
        Thread.sleep(300);
    }

    @Test
    public void anEventReachesTheServerAndFirebaseWithItsFields() throws Exception {
        StatisticsManager.setStatWithInfo("task_page_show", "menu", "top", "first");
        // lastIndexOf finds this test's logging of the event, and the same index into eventParams
        // gives its Bundle, which relies on the shadow filling both lists in step.
        int logged = ShadowFirebaseAnalytics.events.lastIndexOf("task_page_show");
        Bundle params = ShadowFirebaseAnalytics.eventParams.get(logged);
        assertEquals("menu", params.getString("entrance"));
        assertEquals("first", params.getString("remark"));
        assertTrue(ShadowFirebaseAnalytics.userProperties.containsKey("step_mobile_id"));

        awaitEvent("task_page_show");
        JsonObject stat = received("task_page_show");
        // The three extra arguments land on the server as entrance, location and remark, in that
        // order.
        assertEquals("menu", stat.get("entrance").getAsString());
        assertEquals("top", stat.get("location").getAsString());
        assertEquals("first", stat.get("remark").getAsString());

        // The ad-source variant also carries the network name, which the server receives as
        // ad_network.
        StatisticsManager.setStatWithInfoForAdSource("reward_ad_show", "wheel", "AppLovin", "r1", "r2");
        awaitEvent("reward_ad_show");
        assertEquals("AppLovin", received("reward_ad_show").get("ad_network").getAsString());
    }

    @Test
    public void anEventSentWhileTheServerIsDownIsRetried() throws Exception {
        GameServer server = StandIn.server();
        // The port is read before stopping, so the server comes back where the app sends.
        int port = Integer.getInteger("standin.port");
        server.stop();
        try {
            StatisticsManager.setStatWithInfo("lottery_page_show");
            // Gives the send time to fail while the server is down; finally restarts it even if
            // the call throws, so later tests still have a server.
            Thread.sleep(300);
        } finally {
            server.start(port);
        }
        // The event arriving after the restart shows that the failed send was retried, not
        // dropped.
        awaitEvent("lottery_page_show");
    }
}
