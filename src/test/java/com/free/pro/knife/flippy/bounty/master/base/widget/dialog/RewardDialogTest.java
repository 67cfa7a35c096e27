/*
 * Checks that creating a RewardDialog grants the reward its config names, fills in the reward text
 * and sends a message to Unity. It also checks that a shown dialog closes on its own after about
 * three seconds and stops its animations. Judging by the three configs used here, a fifth argument
 * of 1 grants 0.5 cash, 2 grants 12 apples without changing the bonus, and 3 adds 30 coins.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.unity3d.player.UnityPlayer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    @Test
    public void theDialogGrantsOneKindOfRewardShowsItAndClosesAfterThreeSecondsWithItsPulse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

        // The constructor alone grants the reward; show() is needed only for the closing check.
        RewardDialog cash = new RewardDialog(activity, new RewardConfigBean(1, 0.5f, 30, 5, 1, 0));
        assertEquals(0.5f, store.getNewBonus(), 0.001f);
        assertEquals(0, store.getCoinNum());
        assertEquals("+$0.5", cash.rewardText.getText().toString());
        assertTrue(UnityPlayer.sentMessages.contains("Messenger.AddMoney(0)"));
        // frames only with the clock: the dialog's endless animations would keep idle() busy
        ShadowChoreographer.setPaused(true);
        cash.show();
        // Still open at 2900 ms and closed by 3100 ms, so the dialog closes somewhere in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(cash.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(cash.isShowing());
        // After the dialog closes, letting more time pass must leave its animator set stopped.
        StandIn.run(1100);
        assertFalse(cash.animatorSet.isStarted());

        RewardDialog apples = new RewardDialog(activity, new RewardConfigBean(1, 0.5f, 30, 5, 2, 12));
        assertEquals("x 12", apples.rewardText.getText().toString());
        assertTrue(UnityPlayer.sentMessages.contains("Messenger.AddApple(12)"));
        // The bonus stays at 0.5, so an apple reward adds no cash.
        assertEquals(0.5f, store.getNewBonus(), 0.001f);

        new RewardDialog(activity, new RewardConfigBean(1, 0f, 30, 5, 3, 0));
        assertEquals(30, store.getCoinNum());
    }
}
