/*
 * Stand-in for MAX's rewarded ad (see MaxFullscreenAd in this folder): one instance per ad unit.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private static Activity activity;

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, "REWARDED");
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd.activity = activity;
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    /** The activity that the next show runs over. */
    public static void updateActivity(Activity activity) {
        MaxRewardedAd.activity = activity;
    }

    public void setListener(MaxRewardedAdListener listener) {
        listen(listener);
    }
}
