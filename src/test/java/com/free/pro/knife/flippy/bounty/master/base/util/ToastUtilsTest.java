/*
 * Checks that ToastUtils shows a toast from a plain string and from a string resource, reading the
 * text of the latest toast after each.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void aToastShowsItsTextFromAStringOrAResource() {
        ToastUtils.showBottomShortToast("Spin again tomorrow");
        // Runs whatever the call queued on the main looper, so the toast exists before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spin again tomorrow", ShadowToast.getTextOfLatestToast());
        ToastUtils.showCenterLongToast(R.string.reward_limit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No spins left today. Come back tomorrow!", ShadowToast.getTextOfLatestToast());
    }
}
