/*
 * Collects device and app details (Android ID, channel meta-data, locale and SIM country, process
 * name, version code and name) from Android system services and the package manager. It also keeps
 * the first-open timestamp in SharedPreferences, and getInstallDays counts days from it. Most
 * lookups fall back to a default value instead of throwing.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;

import java.util.List;
import java.util.Locale;

public class StatAppUtil {
    /**
     * Reloaded from preferences on every getAppFirstInstallTime call, so it only mirrors the
     * stored value.
     */
    private static long sAppInstallTime;

    /**
     * Returns null for a null context; otherwise the value from Settings.Secure.
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return null;
    }

    /**
     * 获得当前APP的标识
     *
     * @param context context
     * @return app渠道
     */
    public static String getAppChannel(Context context) {
        // Delegates with meta-data key "Channel" and fallback "200".
        return getAppChannel(context, "Channel", "200");
    }

    /**
     * 获得App第一次安装时间
     */
    public static long getAppFirstInstallTime() {
        // -1 marks "never stored": the first call records the current time, and every later call
        // returns that same time.
        sAppInstallTime = SharedPreferencesDataManager.getInstance().getLong("key_first_open_time", -1);
        if (sAppInstallTime < 0) {
            sAppInstallTime = System.currentTimeMillis();
            SharedPreferencesDataManager.getInstance().putLong("key_first_open_time", sAppInstallTime);
        }
        return sAppInstallTime;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry().toLowerCase();
    }

    /**
     * 获得安装时长(天)
     *
     * @return 天数
     */
    public static int getInstallDays() {
        // Integer division truncates before adding 1, so any elapsed time under one
        // TimeUtils.ONE_DAY gives 1, and 1.5 of them gives 2.
        return (int) ((System.currentTimeMillis() - getAppFirstInstallTime()) / TimeUtils.ONE_DAY) + 1;
    }

    /**
     * 获取当前进程名称
     *
     * @param context Context
     * @return processName 进程名称
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        // Returns null when the system gives no process list or none of the entries has this
        // process's pid with a non-null name.
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String processName = processInfo.processName;
                if (processName != null) {
                    return processName;
                }
            }
        }
        return null;
    }

    /**
     * 获得SIM卡的国家
     *
     * @param context context
     * @return 国家
     */
    public static String getSimCountry(Context context) {
        String simCountry = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simCountry = telephonyManager.getSimCountryIso();
        } catch (Exception e) {
            simCountry = "";
        }
        // An empty or failed SIM lookup falls back to the default locale's country.
        if (simCountry == null || simCountry.trim().equals("")) {
            simCountry = getCountry();
        }

        // 返回值含两个国家（如：'my,my'）时，取第一个非空的国家
        if (simCountry.contains(",")) {
            String[] countryArray = simCountry.split(",");
            // ",us" splits into "" and "us" and yields "us", "my,my" yields "my", and when both
            // parts are blank it falls back to the locale country.
            if (countryArray != null && countryArray.length > 1) {
                if (countryArray[0] != null && !countryArray[0].trim().equals("")) {
                    simCountry = countryArray[0].toLowerCase();
                } else if (countryArray[1] != null && !countryArray[1].trim().equals("")) {
                    simCountry = countryArray[1].toLowerCase();
                } else {
                    simCountry = getCountry();
                }
            }
        }

        return simCountry.toLowerCase();
    }

    /**
     * 获取版本号
     *
     * @param context context
     * @return version code
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package manager cannot find this package.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @param context context
     * @return version name
     */
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup fails.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }

    /**
     * 获得当前APP的标识
     *
     * @param context      context
     * @param key          meta-data 键
     * @param defaultValue 默认值
     * @return app渠道
     */
    public static String getAppChannel(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                // Scans the meta-data keys for an exact match and returns the value's toString; a
                // missing key, missing meta-data or failed lookup returns defaultValue.
                for (String metaKey : metaData.keySet()) {
                    if (metaKey.equals(key)) {
                        return appInfo.metaData.get(metaKey).toString();
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
