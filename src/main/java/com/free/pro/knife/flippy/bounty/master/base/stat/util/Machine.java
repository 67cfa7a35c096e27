/*
 * Gathers facts about the device by handing each question to shared preferences, StatAppUtil,
 * AppUtils or the platform's connectivity service. The id lookup prefers a stored value over the
 * device's own id.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;

public class Machine {

    /**
     * The id the server assigned at registration (key_mobile_id), else ANDROID_ID.
     */
    public static String getAndroidId(Context context) {
        // The empty default means that a missing key, like an empty stored value, falls through to
        // the device id.
        String mobileId = SharedPreferencesDataManager.getInstance().getString("key_mobile_id", "");
        if (!TextUtils.isEmpty(mobileId)) {
            return mobileId;
        }
        return StatAppUtil.getAndroidId(context);
    }

    /**
     * This skips the stored id, so it gives the device's own id even after one has been stored.
     */
    public static String getRawAndroidId() {
        return StatAppUtil.getAndroidId(LuckyKnifeApp.getAppContext());
    }

    /**
     * The bare language code, such as "ru".
     */
    public static String getLanguage(Context context) {
        // Any region part of the locale is dropped.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * ConnectivityManager's type of the active network, -1 with none.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no service or no active network, info stays null and the method answers -1.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public static boolean isNetworkOK(Context context) {
        // The context is unused; the answer comes from AppUtils alone.
        return AppUtils.isNetworkOK();
    }
}
