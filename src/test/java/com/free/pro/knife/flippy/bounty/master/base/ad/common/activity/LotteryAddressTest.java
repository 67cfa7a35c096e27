/*
 * Runs the lottery page end to end against the local game server. It waits for a user token, seeds
 * both chip counts and opens the lottery from the game activity. It then claims two prizes through
 * address dialogs. The checks are that the dialog stays open while fields are empty, that each
 * confirmed form adds one address on the server, and that the prize flag is saved while the button
 * turns to redeemed.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.AddressDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.AddressFollowUpDialog;
import com.luckyknifetwo.reward.bounty.R;
import gameserver.GameServer;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LotteryAddressTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        // StandIn.server caches the server, so starting it here once per class costs nothing in
        // later calls.
        StandIn.server();
    }

    @Test
    public void aFullBarOpensTheAddressDialogWhichNeedsEveryFieldThenReachesTheServerAndMarksThePrizeRedeemed() throws Exception {
        // With the choreographer paused, frame callbacks run only when the test advances the
        // looper clock.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 600 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        GameServer server = StandIn.server();
        SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();
        // Waits for the startup login to store a token, which the address submissions below rely
        // on.
        StandIn.await(() -> !store.getUserToken().isEmpty());
        // These counts are what the test name calls a full bar, which makes both claim buttons
        // active.
        store.putInt("phone_chip_count_from_server", 100);
        store.putInt("package_chip_count_from_server", 200);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.openLotteryPage(game);
        // Idling lets the start request from openLotteryPage be recorded, so
        // getNextStartedActivity can return its intent.
        shadowOf(Looper.getMainLooper()).idle();
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // 500 ms of looper time lets the page show its first dialog. Dismissing it lets the clicks
        // below reach the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowDialog.getLatestDialog().dismiss();

        lottery.findViewById(R.id.p40_btn).findViewById(R.id.btn).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        assertTrue(address instanceof AddressDialog);
        address.findViewById(R.id.confirm).performClick();
        // Confirming with empty fields must leave the dialog open.
        assertTrue(address.isShowing());

        // Taking the server's count first means the assertions measure only this test's
        // submissions.
        int before = server.addresses.size();
        ((EditText) address.findViewById(R.id.name_et)).setText("Ann Lee");
        ((EditText) address.findViewById(R.id.phone_et)).setText("5550100");
        ((EditText) address.findViewById(R.id.address_et)).setText("1 Main St");
        address.findViewById(R.id.confirm).performClick();
        // The dialog closes only once the server's reply is handled on the main looper, which
        // await keeps idling.
        StandIn.await(() -> !address.isShowing());
        assertEquals(before + 1, server.addresses.size());
        assertTrue(store.getBoolean("key_p40_reward_has_got", false));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddressFollowUpDialog);
        // 200 ms lets the page refresh the prize button after the follow-up dialog appears.
        StandIn.run(200);
        TextView p40 = lottery.findViewById(R.id.p40_btn).findViewById(R.id.tv_content);
        assertEquals(lottery.getString(R.string.lottery_reward_redeemed), p40.getText().toString());
        // A redeemed prize loses its click listener, so it cannot be claimed a second time.
        assertFalse(lottery.findViewById(R.id.p40_btn).findViewById(R.id.btn).hasOnClickListeners());

        lottery.findViewById(R.id.package_btn).findViewById(R.id.btn).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        ((EditText) gift.findViewById(R.id.name_et)).setText("Ann Lee");
        ((EditText) gift.findViewById(R.id.phone_et)).setText("5550100");
        ((EditText) gift.findViewById(R.id.address_et)).setText("1 Main St");
        gift.findViewById(R.id.confirm).performClick();
        // Right after confirm the dialog is still open, because the reply is handled only when the
        // looper runs.
        assertTrue(gift.isShowing());
        StandIn.await(() -> !gift.isShowing());
        // before + 2 counts the phone and package submissions together.
        assertEquals(before + 2, server.addresses.size());
        assertTrue(store.getBoolean("key_package_reward_has_got", false));
    }
}
