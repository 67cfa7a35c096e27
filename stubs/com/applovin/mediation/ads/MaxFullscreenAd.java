/*
 * Stand-in for the loading and showing of MAX's full-screen ads, shared by MaxInterstitialAd and
 * MaxRewardedAd. Callbacks come on the main looper: a load answers loaded after a second, or
 * failed when the system property applovin.load.fail is true; showAd reports displayed, then for
 * a rewarded ad started, completed and the reward (applovin.reward.amount, 1 when unset), then
 * hidden. A shown ad is used up; showing one that is not ready reports a display failure.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class MaxFullscreenAd {

    private static final long LOAD_MILLIS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    private final String format;

    private MaxAdListener listener;

    private MaxAd loaded;

    MaxFullscreenAd(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.postDelayed(() -> {
            if (Boolean.getBoolean("applovin.load.fail")) {
                loaded = null;
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "no fill"));
            } else {
                loaded = new MaxAd(adUnitId, format);
                listener.onAdLoaded(loaded);
            }
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(String placement) {
        MaxAd ad = loaded;
        loaded = null;
        main.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, format), new MaxError(-23, "ad not ready"));
                return;
            }
            System.out.println("AppLovin stand-in: " + format + " " + adUnitId + " shows at " + placement);
            listener.onAdDisplayed(ad);
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
                rewarded.onRewardedVideoStarted(ad);
                rewarded.onRewardedVideoCompleted(ad);
                rewarded.onUserRewarded(ad, new MaxReward(Integer.getInteger("applovin.reward.amount", 1)));
            }
            listener.onAdHidden(ad);
        });
    }
}
