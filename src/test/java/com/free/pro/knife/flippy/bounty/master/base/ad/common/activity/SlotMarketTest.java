/*
 * Holds the helpers that the other slot-market tests import statically, plus one test: a spin
 * after the rewarded ad must end in either a prize dialog or a result toast. The helpers open the
 * market from a game activity, read its card list, count toasts, spin, and scratch a view. The
 * helpers that open or spin advance time themselves, so callers need no extra idling before
 * reading the screen.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.ScratchDialog;
import com.luckyknifetwo.reward.bounty.R;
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
public class SlotMarketTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    /**
     * Opens the market the way the game does and builds the activity from the Intent the game
     * started; 500 ms of time then run so delayed work posted during setup can finish before the
     * caller reads the list.
     */
    static SlotMarketActivity open(Activity game) {
        UnityTool.openMarketActivityLK(game);
        SlotMarketActivity market = Robolectric.buildActivity(SlotMarketActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        StandIn.run(500);
        return market;
    }

    static RecyclerView cards(Activity market) {
        return StandIn.laidOut(market.findViewById(R.id.slot_rcyview));
    }

    /**
     * Counts every toast the application has shown so far, so callers compare two readings instead
     * of expecting an absolute number.
     */
    static int toasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    /** A spin after the rewarded ad. */
    static void spin(Activity market) {
        // Eight seconds of time run after the click so the outcome is settled before the caller
        // checks it.
        market.findViewById(R.id.slot_btn).performClick();
        StandIn.run(8000);
    }

    static void scratch(View card) {
        // All events share one timestamp; only their action and position differ.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The moves cover the view in a grid starting at (1,1), about 8 rows by 20 columns; the +1
        // keeps the step above zero, so a 40 px tall view steps 6 px per row (rows at 1, 7, …,
        // 37), and a view with zero height or width gets no moves at all.
        for (int y = 1; y < card.getHeight(); y += card.getHeight() / 8 + 1) {
            for (int x = 1; x < card.getWidth(); x += card.getWidth() / 20 + 1) {
                card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theCardsComeFromTheServerAndASpinAfterTheRewardedAdWinsOrShowsNothing() throws Exception {
        ShadowChoreographer.setPaused(true);
        StandIn.await(() -> UserManager.getRewardConfigsByScene("lottery") != null);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.isRewardReadyLK(game, false, UnityTool.REWARD_TYPE_MACHINE);
        StandIn.run(1500);
        SlotMarketActivity market = open(game);
        assertTrue(cards(market).getAdapter().getItemCount() > 0);

        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = toasts();
        spin(market);
        // A win is a new ScratchDialog; a loss is a new toast whose text is not the no-ad message,
        // so a no-ad toast counts as neither and the test fails.
        boolean won = ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ScratchDialog;
        boolean lost = toasts() > toasts && !market.getString(R.string.machine_content_no_ad).equals(ShadowToast.getTextOfLatestToast());
        assertTrue(won || lost);
        // A win and a loss together would mean one spin both paid out and reported a loss.
        assertEquals(false, won && lost);
    }
}
