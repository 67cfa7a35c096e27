/*
 * Decides whether to show the rate dialog by checking five conditions in order: a stored enable
 * flag, a show count, a four-hour gap since the last show, a working network and an installed
 * Google Play store. Each failed check calls the listener with false and returns false. When all
 * pass, a RateDialog is shown with the listener, and the method returns true without calling
 * finish itself.
 */
package com.free.pro.knife.flippy.bounty.master.base.rate;

import android.content.Context;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.free.pro.knife.flippy.bounty.master.base.listener.RateDialogListener;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.Machine;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.PackageUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RateDialog;

public class RateDialogHelper {

    /**
     * Minimum gap between rate dialogs: four hours, 14,400,000 ms.
     */
    private static final long TIME_RATE_DIALOG = 4 * TimeUtils.ONE_HOUR;

    public static boolean showRateDialogIfEligible(Context context, RateDialogListener listener) {
        // The flag defaults to true, so the dialog stays allowed until something stores false.
        if (!SharedPreferencesDataManager.getInstance().getBoolean("key_rate_should_show", true)) {
            if (listener != null) listener.finish(false);
            return false;
        }
        int showTimes = SharedPreferencesDataManager.getInstance().getInt("key_rate_show_times", 0);
        // A stored count of 0, 1 or 2 passes; 3 or more blocks the dialog on every later call.
        if (showTimes > 2) {
            if (listener != null) listener.finish(false);
            return false;
        }
        long preShowTime = SharedPreferencesDataManager.getInstance().getLong("key_rate_pre_show_time", 0);
        // With no stored time, the default 0 makes the gap huge and the check passes. A show three
        // hours ago gives 10,800,000 < 14,400,000 and is rejected.
        if (System.currentTimeMillis() - preShowTime < TIME_RATE_DIALOG) {
            if (listener != null) listener.finish(false);
            return false;
        }
        // The network and store checks use the application context, not the context passed in,
        // which is used only to build the dialog.
        if (!Machine.isNetworkOK(LuckyKnifeApp.getAppContext())) {
            if (listener != null) listener.finish(false);
            return false;
        }
        if (!PackageUtil.isExistGoogleMarket(LuckyKnifeApp.getAppContext())) {
            if (listener != null) listener.finish(false);
            return false;
        }
        new RateDialog(context, listener).show();
        return true;
    }
}
