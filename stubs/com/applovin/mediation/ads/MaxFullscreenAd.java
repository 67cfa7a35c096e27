/*
 * Stand-in for the loading and showing of MAX's full-screen ads, shared by MaxInterstitialAd and
 * MaxRewardedAd. Callbacks come on the main looper: a load answers loaded after a second, or
 * failed when the system property applovin.load.fail is true; showAd reports displayed, plays for
 * PLAY_MILLIS of wall time (past the project's 500 ms double-tap guard, AppUtils.isFastDoubleClick,
 * as a person watches an ad for a while), then for a rewarded ad reports started, completed and the
 * reward (applovin.reward.amount, 1 when unset), then hidden. Loaded ads are kept per ad unit, as
 * the SDK's cache does, so every instance of a unit sees them; a shown ad is used up; showing one
 * that is not ready reports a display failure.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

abstract class MaxFullscreenAd {

    private static final long LOAD_MILLIS = 1000;

    private static final long PLAY_MILLIS = 600;

    private final Handler main = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    private final String format;

    private MaxAdListener listener;

    private static final Map<String, MaxAd> loaded = new HashMap<>();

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
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "no fill"));
            } else {
                MaxAd ad = new MaxAd(adUnitId, format);
                loaded.put(adUnitId, ad);
                listener.onAdLoaded(ad);
            }
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return loaded.containsKey(adUnitId);
    }

    public void showAd(String placement) {
        MaxAd ad = loaded.remove(adUnitId);
        main.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, format), new MaxError(-23, "ad not ready"));
                return;
            }
            System.out.println("AppLovin stand-in: " + format + " " + adUnitId + " shows at " + placement);
            listener.onAdDisplayed(ad);
            // the ad plays: a person watches it for a while, in wall time
            try {
                Thread.sleep(PLAY_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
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
