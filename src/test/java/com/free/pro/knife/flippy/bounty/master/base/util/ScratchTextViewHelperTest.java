/*
 * Checks that a card type with no art of its own gets the cup drawable as the single image span in
 * its title.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.SpannableString;
import com.luckyknifetwo.reward.bounty.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTextViewHelperTest {

    @Test
    public void aCardTypeWithoutItsOwnArtShowsTheCupInTheTitle() {
        Context context = RuntimeEnvironment.getApplication();
        SpannableString title = ScratchTextViewHelper.setLeftImage(context, "no_such_card", context.getString(R.string.scratch_img_title));
        MyImageSpan[] images = title.getSpans(0, title.length(), MyImageSpan.class);
        assertEquals(1, images.length);
        // Robolectric records which resource id a drawable came from, so the test can compare it
        // with R.drawable.sm_cup.
        assertEquals(R.drawable.sm_cup, shadowOf(images[0].getDrawable()).getCreatedFromResId());
    }
}
