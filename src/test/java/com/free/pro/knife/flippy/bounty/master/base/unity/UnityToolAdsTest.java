/*
 * Opens the game activity against the GameServer and drives UnityTool's interstitial and rewarded
 * ad calls, checking the close callbacks they report. Readiness is asked first, which starts a
 * load, then the main looper is idled long enough for the load to finish. The applovin.load.fail
 * property makes loads fail and is cleared after each test. Each show is preceded by a pause to
 * get past the double-tap guard.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.AdConfigManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.LoadingDialog;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityToolAdsTest {

    /**
     * The activity built fresh before each test and passed to every UnityTool call.
     */
    private Activity game;

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Before
    public void gameStarted() throws Exception {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Waits until the ad config reports the scratch interstitial as not open, which the first
        // test relies on.
        StandIn.await(() -> !AdConfigManager.getInstance().isConfigOpen(UnityTool.INTER_TYPE_SCRATCH));
    }

    @After
    public void loadsWork() {
        // Clears the failure switch so loads succeed in the next test.
        System.clearProperty("applovin.load.fail");
    }

    /** Past the double-tap guard, then the main looper for the given time. */
    private static void pass(long millis) throws InterruptedException {
        // 550 ms clears the guard; idleFor then runs the main-looper tasks due within the given
        // time.
        Thread.sleep(550);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void anInterstitialClosesAtOnceWhenOffNeverShownOrNotLoadedAndOtherwiseShowsUntilHidden() throws Exception {
        List<Boolean> closes = new ArrayList<>();
        // These three types are expected to close at once with false.
        for (String never : new String[]{UnityTool.INTER_TYPE_EXIT_CASHOUT, UnityTool.INTER_TYPE_LAUNCH_FINISH, UnityTool.INTER_TYPE_FAIL_PAGE}) {
            UnityTool.showInterADLK(game, never, false, closes::add);
        }
        assertEquals(List.of(false, false, false), closes);

        // The scratch type reads as ready, yet its show still closes with false because its config
        // is off.
        assertTrue(UnityTool.isInterReadyLK(game, false, UnityTool.INTER_TYPE_SCRATCH));
        UnityTool.showInterADLK(game, UnityTool.INTER_TYPE_SCRATCH, false, closes::add);
        pass(0);
        assertEquals(List.of(false, false, false, false), closes);

        // Counts ad_show events so far, so the later await passes only on a new one.
        long shows = StandIn.events("ad_show");
        // The first readiness call starts a load; 1.5 s of looper time lets it finish before
        // readiness is asked again.
        UnityTool.isInterReadyLK(game, false, UnityTool.INTER_TYPE_LUCKY_WHEEL);
        pass(1500);
        assertTrue(UnityTool.isInterReadyLK(game, false, UnityTool.INTER_TYPE_LUCKY_WHEEL));
        UnityTool.showInterADLK(game, UnityTool.INTER_TYPE_LUCKY_WHEEL, false, closes::add);
        pass(100);
        // A shown interstitial closes with true once hidden, and the server then sees both ad_show
        // and ad_close.
        assertEquals(true, closes.get(closes.size() - 1));
        StandIn.await(() -> StandIn.events("ad_show") > shows && StandIn.events("ad_close") > 0);

        // With loads failing for 1.5 s, the next show closes with exactly one false. Only the
        // callbacks added by this call are compared.
        System.setProperty("applovin.load.fail", "true");
        pass(1500);
        int closed = closes.size();
        UnityTool.showInterADLK(game, UnityTool.INTER_TYPE_LUCKY_WHEEL, false, closes::add);
        pass(100);
        assertEquals(List.of(false), closes.subList(closed, closes.size()));
    }

    @Test
    public void aRewardedAdPaysOnHideAndOneThatIsNotReadyOrNotYetMadeWaitsFiveSeconds() throws Exception {
        // A full watch is expected to report the amount set in this property, here 3.
        System.setProperty("applovin.reward.amount", "3");
        List<String> closes = new ArrayList<>();
        UnityTool.isRewardReadyLK(game, false, UnityTool.REWARD_TYPE_LUCKY_WHEEL);
        pass(1500);
        assertTrue(UnityTool.isRewardReadyLK(game, false, UnityTool.REWARD_TYPE_LUCKY_WHEEL));
        // The callback's flag and count are joined as text so that whole calls compare as strings.
        UnityTool.showRewardADLK(game, UnityTool.REWARD_TYPE_LUCKY_WHEEL, false, (full, count) -> closes.add(full + " " + count));
        pass(100);
        assertEquals(List.of("true 3"), closes);

        // Nulls the private static reward helper by reflection, so the next show runs as if the
        // helper was never made.
        Field helper = UnityTool.class.getDeclaredField("sApplovinRewardTool");
        helper.setAccessible(true);
        helper.set(null, null);
        UnityTool.showRewardADLK(game, UnityTool.REWARD_TYPE_LUCKY_WHEEL, false, (full, count) -> closes.add(full + " " + count));
        pass(100);
        // Without a helper a LoadingDialog shows while waiting, and after 5 s of looper time the
        // ad still pays true 3.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        pass(100);
        assertEquals(List.of("true 3", "true 3"), closes);

        // With loads failing, the 5-second wait ends by hiding the dialog and reporting false 0.
        System.setProperty("applovin.load.fail", "true");
        pass(1500);
        UnityTool.showRewardADLK(game, UnityTool.REWARD_TYPE_LUCKY_WHEEL, false, (full, count) -> closes.add(full + " " + count));
        pass(100);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof LoadingDialog && waiting.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(waiting.isShowing());
        assertEquals("false 0", closes.get(closes.size() - 1));
    }
}
