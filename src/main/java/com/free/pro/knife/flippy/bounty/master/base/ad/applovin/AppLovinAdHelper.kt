/*
 * Starts the AppLovin SDK with MAX mediation and turns loaded MaxAd objects into the network name
 * and placement id that the statistics use. initSdk sets the mediation provider and the user
 * identifier before calling initializeSdk. The SDK's completion callback hands control to
 * onSdkInitialized, which creates the ad units through UnityTool. The interstitial and rewarded
 * helpers call mapNetworkName and getPlacementId from their onAdLoaded callbacks.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.applovin

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.free.pro.knife.flippy.bounty.master.base.stat.util.Machine
import com.free.pro.knife.flippy.bounty.master.base.unity.UnityTool
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil
import java.util.Locale

object AppLovinAdHelper {
    /**
     * SDK初始化完成回调
     * 在回调内初始化广告单元
     */

    fun onSdkInitialized(activity: Activity, configuration: AppLovinSdkConfiguration) {
        LogUtil.d("applovin", "init success")
        UnityTool.initAdUnit(activity)
    }

    /**
     * 将三方广告网络名映射为统计用的adNetwork值
    默认转为小写
    Unity Ads-->unity
    MINTEGRAL_BIDDING-->mintegral
     */
    fun mapNetworkName(originalNetworkName: String): String {
        // Any name not matched below is only lowercased, e.g. "AppLovin" becomes "applovin"; the
        // checks compare the original string, so they are case-sensitive.
        var adNetwork = originalNetworkName.lowercase(Locale.getDefault())
        if (originalNetworkName == "Unity Ads") {
            adNetwork = "unity"
        } else if (originalNetworkName == "MINTEGRAL_BIDDING") {
            adNetwork = "mintegral"
        }
        return adNetwork
    }


    fun getPlacementId(maxAd: MaxAd): String {
        // Removes the marker text and then keeps everything before the first comma of
        // maxAd.toString(); e.g. "thirdPartyAdPlacementId=abc, x=1" gives "abc", and a string with
        // no comma is returned whole.
        return maxAd.toString().replace("thirdPartyAdPlacementId=", "").substringBefore(',')
    }


    fun initSdk(activity: Activity) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max")
        // The user identifier is set from the Android id before initializeSdk runs.
        AppLovinSdk.getInstance(activity).userIdentifier=Machine.getAndroidId(activity)
        LogUtil.d("applovin", "userIdentifier:" + AppLovinSdk.getInstance(activity).userIdentifier)
        // Initialization is asynchronous; ad units are created in the callback, after it
        // completes.
        AppLovinSdk.getInstance(activity).initializeSdk { onSdkInitialized(activity, it) }
        AppLovinSdk.getInstance(activity).settings.setVerboseLogging(false)

    }
}
