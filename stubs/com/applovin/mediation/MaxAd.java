/*
 * Stand-in for a loaded MAX ad (see MaxFullscreenAd in com.applovin.mediation.ads). Its text begins
 * with the third-party placement id, which the project reads from it.
 */
package com.applovin.mediation;

public class MaxAd {

    private final String adUnitId;

    private final String format;

    public MaxAd(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String toString() {
        return "thirdPartyAdPlacementId=" + adUnitId + "-placement, networkName=AppLovin, adUnitId=" + adUnitId + ", format=" + format;
    }
}
