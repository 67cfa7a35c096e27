/*
 * Checks balance and level arithmetic in SharedPreferencesDataManager on a reset store. Each
 * balance reads as the larger of a local sum and a server total under its own key, and adding
 * builds on whichever is larger. Today's level is the stored level minus yesterday's mark, floored
 * at zero. The first version code is stored on first read and decides whether the user counts as
 * updated.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.TestState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesDataManagerTest {

    @Before
    public void freshStore() {
        TestState.reset(SharedPreferencesDataManager.class);
    }


    @Test
    public void balancesAddUpAndReadTheLargerOfLocalAndServer() {
        SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();
        // 1.5 + 0.25 = 1.75, read back with a small float tolerance.
        store.addLocalCurrency(1.5f);
        store.addLocalCurrency(0.25f);
        store.addLocalGoldCoin(30);
        store.addLocalPhoneChip(2);
        store.addLocalPackageChip(4);
        assertEquals(1.75f, store.getNewBonus(), 0.0001f);
        assertEquals(30, store.getCoinNum());
        assertEquals(2, store.getNewPhoneChipCount());
        assertEquals(4, store.getNewPackageChipCount());

        // the server's totals win where they are higher, and adding builds on them
        store.putFloat("current_count_from_server", 5f);
        store.putInt("coin_count_from_server", 10);
        store.putInt("phone_chip_count_from_server", 7);
        // Server 5 beats local 1.75 and server 7 beats local 2, but server 10 coins lose to local
        // 30.
        assertEquals(5f, store.getNewBonus(), 0.0001f);
        assertEquals(30, store.getCoinNum());
        assertEquals(7, store.getNewPhoneChipCount());
        // Adding 1 gives a bonus of 6 and 8 phone chips, so the add starts from the server totals
        // of 5 and 7, not from local 1.75 and 2.
        store.addLocalCurrency(1f);
        store.addLocalPhoneChip(1);
        assertEquals(6f, store.getNewBonus(), 0.0001f);
        assertEquals(8, store.getNewPhoneChipCount());
    }

    @Test
    public void todaysLevelCountsFromTheDailyMarkAndTheFirstVersionStaysStored() {
        SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();
        store.putInt("key_level", 12);
        // With no yesterday mark stored, the whole level of 12 counts as today's.
        assertEquals(12, store.getTodayLevel());
        store.putInt("key_level_yesterday", 9);
        // 12 - 9 = 3.
        assertEquals(3, store.getTodayLevel());
        store.putInt("key_level", 1);
        // Level 1 below the mark of 9 gives 0, not -8.
        assertEquals(0, store.getTodayLevel());

        // The first read stores the current version code, expected to be 14. With the stored code
        // equal to the current one, the user is not an update user.
        int first = store.getKeyFirstVersionCode();
        assertEquals(14, first);
        assertEquals(first, store.getInt("key_first_version_code", 0));
        assertFalse(store.isUpdateUser());
        // Once a lower first version is stored, that value is returned and the user counts as
        // updated.
        store.putInt("key_first_version_code", 6);
        assertEquals(6, store.getKeyFirstVersionCode());
        assertTrue(store.isUpdateUser());
    }
}
