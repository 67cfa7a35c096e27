/*
 * Stand-in for AppLovin's SDK: an ad service is not rebuilt here. It has the members that the
 * project calls and answers on the main looper as the SDK does:
 * initializeSdk answers once, showMediationDebugger prints that it was asked.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    private String mediationProvider;

    private String userIdentifier;

    private AppLovinSdkConfiguration configuration;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /** Answers once: later calls are answered with the first initialization's configuration. */
    public void initializeSdk(SdkInitializationListener listener) {
        boolean first = configuration == null;
        if (first) configuration = new AppLovinSdkConfiguration(mediationProvider);
        AppLovinSdkConfiguration done = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (first) System.out.println("AppLovin stand-in: initialized for " + mediationProvider + ", user " + userIdentifier);
            listener.onSdkInitialized(done);
        });
    }

    public void showMediationDebugger() {
        System.out.println("AppLovin stand-in: the mediation debugger was asked to show");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
