/*
 * Stand-in for AppLovin's SDK settings (see AppLovinSdk in this folder).
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {

    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
