/*
 * Stand-in for Tenjin's deeplink callback (see TenjinSDK in this folder).
 */
package com.tenjin.android;

import java.util.Map;

public interface Callback {

    void onSuccess(boolean clickedTenjinLink, boolean isFirstSession, Map<String, String> data);
}
