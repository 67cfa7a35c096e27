/*
 * Sets up a test screen: onCreate loads the layout, starts the AppLovin SDK through
 * AppLovinAdHelper and only then wires two TextViews. One opens the AppLovin mediation debugger
 * and the other requests an interstitial for the "Test" placement.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.common.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AdPlacementConfig
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AppLovinAdHelper
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.tool.InterstitialAdHelper
import com.luckyknifetwo.reward.bounty.R
import free.pro.knife.flippy.bounty.master.R.id

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppLovinAdHelper.initSdk(this)
        findViewById<TextView>(id.test).setOnClickListener {
            // The debugger belongs to the SDK instance for this Activity's context, which initSdk
            // was called with just above.
            AppLovinSdk.getInstance(this).showMediationDebugger()
        }

        findViewById<TextView>(id.btn_show_ad).setOnClickListener {
            // Each click builds a new InterstitialAdHelper with the configured ad unit, so no
            // helper is reused between clicks.
            InterstitialAdHelper(this, AdPlacementConfig.interAdUnitId).showAd("Test",null)
        }
    }

}
