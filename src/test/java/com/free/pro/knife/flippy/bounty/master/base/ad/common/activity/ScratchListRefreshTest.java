/*
 * Checks the slot market's empty state. With the stored scratch-card config blanked, the market
 * shows its no-network panel; tapping refresh must load the cards from the server, hide the panel
 * and fill the list.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.cards;
import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ScratchListRefreshTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void withNoStoredCardsTheRefreshLoadsThemFromTheServer() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The config is awaited first and only then blanked, so the first fetch has already
        // finished and cannot refill it behind the test's back.
        StandIn.await(() -> ResponseUtil.getLocalScratchBeans() != null);
        store.putString("key_scratch_config_data", "");
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SlotMarketActivity market = open(game);
        assertEquals(View.VISIBLE, market.findViewById(R.id.no_network).getVisibility());

        market.findViewById(R.id.refresh_network).performClick();
        // The refresh completes asynchronously, so the test waits for the list to become visible
        // before checking that the panel is gone.
        StandIn.await(() -> market.findViewById(R.id.slot_rcyview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, market.findViewById(R.id.no_network).getVisibility());
        assertTrue(cards(market).getAdapter().getItemCount() > 0);
    }
}
