/*
 * Checks values that UnityTool hands the game. These are the network time from the game server's
 * Date header, the SIM country in upper case, whether an old user's data still needs a push, the
 * ad target for an unknown name, and the reward dialog for the task center reward. Tests that need
 * server data wait for it in the store or in UserManager first.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityToolFactsTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    @BeforeClass
    public static void serverUp() throws Exception {
        StandIn.server();
    }

    @Test
    public void theNetTimeIsTheDateThatTheGameServerSent() throws Exception {
        // key_net_timestamp stays 0 until the server's answer has been stored.
        StandIn.await(() -> store.getLong("key_net_timestamp", 0L) != 0L);
        long netTime = UnityTool.getNetTimeStamp();
        // a Date header has whole seconds; the device's clock is near it
        assertEquals(0, netTime % 1000);
        assertTrue(Math.abs(System.currentTimeMillis() - netTime) < 10000);
    }

    @Test
    public void theGameReadsCountryAndWhetherAnOldUsersDataIsStillToPush() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The lower-case SIM country comes back upper-cased as DE.
        shadowOf(phone).setSimCountryIso("de");
        assertEquals("DE", UnityTool.getCountryLK());

        // A first version of 6 with nothing pushed needs a push. Once the push flag is true it
        // does not, and a first version of 7 does not need one even when unpushed.
        store.putInt("key_first_version_code", 6);
        assertTrue(UnityTool.isNeedUpdatePush());
        store.putBoolean("key_user_reward_old_data_is_push", true);
        assertFalse(UnityTool.isNeedUpdatePush());
        store.putBoolean("key_user_reward_old_data_is_push", false);
        store.putInt("key_first_version_code", 7);
        assertFalse(UnityTool.isNeedUpdatePush());

        // An unknown ad name gives an empty string rather than null.
        assertEquals("", UnityTool.getAdTargetUrlLK(RuntimeEnvironment.getApplication(), "unknown"));
    }

    @Test
    public void theLevelRewardShowsTheTaskCenterRewardInTheRewardDialog() throws Exception {
        // The task_center configs must be loaded before the dialog can show their reward.
        StandIn.await(() -> UserManager.getRewardConfigsByScene("task_center") != null);
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityTool.showRewardDialogLK(game);
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's rewardText field is read directly and must hold some text.
        assertFalse(dialog.rewardText.getText().toString().isEmpty());
    }
}
