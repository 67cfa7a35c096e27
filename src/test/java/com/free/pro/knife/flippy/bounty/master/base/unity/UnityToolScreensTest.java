/*
 * Opens each screen from the game activity through UnityTool and reads which activity was started
 * from the intent Robolectric records. The first open of the day runs a reset: it stamps the date,
 * copies the level into yesterday's mark and sets the phone lottery times. Later opens that day
 * leave stored values alone until the stamp is moved back a day. The second test opens the rate
 * dialog with the com.android.vending package installed, and sends an email through the game's
 * call.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.LKLuckyActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.LotteryActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.MarketGuideActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.TaskActivity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RateDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityToolScreensTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    private static String started(Activity game) {
        // Idles the main looper first in case the start was posted, then returns the next started
        // activity's class. It throws if none was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachScreenOpensFromTheGameAfterTheDailyResetWhichRunsOnceADay() throws Exception {
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Level 12 becomes yesterday's mark in the reset.
        store.putInt("key_level", 12);
        UnityTool.openTaskActivityLK(game);
        assertEquals(TaskActivity.class.getName(), started(game));
        assertTrue(store.getLong("key_reward_get_newest_date", 0) > 0);
        assertEquals(12, store.getInt("key_level_yesterday", 0));
        // The reset also sets phone lottery times to 3.
        assertEquals(3, SharedPreferencesDataManager.getPhoneLotteryTimes());

        store.putInt("key_boss_level", 2);
        UnityTool.openLuckyActivityLK(game);
        assertEquals(LKLuckyActivity.class.getName(), started(game));
        // Boss level 2 survives because the reset already ran today.
        assertEquals(2, store.getInt("key_boss_level", 0));

        // Moving the stamp back 24 hours makes the next open run the reset again, which zeroes the
        // boss level.
        store.putLong("key_reward_get_newest_date", System.currentTimeMillis() - 24 * 3600_000L);
        Thread.sleep(550);
        UnityTool.openLotteryPage(game);
        assertEquals(LotteryActivity.class.getName(), started(game));
        assertEquals(0, store.getInt("key_boss_level", -1));

        UnityTool.openMarketActivityLK(game);
        assertEquals(SlotMarketActivity.class.getName(), started(game));
        // showMarketGuideDialog starts MarketGuideActivity rather than showing a dialog.
        UnityHelper.showMarketGuideDialog(game, null);
        assertEquals(MarketGuideActivity.class.getName(), started(game));
    }

    @Test
    public void theRateDialogAndTheEmailGoThroughTheGamesCalls() throws Exception {
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The rate dialog is checked with that package present on the device.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(game.getPackageManager()).installPackage(store);
        UnityTool.showRateDialogLK(game, shown -> { });
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);

        List<Boolean> sent = new ArrayList<>();
        // The callback is expected to get true once the server has received the address.
        UnityTool.emailLK("fan@example.com", sent::add);
        // Returns the running server, whose received emails are read below.
        StandIn.server();
        StandIn.await(() -> !sent.isEmpty());
        assertEquals(List.of(true), sent);
        assertTrue(StandIn.server().emails.contains("fan@example.com"));
    }
}
