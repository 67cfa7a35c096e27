/*
 * Checks that WheelSurfView rotates to the requested sector and tells its listener once per spin,
 * and that a request made during a spin is ignored. It also checks that a spin with no listener
 * runs without calling anyone.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.lucky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelSurfViewTest {

    @Test
    public void theWheelStopsOnTheGivenSectorAndTellsItsListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelSurfView wheel = new WheelSurfView(activity);
        activity.setContentView(wheel);
        List<String> ends = new ArrayList<>();
        wheel.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateEnd(int position, String des) {
                ends.add(position + " " + des);
            }
        });

        wheel.startRotate(6);
        // This request comes while the first spin is running, so only sector 6 is reported.
        wheel.startRotate(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("6 prize"), ends);
        // Sector 6 leaves the wheel at 225 degrees and sector 3 at 90 degrees, which is 135
        // degrees for the three sectors between them.
        assertEquals(225f, wheel.getChildAt(0).getRotation() % 360f, 0.01f);

        wheel.startRotate(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("6 prize", "3 nothing"), ends);
        assertEquals(90f, wheel.getChildAt(0).getRotation() % 360f, 0.01f);

        wheel.setRotateListener(null);
        // With the listener cleared, this spin must add nothing to the list.
        wheel.startRotate(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, ends.size());
    }
}
