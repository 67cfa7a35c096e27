/*
 * Checks under Robolectric that the application exposes itself through both static context
 * accessors and a main-looper handler. It then checks that the game activity shows a screen whose
 * button row holds a "Task center" button.
 */
package com.free.pro.knife.flippy.bounty.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndTheGameScreenComesUp() {
        // Robolectric creates the application before the test, so both accessors must return that
        // same instance.
        assertSame(RuntimeEnvironment.getApplication(), LuckyKnifeApp.getAppContext());
        assertSame(LuckyKnifeApp.getAppContext(), LuckyKnifeApp.getContext());
        // The shared handler must post to the main looper, which the test later drives by idling.
        assertSame(Looper.getMainLooper(), LuckyKnifeApp.mainHandler.getLooper());

        UnityPlayerActivity game = Robolectric.setupActivity(UnityPlayerActivity.class);
        View content = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content.isShown());
        // The expected nesting is content root, then a row of buttons, whose child at index 1 is
        // the task-center button.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) content).getChildAt(0);
        assertTrue(buttons.getChildAt(1) instanceof Button);
        assertEquals("Task center", ((Button) buttons.getChildAt(1)).getText().toString());
    }

}
