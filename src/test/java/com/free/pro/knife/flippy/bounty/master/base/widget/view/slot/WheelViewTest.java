/*
 * Checks a cyclic WheelView with four items. A scroll call reports its start at once and its
 * finish when the animation ends, and the finish lands on the item the scroll counted to.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.slot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.free.pro.knife.flippy.bounty.master.base.widget.view.slot.adapters.AbstractWheelAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void aScrollIsReportedAtItsStartAndFinishAndEndsOnTheItemItCounted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new AbstractWheelAdapter() {
            @Override
            public int getItemsCount() {
                return 4;
            }

            @Override
            public View getItem(int index, View convertView, ViewGroup parent) {
                TextView view = new TextView(parent.getContext());
                view.setText(String.valueOf(index));
                return view;
            }
        });
        // Cyclic mode lets the scroll wrap past the last item back to item 0.
        wheel.setCyclic(true);
        wheel.setCurrentItem(2);
        List<String> events = new ArrayList<>();
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                events.add("started at " + w.getCurrentItem());
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                events.add("finished at " + w.getCurrentItem());
            }
        });

        // Scrolls 803 items over 2000 ms. From item 2, 2 + 803 = 805, and 805 mod 4 = 1, so the
        // wheel is expected to finish at item 1.
        wheel.scroll(803, 2000);
        assertEquals(List.of("started at 2"), events);
        // 2100 ms covers the 2000 ms scroll, so the finish has been reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(List.of("started at 2", "finished at 1"), events);
        // The visible children hold items 0 and 1, which shows the wheel now stands on item 1.
        assertEquals("1", ((TextView) wheel.getChildAt(1)).getText().toString());
        assertEquals("0", ((TextView) wheel.getChildAt(0)).getText().toString());
    }
}
