/*
 * Converts dp to pixels through DisplayUtils.dip2px with LuckyKnifeApp's context, so callers need
 * no context of their own.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;

public class DrawUtils {

    public static int dip2px(float dp) {
        return DisplayUtils.dip2px(LuckyKnifeApp.getAppContext(), dp);
    }
}
