/*
 * Checks that CircleTextView takes its font from an attribute, and that RippleRelativeLayout takes
 * its ripple color from attributes and draws a circle in that color after a touch.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.luckyknifetwo.reward.bounty.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewAttributesTest {

    @Test
    public void theTextAndRippleViewsTakeTheirAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet font = Robolectric.buildAttributeSet().addAttribute(R.attr.circle_font, "Bold").build();
        assertNotNull(new CircleTextView(activity, font).getTypeface());

        AttributeSet ripple = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ripple_circle, "true")
                .addAttribute(R.attr.ripple_color, "#FF00FF00").build();
        RippleRelativeLayout layout = new RippleRelativeLayout(activity, ripple);
        // Gives the layout a 100 by 100 size by hand, so that a touch at its centre has room to
        // start a ripple.
        layout.onSizeChanged(100, 100, 0, 0);
        long now = SystemClock.uptimeMillis();
        assertTrue(layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        // Lets 250 ms pass so that the ripple has grown before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        layout.onDraw(canvas);
        // The first circle drawn must use the exact ARGB color from the ripple_color attribute.
        assertEquals(0xFF00FF00, shadowOf(canvas).getDrawnCircle(0).paint.getColor());
    }
}
