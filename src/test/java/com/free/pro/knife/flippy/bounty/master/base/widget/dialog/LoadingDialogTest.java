/*
 * Checks that pressing back on a shown LoadingDialog calls its listener once and closes it.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void backTellsTheListenerAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        AtomicInteger finished = new AtomicInteger();
        // The listener is a public field; each call bumps the counter, so a count of 1 means it
        // ran exactly once.
        dialog.listener = finished::incrementAndGet;
        dialog.show();
        assertTrue(dialog.isShowing());
        // A true result means the dialog consumed the back key itself.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, finished.get());
        assertFalse(dialog.isShowing());
    }
}
