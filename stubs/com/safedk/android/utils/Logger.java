/*
 * Stand-in for SafeDK's com.safedk.android.utils.Logger, which no registry serves: the project calls
 * Logger.d before it starts an activity, and this one logs the line.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
