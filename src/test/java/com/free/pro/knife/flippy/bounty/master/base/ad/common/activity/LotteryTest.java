/*
 * Covers the lottery page's daily sign-in and its draws. A helper opens the page from the game
 * activity. The first test signs in, spends one chance on the centre cell and accepts either a
 * prize dialog or a "nothing" toast. It then reopens the page to check that sign-in is not offered
 * again. The second test empties the chances and expects the centre to go through a rewarded ad
 * that adds exactly one.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog2;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.SignRewardDialog;
import com.luckyknifetwo.reward.bounty.R;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        // StandIn.server returns the cached server after its first start.
        StandIn.server();
    }

    /**
     * Returns the lottery activity built from the intent that openLotteryPage started, after the
     * main looper has run.
     */
    private static LotteryActivity open(Activity game) throws InterruptedException {
        // Thread.sleep moves the wall clock, which looper idling does not. Any check based on
        // System.currentTimeMillis therefore sees 550 ms pass between opens.
        Thread.sleep(550);
        UnityTool.openLotteryPage(game);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(LotteryActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theDaysSignInShowsOnceAndADrawUsesAChanceAndEndsInAPrizeOrNothing() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // The draw needs this scene's reward config, which arrives from the server asynchronously.
        StandIn.await(() -> UserManager.getRewardConfigsByScene("lottery_wheel_70_less_1") != null);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        LotteryActivity lottery = open(game);
        // Half a second lets the page show the day's sign-in dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign instanceof SignRewardDialog);
        sign.findViewById(R.id.sign_confirm_btn).performClick();
        // Lets the sign-in reward settle before the chance count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        int chances = SharedPreferencesDataManager.getPhoneLotteryTimes();
        // Signing in is expected to grant at least one chance.
        assertTrue(chances > 0);
        // Child 8 of the board is the centre cell that starts a draw.
        ViewGroup board = (ViewGroup) ((ViewGroup) lottery.findViewById(R.id.lottery_view)).findViewById(R.id.lotteryview);
        // Counting toasts first lets a new "nothing" toast be told apart from earlier ones.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        board.getChildAt(8).performClick();
        // 3000 ms in 50 ms steps carries the draw's chain of delayed posts through to its result.
        StandIn.run(3000);
        assertEquals(chances - 1, SharedPreferencesDataManager.getPhoneLotteryTimes());
        boolean prize = ShadowDialog.getLatestDialog() instanceof RewardDialog2;
        boolean nothing = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts
                && lottery.getString(R.string.reward_nothing).equals(ShadowToast.getTextOfLatestToast());
        // Either outcome passes, since the test does not fix which one the draw picks.
        assertTrue(prize || nothing);

        lottery.finish();
        open(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // On reopening the same day, the latest dialog may be the old sign-in dialog but not a new
        // one.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof SignRewardDialog) || ShadowDialog.getLatestDialog() == sign);
    }

    @Test
    public void withNoChanceTheCentreAsksForTheRewardedAdWhichAddsOne() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        StandIn.await(() -> UserManager.getRewardConfigsByScene("lottery_wheel_70_less_1") != null);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Runs the rewarded-ad readiness check for the lottery type, then lets 1500 ms pass before
        // the page opens.
        UnityTool.isRewardReadyLK(game, false, "reward_type_lottery");
        StandIn.run(1500);
        LotteryActivity lottery = open(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Subtracting the current count leaves zero chances; for example, 3 + (-3) = 0.
        SharedPreferencesDataManager.incPhoneLotteryTimes(-SharedPreferencesDataManager.getPhoneLotteryTimes());

        ViewGroup board = (ViewGroup) ((ViewGroup) lottery.findViewById(R.id.lottery_view)).findViewById(R.id.lotteryview);
        // Wall-clock gap before the click, as in open.
        Thread.sleep(550);
        board.getChildAt(8).performClick();
        StandIn.run(200);
        // With no chance left, the centre goes through the rewarded ad, which adds one chance and
        // one ad view.
        assertEquals(1, SharedPreferencesDataManager.getPhoneLotteryTimes());
        assertEquals(1, SharedPreferencesDataManager.getPhoneLotteryRewardAdTimes());
        // The centre's label shows the formatted remaining count, here 1.
        assertEquals(String.format(lottery.getString(R.string.lottery_times_remainder), 1),
                ((TextView) board.getChildAt(8)).getText().toString());
    }
}
