/*
 * Stand-in for Tenjin's attribution SDK, which no registry serves: the members that the project
 * calls. The install's attribution data comes from the system property tenjin.attribution
 * (key=value pairs joined by '&', e.g. ad_network=applovin&campaign_name=summer); empty or unset
 * is an organic install. getDeeplink answers once on the main looper, as the SDK does.
 */
package com.tenjin.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TenjinSDK {

    private final SharedPreferences sessions;

    private boolean firstSession;

    private TenjinSDK(Context context) {
        sessions = context.getSharedPreferences("tenjin_stand_in", Context.MODE_PRIVATE);
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(context);
    }

    /** Counts the session; the first one on this device is the install's. */
    public void connect() {
        int count = sessions.getInt("sessions", 0);
        firstSession = count == 0;
        sessions.edit().putInt("sessions", count + 1).apply();
    }

    public void getDeeplink(Callback callback) {
        Map<String, String> data = new HashMap<>();
        for (String pair : System.getProperty("tenjin.attribution", "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) data.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        boolean first = firstSession;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(!data.isEmpty(), first, data));
    }
}
