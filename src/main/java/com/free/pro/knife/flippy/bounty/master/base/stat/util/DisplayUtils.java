/*
 * Each method reads the display metrics of the given context's resources afresh, so the results
 * follow that context. Together they convert dp to pixels, report the screen's size, density and
 * diagonal, and switch an activity to full screen.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive dp: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which is cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideSystemUI(Activity activity) {
        // The bars are hidden and come back only for a moment after an edge swipe, and the layout
        // flags lay the content out as if the bars were not there.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The screen's diagonal in inches.
     */
    public static double getScreenInch(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // xdpi and ydpi are the physical pixels per inch along each axis, so w and h are the sides
        // in inches.
        double w = dm.widthPixels / (double) dm.xdpi, h = dm.heightPixels / (double) dm.ydpi;
        // This rounds to one decimal: 6.347 becomes 63.47, rounds to 63 and comes back as 6.3.
        return Math.round(Math.sqrt(w * w + h * h) * 10) / 10.0;
    }

    /**
     * Width x height in pixels, such as "1080x2340".
     */
    public static String screenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static int dpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
