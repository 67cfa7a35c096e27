/*
 * Checks that ScratchCardView reports the first stroke with scratchNotify. It reports clearNotify
 * once, after enough of the card is wiped. Once cleared it hides itself, and further touches are
 * not reported.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardViewTest {

    /**
     * Sends a single touch event with the same down and event time through normal dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theFirstTouchReportsScratchAndEnoughClearedReportsClearOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScratchCardView card = new ScratchCardView(activity);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(card, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        // Lays out the card at 100 by 100, so that the touch coordinates fall inside it.
        card.layout(0, 0, 100, 100);
        List<String> events = new ArrayList<>();
        card.setClearListener(new ScratchCardView.ClearListener() {
            @Override
            public void clearNotify() {
                events.add("clear");
            }

            @Override
            public void scratchNotify() {
                events.add("scratch");
            }
        });

        touch(card, MotionEvent.ACTION_DOWN, 5, 5);
        touch(card, MotionEvent.ACTION_MOVE, 15, 5);
        touch(card, MotionEvent.ACTION_UP, 15, 5);
        // One short stroke must report scratch but must not yet count as clear.
        assertEquals(List.of("scratch"), events);

        touch(card, MotionEvent.ACTION_DOWN, 5, 15);
        // Sweeps rows at y = 15, 45 and 75 with x from 5 to 95 in steps of 10, which is 30 move
        // points, enough for the card to count as cleared.
        for (int y = 15; y < 100; y += 30) {
            for (int x = 5; x < 100; x += 10) touch(card, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(card, MotionEvent.ACTION_UP, 95, 95);
        assertEquals(List.of("scratch", "clear"), events);
        assertEquals(View.INVISIBLE, card.getVisibility());
        // A touch after clearing must add no event, so the list stays at two.
        touch(card, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(2, events.size());
    }
}
