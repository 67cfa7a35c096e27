/*
 * Covers scratch cards. One test sets the first card's counter one short of its limit, opens the
 * card from the slot market, scratches it, and checks that it pays out in exactly one way and then
 * leaves the list. The other builds a prize dialog directly and reads its two amounts. Opening the
 * market, finding the card list, scratching and counting toasts all use the SlotMarketTest
 * helpers.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.cards;
import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.open;
import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.scratch;
import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.ScratchDialog;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void aCardScratchedToItsLimitPaysAndLeavesTheList() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Both the local scratch cards and the lottery reward config must be loaded before a card
        // can be chosen and paid.
        StandIn.await(() -> ResponseUtil.getLocalScratchBeans() != null && UserManager.getRewardConfigsByScene("lottery") != null);
        ScratchBean first = ResponseUtil.getLocalScratchBeans().get(0);
        // A last scratch time of 0 together with a count of getCount() - 1 makes the next scratch
        // the last one allowed; with a limit of 5, for example, 4 is stored and 5 must be read
        // back afterwards.
        store.putLong("time_last_scratch_time", 0);
        store.putInt("count_scratch_" + first.getType(), first.getCount() - 1);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SlotMarketActivity market = open(game);
        // The item count is taken before scratching so the end of the test can check that exactly
        // one card left the list.
        int listed = cards(market).getAdapter().getItemCount();

        // A real half-second of wall-clock time passes here, which looper idling does not provide.
        Thread.sleep(550);
        cards(market).getChildAt(0).findViewById(R.id.item_slot_bg).performClick();
        Intent card = shadowOf(market).getNextStartedActivity();
        ScratchActivity scratch = Robolectric.buildActivity(ScratchActivity.class, card).setup().get();
        StandIn.run(100);
        // The latest dialog and the toast count are captured first, so the outcome can be judged
        // by what changed.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = toasts();
        scratch(scratch.findViewById(R.id.scratch_image_view));
        // The image layer is scratched first; if the text layer is then visible, it is scratched
        // as well.
        if (scratch.findViewById(R.id.scratch_text).getVisibility() == View.VISIBLE) {
            scratch(scratch.findViewById(R.id.scratch_text_view));
        }
        assertEquals((int) first.getCount(), store.getInt("count_scratch_" + first.getType(), 0));
        // Exactly one outcome must occur, either a new ScratchDialog (a payout) or a new toast;
        // assertNotEquals on the two booleans fails when both happen or neither does.
        assertNotEquals(ShadowDialog.getLatestDialog() instanceof ScratchDialog && ShadowDialog.getLatestDialog() != before, toasts() > toasts);

        scratch.findViewById(R.id.back).performClick();
        assertTrue(scratch.isFinishing());
        // Robolectric does not deliver the result back by itself, so the scratch activity's result
        // code is passed to the market by hand; after that the list must shrink by one.
        shadowOf(market).receiveResult(card, shadowOf(scratch).getResultCode(), null);
        assertEquals(listed - 1, cards(market).getAdapter().getItemCount());
    }

    @Test
    public void aPrizeOfCashAndCoinsShowsBothAmounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The float 0.5f and the int 30 must display as "0.5" and "30", with no added decimal
        // places.
        ScratchDialog prize = new ScratchDialog(activity, 0.5f, 30, "scratch_reward_continue_click");
        assertEquals("0.5", prize.item1Num.getText().toString());
        assertEquals("30", prize.item2Num.getText().toString());
    }
}
