/*
 * Replaces FirebaseAnalytics under Robolectric, so that logged events, their parameter bundles and
 * user properties go into static collections that tests can inspect.
 */
package com.free.pro.knife.flippy.bounty.master;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records what the app hands to Firebase Analytics. */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {

    /**
     * Each logEvent appends to this list and eventParams in turn, so index i in both belongs to
     * one call. Nothing here clears them, so entries pile up across tests.
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<Bundle> eventParams = Collections.synchronizedList(new ArrayList<>());
    /**
     * A repeated property name overwrites the earlier value.
     */
    public static final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());

    @Implementation
    protected void logEvent(String name, Bundle params) {
        events.add(name);
        eventParams.add(params);
    }

    @Implementation
    protected void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
