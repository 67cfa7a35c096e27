/*
 * Checks that RewardLimitChecker accepts a reward config only when each of its four amounts, added
 * to what is already held, stays within that amount's stored limit. Every test starts from a reset
 * preference store.
 */
package com.free.pro.knife.flippy.bounty.master.base.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.TestState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardLimitCheckerTest {

    @Before
    public void freshStore() {
        // Runs before each test, so the only balances held are the ones the test adds itself.
        TestState.reset(SharedPreferencesDataManager.class);
    }

    /**
     * Builds a config with a bonus, gold coins, phone fragments and gift fragments, in that order.
     */
    private static RewardConfigBean reward(float bonus, int coins, int phone, int gift) {
        RewardConfigBean bean = new RewardConfigBean();
        bean.setBonus(bonus);
        bean.setGoldCoin(coins);
        bean.setPhoneFragment(phone);
        bean.setGiftFragment(gift);
        return bean;
    }

    @Test
    public void aRewardPassesWithinEveryLimitAndFailsPastAny() {
        SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();
        store.putInt("key_gold_coin_general_limit", 100);
        store.putInt("key_phone_fragment_general_limit", 10);
        store.putInt("key_gift_fragment_general_limit", 20);
        store.putFloat("key_bonus_general_limit", 5f);
        // 90 coins are held against a limit of 100, so a reward of 10 reaches the limit and passes
        // while 11 goes past it. Likewise 4 in bonus against 5 lets 1 through but not 1.5.
        store.addLocalGoldCoin(90);
        store.addLocalCurrency(4f);

        // Phone and gift amounts equal their limits here with none held, so equality counts as
        // within the limit.
        assertTrue(RewardLimitChecker.isConfigWithinAllLimits(reward(1f, 10, 10, 20)));
        // Each failing case breaks just one limit and leaves the others at zero, so one breach
        // alone rejects the config.
        assertFalse(RewardLimitChecker.isConfigWithinAllLimits(reward(0f, 11, 0, 0)));
        assertFalse(RewardLimitChecker.isConfigWithinAllLimits(reward(0f, 0, 11, 0)));
        assertFalse(RewardLimitChecker.isConfigWithinAllLimits(reward(0f, 0, 0, 21)));
        assertFalse(RewardLimitChecker.isConfigWithinAllLimits(reward(1.5f, 0, 0, 0)));
    }
}
