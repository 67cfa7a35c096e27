/*
 * Tests LevelCashView cells, whose status decides whether a click claims a milestone. A lit cell
 * reports its index to the action listener when clicked, and stores
 * "key_task_reward_level_<index>". The first claim of the day also stores its index in
 * "key_cash_has_got_index" and shows a countdown that runs until midnight. Cells that are not
 * reached, or are no longer lit, ignore clicks. A second claim on the same day neither moves the
 * stored index nor shows a countdown.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.free.pro.knife.flippy.bounty.master.StandIn;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.luckyknifetwo.reward.bounty.R;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelCashViewTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    /** No cell claimed yet today. */
    @Before
    public void noClaimToday() {
        store.putInt("key_cash_has_got_index", -1);
    }

    /**
     * Reads which drawable resource the cell's selector image was created from.
     */
    private static int icon(LevelCashView view) {
        return shadowOf(((ImageView) view.findViewById(R.id.cash_selector)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aReachedMilestoneIsClaimedOnceAndOnlyTheFirstClaimCountsDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        LevelCashView first = new LevelCashView(activity);
        LevelCashView second = new LevelCashView(activity);

        // A cell that has not been reached must ignore a click.
        first.setStatus(LevelCashView.CASH_NO_REACH, 0, false, actions::add, true);
        first.performClick();
        assertTrue(actions.isEmpty());

        first.setStatus(LevelCashView.CASH_LIGHT, 0, false, actions::add, true);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cash_bg).getVisibility());
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper runs the work the click posted, so the action list holds index 0
        // before it is checked.
        assertEquals(List.of(0), actions);
        assertTrue(store.getBoolean("key_task_reward_level_0", false));
        assertEquals(0, store.getInt("key_cash_has_got_index", -1));
        assertEquals(R.drawable.cash_ic_unselect, icon(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.cash_time).getVisibility());
        // A claimed cell ignores further clicks, so there is still only one action.
        first.performClick();
        assertEquals(1, actions.size());

        // The stored index stays 0 because this is a second claim today, so this cell shows no
        // countdown and the icon variant of the selector.
        second.setStatus(LevelCashView.CASH_LIGHT, 1, false, actions::add, false);
        second.performClick();
        assertTrue(store.getBoolean("key_task_reward_level_1", false));
        assertEquals(0, store.getInt("key_cash_has_got_index", -1));
        assertEquals(R.drawable.icon_ic_unselect, icon(second));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.cash_time).getVisibility());
    }

    /** A zone whose clock shows ten seconds to midnight now. */
    private static TimeZone tenSecondsToMidnight() {
        // Finds the offset that puts local time at 23:59:50 now. For example, if the time of day
        // in UTC is 01:00 (3,600,000 ms), the offset is 86,400,000 − 10,000 − 3,600,000 =
        // 82,790,000. That is at least half a day, so it becomes −3,610,000, which is 23:59:50 on
        // the day before.
        long day = 24 * 3600 * 1000L;
        long offset = Math.floorMod(day - 10000 - System.currentTimeMillis() % day, day);
        return new SimpleTimeZone((int) (offset >= day / 2 ? offset - day : offset), "late");
    }

    @Test
    public void onlyALitCellClaimsAndOnlyTheFirstClaimsCountdownRunsToItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        LevelCashView cell = new LevelCashView(activity);

        cell.setStatus(LevelCashView.CASH_LIGHT, 0, false, actions::add, false);
        // Turning a lit cell back to normal must show the select icon and make clicks claim
        // nothing.
        cell.setStatus(LevelCashView.CASH_NORMAL, 0, false, actions::add, false);
        assertEquals(R.drawable.icon_ic_select, icon(cell));
        cell.performClick();
        assertTrue(actions.isEmpty());
        assertFalse(store.getBoolean("key_task_reward_level_0", false));

        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(tenSecondsToMidnight());
            cell.setStatus(LevelCashView.CASH_LIGHT, 0, false, actions::add, false);
            cell.performClick();
            // Runs 12 seconds past the zone's midnight; the second entry, 1, is expected to arrive
            // only after the countdown ends.
            StandIn.run(12000);
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(List.of(0, 1), actions);

        // Setting a claimed cell and then clearing its flag, then letting time pass, must leave
        // the countdown hidden.
        cell.setStatus(LevelCashView.CASH_HAS_GET, 0, true, null, false);
        cell.setStatus(LevelCashView.CASH_HAS_GET, 0, false, null, false);
        StandIn.run(2000);
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.cash_time).getVisibility());
    }
}
