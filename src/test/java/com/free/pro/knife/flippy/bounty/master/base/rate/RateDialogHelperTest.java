/*
 * Tests the rate prompt shown by RateDialogHelper.showRateDialogIfEligible. When the prompt shows,
 * a star pick closes it and answers true through the callback, and only the high pick starts the
 * store. When any gate fails, the call returns false, answers false and shows no dialog. The gates
 * are shared preferences, the network state and whether the store package is installed.
 */
package com.free.pro.knife.flippy.bounty.master.base.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.luckyknifetwo.reward.bounty.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogHelperTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();
    /**
     * Collects each answer passed to the callback, in order, so a test can check how many arrived
     * and what each one said.
     */
    private final List<Boolean> answers = new ArrayList<>();
    private Activity activity;

    @Before
    public void storeInstalled() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The store package is installed before each test because its absence is one of the
        // conditions that blocks the prompt.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
    }

    private Dialog showAndPick(int star) {
        assertTrue(RateDialogHelper.showRateDialogIfEligible(activity, answers::add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(star).performClick();
        // 600 ms of looper time lets the delayed work after the star click run, including closing
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return dialog;
    }

    @Test
    public void aHighPickOpensTheStoreAndALowOneClosesBothAnsweringTrue() {
        Dialog high = showAndPick(R.id.rate_confirm_start5);
        assertFalse(high.isShowing());
        assertEquals(List.of(true), answers);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", market.getPackage());
        // Once the store has opened, key_rate_should_show is cleared so the prompt does not come
        // back.
        assertFalse(store.getBoolean("key_rate_should_show", true));

        // To show the prompt a second time, the flag and the last-shown time are restored by hand;
        // the show count is left alone and so reaches 2.
        store.putBoolean("key_rate_should_show", true);
        store.putLong("key_rate_pre_show_time", 0);
        Dialog low = showAndPick(R.id.rate_confirm_start2);
        assertFalse(low.isShowing());
        assertEquals(List.of(true, true), answers);
        // A two-star pick still answers true but starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, store.getInt("key_rate_show_times", 0));
    }

    @Test
    public void eachFailedConditionAnswersFalseAndShowsNothing() {
        store.putBoolean("key_rate_should_show", false);
        assertFalse(RateDialogHelper.showRateDialogIfEligible(activity, answers::add));
        store.putBoolean("key_rate_should_show", true);

        // Three earlier showings are enough to block the prompt.
        store.putInt("key_rate_show_times", 3);
        assertFalse(RateDialogHelper.showRateDialogIfEligible(activity, answers::add));
        store.putInt("key_rate_show_times", 0);

        // A showing one minute ago is too recent.
        store.putLong("key_rate_pre_show_time", System.currentTimeMillis() - 60_000);
        assertFalse(RateDialogHelper.showRateDialogIfEligible(activity, answers::add));
        store.putLong("key_rate_pre_show_time", 0);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // No active network also blocks the prompt; the original network info is put back
        // afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(RateDialogHelper.showRateDialogIfEligible(activity, answers::add));
        shadowOf(cm).setActiveNetworkInfo(connected);

        shadowOf(activity.getPackageManager()).removePackage("com.android.vending");
        assertFalse(RateDialogHelper.showRateDialogIfEligible(activity, answers::add));

        // Five blocked calls must give five false answers and no dialog at all.
        assertEquals(List.of(false, false, false, false, false), answers);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
