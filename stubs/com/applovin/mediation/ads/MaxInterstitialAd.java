/*
 * Stand-in for MAX's interstitial ad (see MaxFullscreenAd in this folder).
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, "INTER");
    }

    public void setListener(MaxAdListener listener) {
        listen(listener);
    }
}
