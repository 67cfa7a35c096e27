package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.luckyknifetwo.reward.bounty.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelCashViewTest {

    private final SharedPreferencesDataManager store = SharedPreferencesDataManager.getInstance();

    private static int icon(LevelCashView view) {
        return shadowOf(((ImageView) view.findViewById(R.id.cash_selector)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aReachedMilestoneIsClaimedOnceAndOnlyTheFirstClaimCountsDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        LevelCashView first = new LevelCashView(activity);
        LevelCashView second = new LevelCashView(activity);

        first.setStatus(LevelCashView.CASH_NO_REACH, 0, false, actions::add, true);
        first.performClick();
        assertTrue(actions.isEmpty());

        first.setStatus(LevelCashView.CASH_LIGHT, 0, false, actions::add, true);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cash_bg).getVisibility());
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), actions);
        assertTrue(store.getBoolean("key_task_reward_level_0", false));
        assertEquals(0, store.getInt("key_cash_has_got_index", -1));
        assertEquals(R.drawable.cash_ic_unselect, icon(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.cash_time).getVisibility());
        first.performClick();
        assertEquals(1, actions.size());

        second.setStatus(LevelCashView.CASH_LIGHT, 1, false, actions::add, false);
        second.performClick();
        assertTrue(store.getBoolean("key_task_reward_level_1", false));
        assertEquals(0, store.getInt("key_cash_has_got_index", -1));
        assertEquals(R.drawable.icon_ic_unselect, icon(second));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.cash_time).getVisibility());
    }
}
