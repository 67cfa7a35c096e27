/*
 * Runs the lucky wheel against the local game server. Before each test, the reward config is
 * loaded and the daily counters are reset. Spin tests open the wheel from the game activity and
 * drive it with looper time. The tests check that a spin ends in a prize dialog or one toast, that
 * an interstitial shows during four spins, and that a spin at 20 is refused. They also check that
 * a rewarded ad changes the counter label, that a reached box pays once, that each activity has
 * its own random generator, and that a level missing from the config is skipped.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import com.luckyknifetwo.reward.bounty.R;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {

    /**
     * A new instance is made for each test, so each takes the store afresh. The tests write its
     * counters directly to set up each case.
     */
    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    /** The reward config from the server, and today's counters. */
    @Before
    public void configLoaded() throws Exception {
        // With frames paused, the wheel's animation moves only as StandIn.run advances looper
        // time.
        ShadowChoreographer.setPaused(true);
        // The wheel's prizes come from this scene's config, which arrives from the server
        // asynchronously.
        StandIn.await(() -> UserManager.getRewardConfigsByScene("lucky_wheel") != null);
        // Daily counters are reset if needed, so each test starts from today's values.
        RewardManager.resetDailyRewardsIfNeeded();
    }

    private static void spin(View start) {
        start.performClick();
        // 4000 ms in 50 ms steps carries the spin's chain of delayed posts through to its outcome.
        StandIn.run(4000);
    }

    @Test
    public void spinsEndInPrizeOrNothingEveryThirdAfterAnInterstitialUpToTheLimit() throws Exception {
        store.putInt("key_lucky_reward_times", 0);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Runs the interstitial readiness check for the wheel type, and 1500 ms lets it settle
        // before the wheel opens.
        UnityTool.isInterReadyLK(game, false, UnityTool.INTER_TYPE_LUCKY_WHEEL);
        StandIn.run(1500);
        UnityTool.openLuckyActivityLK(game);
        LKLuckyActivity wheel = Robolectric.buildActivity(LKLuckyActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        View start = wheel.findViewById(R.id.lucky_btn_all);

        // Output printed during the spins is captured so that the interstitial's log line can be
        // checked. The finally block restores System.out even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        int spins = 0;
        try {
            System.setOut(new PrintStream(printed, true));
            for (int i = 1; i <= 4; i++) {
                Dialog before = ShadowDialog.getLatestDialog();
                int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
                spin(start);
                // The counter rises by one with each spin, whatever the outcome.
                assertEquals(i, store.getInt("key_lucky_reward_times", 0));
                // A prize counts only if a new dialog appeared, since the previous latest dialog
                // could already be a RewardDialog.
                boolean prize = ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof RewardDialog;
                // A "nothing" spin shows exactly one new toast.
                boolean nothing = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() == toasts + 1;
                assertTrue(prize || nothing);
                spins++;
            }
        } finally {
            System.setOut(out);
        }
        assertEquals(4, spins);
        // The captured output is the assertion message, so a failure shows what was printed.
        assertTrue(printed.toString(), printed.toString().contains("shows at inter_type_lucky_wheel"));

        // At 20 the spin is refused with the limit toast, and the counter stays at 20.
        store.putInt("key_lucky_reward_times", 20);
        spin(start);
        assertEquals(wheel.getString(R.string.reward_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(20, store.getInt("key_lucky_reward_times", 0));
    }

    @Test
    public void aRewardedAdAddsTwoSpinsAndAReachedBoxIsClaimedOnce() throws Exception {
        // Starts with 10 spins recorded, so after one spin the label reads "10/12".
        store.putInt("key_lucky_reward_times", 10);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.isRewardReadyLK(game, false, "reward_type_lucky_wheel");
        StandIn.run(1500);
        UnityTool.openLuckyActivityLK(game);
        LKLuckyActivity wheel = Robolectric.buildActivity(LKLuckyActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // The ad button shows only once the rewarded ad is reported ready.
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.lucky_vedio_all).getVisibility());

        spin(wheel.findViewById(R.id.lucky_btn_all));
        // After the spin the counter panel shows the done and allowed counts.
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.start_all).getVisibility());
        assertEquals("10/12", ((TextView) wheel.findViewById(R.id.start_content)).getText().toString());

        wheel.findViewById(R.id.spin_box3).performClick();
        // Box 3 is not reached at this count, so clicking it opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        wheel.findViewById(R.id.spin_box1).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box instanceof RewardDialog);
        // Claiming box 1 opens a RewardDialog and saves level 0's claimed flag.
        assertTrue(store.getBoolean("key_lucky_reward_level_0", false));
        wheel.findViewById(R.id.spin_box1).performClick();
        // A second click on the claimed box opens nothing new, so the same dialog is still the
        // latest.
        assertSame(box, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachWheelOpenedDrawsItsOwnOutcomes() throws Exception {
        // The private generator is read by reflection to compare what two wheels would draw.
        Field random = LKLuckyActivity.class.getDeclaredField("random");
        random.setAccessible(true);
        List<List<Integer>> draws = new ArrayList<>();
        for (int opened = 0; opened < 2; opened++) {
            Random wheel = (Random) random.get(Robolectric.buildActivity(LKLuckyActivity.class).setup().get());
            // Twenty ints in [0, 100) from each; equal lists would mean a shared or equally seeded
            // generator.
            draws.add(wheel.ints(20, 0, 100).boxed().collect(Collectors.toList()));
        }
        assertNotEquals(draws.get(0), draws.get(1));
    }

    @Test
    public void aLevelTheSceneListsButTheConfigLacksIsSkipped() {
        // The test relies on this list being the one the reward manager reads, since it adds a
        // level to it below.
        List<Integer> levels = UserManager.getRewardSceneConfig().stream()
                .filter(scene -> "lucky_wheel".equals(scene.getForScene())).findFirst().get().getRewardLevelList();
        List<Integer> remain = new ArrayList<>();
        for (int level : levels) {
            remain.add(store.getInt("key_reward_day_remain_time_by_level_" + level, 0));
            // Zeroing every real level's remaining count leaves none of them available, so only
            // the added level could be picked.
            store.putInt("key_reward_day_remain_time_by_level_" + level, 0);
        }
        // 999 is a level the scene lists but the config lacks.
        levels.add(999);
        try {
            // A null reward shows that the unknown level was skipped rather than causing a
            // failure.
            assertNull(RewardManager.getInstance().getLuckyWheelReward(true));
        } finally {
            // Integer.valueOf removes the value 999. remove(999) would have meant the index 999.
            levels.remove(Integer.valueOf(999));
            for (int i = 0; i < levels.size(); i++) {
                // Restores each level's remaining count in the same order it was saved.
                store.putInt("key_reward_day_remain_time_by_level_" + levels.get(i), remain.get(i));
            }
        }
    }
}
