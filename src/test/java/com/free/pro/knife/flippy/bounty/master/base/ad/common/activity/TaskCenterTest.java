/*
 * Exercises the task center screen opened from the game activity. Task rows show progress from
 * stored level counters, a finished task is claimed through a reward dialog, level cash milestones
 * pay only once, and a claim is refused while no reward remains. Each test seeds shared
 * preferences before building the screen, and @Before waits for the task_center reward config and
 * resets the daily counters so one test's claims do not block the next.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    /** The reward config from the server, and today's counters. */
    @Before
    public void configLoaded() throws Exception {
        ShadowChoreographer.setPaused(true);
        StandIn.await(() -> UserManager.getRewardConfigsByScene("task_center") != null);
        RewardManager.resetDailyRewardsIfNeeded();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tasksShowTheirProgressAFinishedOneIsClaimedOnceAndGoReturnsToTheGame() throws Exception {
        // Boss level 3 meets its target of 3 while revive level 1 does not, giving one row to
        // claim and one still to play.
        store.putInt("key_boss_level", 3);
        store.putInt("key_revive_level", 1);

        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.openTaskActivityLK(game);
        Intent open = shadowOf(game).getNextStartedActivity();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        RecyclerView list = StandIn.laidOut(tasks.findViewById(R.id.task_rcyview));
        View boss = list.getChildAt(0);
        View revive = list.getChildAt(1);
        assertEquals("3/3", text(boss, R.id.task_content));
        assertEquals("1/3", text(revive, R.id.task_content));
        assertEquals("Claim", text(boss, R.id.btn_earn));
        assertEquals("Go", text(revive, R.id.btn_earn));

        // A claim shows the reward dialog, turns the button to Done and records the claim under
        // WIN_BOSS_FIGHT.
        boss.findViewById(R.id.btn_earn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        assertEquals("Done", text(boss, R.id.btn_earn));
        assertTrue(store.getBoolean("WIN_BOSS_FIGHT", false));

        // Go on an unfinished task sends the player back, so the task screen is finishing once the
        // looper has run.
        revive.findViewById(R.id.btn_earn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void aReachedLevelCashMilestoneIsClaimedOnceWithTheRewardDialog() throws Exception {
        // Level 5 is enough for the first cash milestone but not the second, so tapping
        // cash_view_2 must open no dialog.
        store.putInt("key_level", 5);

        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.openTaskActivityLK(game);
        Intent open = shadowOf(game).getNextStartedActivity();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        tasks.findViewById(R.id.cash_view_2).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // Bonus and coins are summed because the milestone may pay either one; only the total has
        // to grow.
        float before = store.getNewBonus() + store.getCoinNum();
        tasks.findViewById(R.id.cash_view_1).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardDialog);
        assertTrue(store.getNewBonus() + store.getCoinNum() > before);
        // The claim is stored under the index-0 key, which is what must block a second payout.
        assertTrue(store.getBoolean("key_task_reward_level_0", false));

        reward.dismiss();
        // A fresh screen is built from the same Intent so the claimed state is read from storage;
        // the latest dialog staying the dismissed one proves no new dialog opened.
        TaskActivity again = Robolectric.buildActivity(TaskActivity.class, open).setup().get();
        again.findViewById(R.id.cash_view_1).performClick();
        assertSame(reward, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFinishedTaskStaysToClaimWhileTheTaskCenterHasNoRewardLeft() throws Exception {
        store.putInt("key_boss_level", 3);
        store.putBoolean("WIN_BOSS_FIGHT", false);

        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.openTaskActivityLK(game);
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        View boss = StandIn.laidOut(tasks.findViewById(R.id.task_rcyview)).getChildAt(0);
        // Remaining daily rewards for levels 4 and 5 are set to 0 only after the screen is built,
        // so the row still shows Claim but the claim finds nothing to pay.
        for (int level : new int[]{4, 5}) {
            store.putInt("key_reward_day_remain_time_by_level_" + level, 0);
        }
        boss.findViewById(R.id.btn_earn).performClick();
        // With nothing to pay, no dialog opens, the claim is not recorded, and the button still
        // reads Claim, so the task remains claimable later.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(store.getBoolean("WIN_BOSS_FIGHT", false));
        assertEquals("Claim", text(boss, R.id.btn_earn));
    }
}
