package com.free.pro.knife.flippy.bounty.master;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.tenjin.TenjinAttribution;
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityHelper;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;

/**
 * The Application. getApp(), getAppContext() and getContext() all give this instance; it is set
 * first in onCreate, before anything that logs (LogUtil reads it when it loads). onCreate then
 * starts the statistics, the stored reward config, the registration with the server, the install
 * attribution, the inner-ad list and the network time.
 */
public class LuckyKnifeApp extends Application {

    private static LuckyKnifeApp sApp;

    public static Handler mainHandler;

    public static Application getApp() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        mainHandler = new Handler(Looper.getMainLooper());
        StatisticsManager.getInstance().init(this);
        // the stored reward config serves an offline start; registration then loads the server's
        UserManager.getLocalRewardConfigBean();
        UserManager.addUesr();
        TenjinAttribution.initTenjinSdk();
        UnityHelper.fetchInnerAds();
        ToolUtil.getNetTime();
    }
}
