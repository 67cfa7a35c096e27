/*
 * Checks that a SpinTimesBoxView box that was lit and then set back to normal claims nothing when
 * clicked, and stores no reward flag.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpinTimesBoxViewTest {

    @Test
    public void aBoxNoLongerLitClaimsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        SpinTimesBoxView box = new SpinTimesBoxView(activity);

        box.setStatus(SpinTimesBoxView.LUCKY_LIGHT, 0, false, actions::add);
        // Setting the status again replaces the listener with null, and the box must still ignore
        // the click.
        box.setStatus(SpinTimesBoxView.LUCKY_NORMAL, 0, false, null);
        box.performClick();
        assertTrue(actions.isEmpty());
        assertFalse(SharedPreferencesDataManager.getInstance().getBoolean("key_lucky_reward_level_0", false));
    }
}
