/*
 * Walks the redeem and market-guide screens under Robolectric. From the game activity it opens the
 * slot market, taps the coin pill to reach the redeem list, and opens the first item's dialog. It
 * then opens the guide twice to check both of its exits. Each screen is built from the Intent the
 * previous one started, read off its shadow, so the chain fails as soon as any click stops
 * starting its activity.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RedeemDialog;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedeemAndGuideTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        // Runs once for the class, before any test, so the app's requests have a server to reach.
        StandIn.server();
    }

    @Test
    public void theCoinPillOpensTheRedeemListWhoseItemsOpenTheirDialogAndTheGuideLeadsToTheMarketOrCloses() throws Exception {
        // Pausing the choreographer stops frame callbacks from running on their own, so layout and
        // animation only advance when the test drives them.
        ShadowChoreographer.setPaused(true);
        // Waits until the stored redeem config holds a non-empty string before any screen is
        // built.
        StandIn.await(() -> !SharedPreferencesDataManager.getInstance().getString("key_redeem_config_data", "").isEmpty());
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.openMarketActivityLK(game);
        SlotMarketActivity market = Robolectric.buildActivity(SlotMarketActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        market.findViewById(R.id.top_coin_cons).performClick();
        Intent redeem = shadowOf(market).getNextStartedActivity();
        RedeemActivity list = Robolectric.buildActivity(RedeemActivity.class, redeem).setup().get();
        RecyclerView items = StandIn.laidOut(list.findViewById(R.id.redeem_rcyview));
        View first = items.getChildAt(0);
        // The row's title is read before the click because the dialog it opens must show the same
        // title.
        String title = ((TextView) first.findViewById(R.id.promise_title)).getText().toString();
        first.findViewById(R.id.promise_bg).performClick();
        RedeemDialog dialog = (RedeemDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.promise_title)).getText().toString());

        UnityHelper.showMarketGuideDialog(game, null);
        // The looper is idled so that work the guide call posted runs before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        MarketGuideActivity guide = Robolectric.buildActivity(MarketGuideActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // Tapping the dialog body must both start the slot market and finish the guide.
        guide.findViewById(R.id.dialog_all).performClick();
        assertEquals(SlotMarketActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A guide built with no Intent tests the close button alone: it finishes and starts
        // nothing.
        MarketGuideActivity closed = Robolectric.buildActivity(MarketGuideActivity.class).setup().get();
        closed.findViewById(R.id.guide_close).performClick();
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
