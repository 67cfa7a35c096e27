/*
 * Hides system bars when the activity is created, choosing flags by the running API level; a
 * single sentence covers it.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public class BaseFullScreenActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int apiVersion = Build.VERSION.SDK_INT;
        // Levels strictly between HONEYCOMB and KITKAT get one raw flag value, while HONEYCOMB
        // itself and older levels are left unchanged.
        if (apiVersion > Build.VERSION_CODES.HONEYCOMB && apiVersion < Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(8);
        } else {
            // From KITKAT on, sticky immersive mode hides both the navigation and status bars, and
            // they hide again after a swipe reveals them.
            if (apiVersion >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }
}
