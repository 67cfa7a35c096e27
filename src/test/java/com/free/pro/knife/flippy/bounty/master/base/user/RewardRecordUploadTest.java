/*
 * Checks that queued reward records stay local until there are five, and then all are uploaded
 * together and the queue is emptied. Each record gives 0.5 bonus, 10 coins and 1 phone fragment,
 * so five records give 50 coins, 5 phone chips and a bonus of 2.5.
 */
package com.free.pro.knife.flippy.bounty.master.base.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.UserRewardRecord;
import gameserver.GameServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardRecordUploadTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    /**
     * Builds one record with a fresh request id from UserManager; every other field is the same
     * across all calls.
     */
    private static UserRewardRecord record() {
        UserRewardRecord record = new UserRewardRecord();
        record.setBonus(0.5f);
        record.setGoldCoin(10);
        record.setPoints(0);
        record.setPhoneFragment(1);
        record.setGiftFragment(0);
        record.setRewardLevel(2);
        record.setRequestId(UserManager.getRequestId());
        return record;
    }

    @Test
    public void queuedRecordsAreUploadedFromFiveAndLeaveTheQueue() throws Exception {
        GameServer server = StandIn.server();
        StandIn.await(() -> !store.getUserToken().isEmpty());
        int before = server.rewardRecords.size();
        for (int i = 0; i < 4; i++) {
            UserManager.submitRewardRecord(record());
        }
        // After four records, the sleep and wait give any upload a chance to happen, so an
        // unchanged server count shows none did.
        Thread.sleep(300);
        StandIn.await(() -> true);
        assertEquals(before, server.rewardRecords.size());
        UserManager.submitRewardRecord(record());
        // The default "x" keeps this check false until the pending-record key exists and is empty.
        StandIn.await(() -> store.getInt("coin_count_from_server", 0) == 50
                && store.getString("key_user_reward_need_update_data", "x").isEmpty());
        assertEquals(before + 5, server.rewardRecords.size());
        assertEquals(50, store.getInt("coin_count_from_server", 0));
        assertEquals(5, store.getInt("phone_chip_count_from_server", 0));
        assertEquals(2.5f, store.getNewBonus(), 0.001f);
    }
}
