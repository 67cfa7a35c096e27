/*
 * Starts MainActivity under Robolectric and lets the main looper run for a simulated 1.5 seconds,
 * then checks that the lucky-wheel interstitial is ready. It then clicks the test button and the
 * show-ad button, and checks standard output for the debugger message and the interstitial show
 * message.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool;
import free.pro.knife.flippy.bounty.master.R;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theTestScreenInitialisesTheSdkOpensTheDebuggerAndShowsAnInterstitial() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for an auto-flushing buffer because the final assertions read
        // the printed log instead of a return value; the finally block puts the original stream
        // back even when a step throws.
        System.setOut(new PrintStream(printed, true));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // the SDK's answer created the ad units, which have loaded
            assertTrue(UnityTool.isInterReadyLK(activity, false, UnityTool.INTER_TYPE_LUCKY_WHEEL));

            activity.findViewById(R.id.test).performClick();
            activity.findViewById(R.id.btn_show_ad).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        String log = printed.toString();
        assertTrue(log, log.contains("mediation debugger was asked"));
        assertTrue(log, log.contains("INTER YOUR_SDK_KEY shows at Test"));
    }
}
