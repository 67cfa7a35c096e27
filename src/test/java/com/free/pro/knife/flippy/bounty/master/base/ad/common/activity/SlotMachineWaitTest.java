/*
 * Checks the slot machine's spin cap. Starting from 19 spins and no last-spin time, one more spin
 * resets the counter to 0 and shows a countdown on the button. A further spin during that wait
 * opens no dialog, raises no toast and leaves the counter unchanged.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.open;
import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.spin;
import static com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketTest.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineWaitTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void theTwentiethSpinStartsAThreeHourWaitInWhichTheMachineDoesNotSpin() throws Exception {
        ShadowChoreographer.setPaused(true);
        StandIn.await(() -> UserManager.getRewardConfigsByScene("lottery") != null);
        store.putLong("time_last_slot_machine_time", 0);
        // A count of 19 with a last time of 0 puts the machine one spin short of its limit, so the
        // spin below is the twentieth and starts the wait.
        store.putInt("count_slot_machine", 19);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The return value is ignored; the call is made only for its side effects, and 1.5 seconds
        // of time then run before the market opens.
        UnityTool.isRewardReadyLK(game, false, UnityTool.REWARD_TYPE_MACHINE);
        StandIn.run(1500);
        SlotMarketActivity market = open(game);

        spin(market);
        assertEquals(0, store.getInt("count_slot_machine", -1));
        TextView label = market.findViewById(R.id.slot_btn_text);
        // The label must read hh:mm:ss with 02 or 03 hours, so both an exact 03:00:00 and a
        // countdown that has already ticked below three hours, such as 02:59:52, pass.
        assertTrue(label.getText().toString(), label.getText().toString().matches("0[23]:[0-5]\\d:[0-5]\\d"));

        // The latest dialog and the toast count are captured so the second spin can be shown to
        // change neither.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = toasts();
        spin(market);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(toasts, toasts());
        assertEquals(0, store.getInt("count_slot_machine", -1));
    }
}
