/*
 * Exercises UnityTool's reward values once the pass_level configs have loaded. Money reads zero
 * until bonus display turns on. Consumed coin and money rewards add to the balances, while zero
 * and negative amounts add nothing. Level rewards and the day's pass count read from the store.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.ShotConfigManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityToolRewardsTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void rewardValuesAreGivenAndConsumedAndCashOnlyWhenTheBonusShows() throws Exception {
        StandIn.await(() -> UserManager.getRewardConfigsByScene("pass_level") != null);

        // Before bonus display is on, both cash values read as 0.
        assertEquals(0f, UnityTool.getMoneyRewardValueLK(), 0f);
        assertEquals(0f, UnityTool.getGiveawayMoneyLK(), 0f);
        int coins = UnityTool.getCoinRewardValue();
        assertTrue(coins > 0);
        UnityTool.consumeCoinReward(coins);
        // A zero consume adds nothing, so the balance equals the single coin reward.
        UnityTool.consumeCoinReward(0);
        assertEquals(coins, UnityTool.currentCoin());

        // A paid media source in shot_ms is expected to turn bonus display on; the await waits for
        // ShotConfigManager to report it.
        store.putString("shot_ms", "AppLovin - Android");
        StandIn.await(() -> ShotConfigManager.getInstance().isBonusShow());
        float cash = UnityTool.getMoneyRewardValueLK();
        assertTrue(cash > 0);
        // The cash value has at most two decimals: cash * 100 is whole within tolerance.
        assertEquals(Math.round(cash * 100), cash * 100, 0.001f);
        UnityTool.consumeMoneyRewardLK(cash);
        // The negative consume adds nothing, so only the one cash amount remains.
        UnityTool.consumeMoneyRewardLK(-1f);
        assertEquals(cash, UnityTool.currentMoneyLK(), 0.001f);
        store.putFloat("trans_rate", 2f);
        // The local balance is the dollar balance times trans_rate, here cash * 2.
        assertEquals(2 * cash, UnityTool.currentLocalMoneyLK(), 0.001f);

        UnityTool.setLevelRewardGotLK(3);
        assertTrue(UnityTool.isLevelRewardGotLK(3));
        assertFalse(UnityTool.isLevelRewardGotLK(4));
        store.putInt("key_level_yesterday", 4);
        store.putInt("key_level", 10);
        // 10 - 4 = 6 levels passed today.
        assertEquals(6, UnityTool.getAllPassLevelLK());
    }
}
