/*
 * Stand-in for the configuration that AppLovin's SDK hands back from initialization (see
 * AppLovinSdk in this folder).
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    private final String mediationProvider;

    AppLovinSdkConfiguration(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{mediationProvider=" + mediationProvider + "}";
    }
}
