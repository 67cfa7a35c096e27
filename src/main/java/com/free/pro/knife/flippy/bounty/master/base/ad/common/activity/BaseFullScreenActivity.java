package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Sets system UI visibility by API level: 12 to 18 get one flag value, 19 and up get another, and
 * 11 or lower keep the default.
 */
public class BaseFullScreenActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion > 11 && apiVersion < 19) {
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(8);
        } else {
            if (apiVersion >= 19) {
                this.getWindow().getDecorView()
                        .setSystemUiVisibility(4102);
            }
        }
    }
}
