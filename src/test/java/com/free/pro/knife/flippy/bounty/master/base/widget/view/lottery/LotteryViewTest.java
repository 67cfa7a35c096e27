/*
 * Checks a LotteryView draw. A click with one phone chance uses it and counts one draw, and a
 * click during the round is ignored. The round ends after three seconds with a reward call. The
 * later clicks check the listener calls expected for three chances, for no chances, and for no
 * chances once the ad count is at its limit.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LotteryViewTest {

    @Test
    public void aDrawUsesAChanceRunsARoundAndIgnoresTapsUntilItEnds() {
        // Gives every media source a 600 ms duration, so that sound played during the draw has a
        // length under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();
        // Resets the daily counts first, so values left by earlier days or tests do not change the
        // chances.
        RewardManager.resetDailyRewardsIfNeeded();
        store.putInt("key_times_lottery_phone", 1);
        LotteryView board = new LotteryView(activity);
        List<String> calls = new ArrayList<>();
        board.setActionListener(new LotteryView.ActionListener() {
            @Override
            public void vedio() {
                calls.add("video");
            }

            @Override
            public void showRewardDialog() {
                calls.add("reward");
            }

            @Override
            public void todayNoChance() {
                calls.add("no chance");
            }
        });
        // Child 8 is the control that starts a draw.
        View centre = board.getChildAt(8);

        centre.performClick();
        centre.performClick();
        assertEquals(0, SharedPreferencesDataManager.getPhoneLotteryTimes());
        // The second click came while the first round was running, so the total number of draws
        // stays at one.
        assertEquals(1, SharedPreferencesDataManager.getPhoneLotteryTotalDoneTimes());
        assertEquals(List.of(), calls);
        // Three seconds of looper time let the round finish and report the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("reward"), calls);

        board.refreshLotteryTime(3);
        centre.performClick();
        board.refreshLotteryTime(0);
        centre.performClick();
        store.putInt("key_times_lottery_phone_for_reward_ad", LotteryVeiwUtil.MAX_LOTTERY_REWARD_AD_TIMES);
        centre.performClick();
        // With three chances the click adds no call at once; with none it asks for a video; once
        // the ad count is at MAX_LOTTERY_REWARD_AD_TIMES it reports no chance.
        assertEquals(List.of("reward", "video", "no chance"), calls);
    }
}
