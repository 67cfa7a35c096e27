/*
 * Wraps one MAX interstitial ad unit, keeps an ad loaded, and reports each lifecycle event to
 * StatisticsManager under the current entrance. An AdCloseListener tells the caller when a shown
 * ad closes or fails. The constructor attaches the listener and starts the first load. After a
 * close or a display failure the listener reloads, and after a load failure it retries with
 * exponential backoff. isLoading blocks overlapping requests. entrance and closeListener are
 * shared state that showAd overwrites before each show, so events and callbacks go to the latest
 * caller.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.applovin.tool

import android.app.Activity
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AdPlacementConfig
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AppLovinAdHelper
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.AdCloseListener
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class InterstitialAdHelper(activity: Activity, adUnitId: String) {
    /**
     * Entrance reported with every statistics event; it is replaced by each loadAd or showAd call.
     */
    private var entrance = AdPlacementConfig.interEntrance
    private val interstitialAd = MaxInterstitialAd(adUnitId, activity)
    private var closeListener: AdCloseListener? = null
    /**
     * Count of consecutive load failures, kept as a Double so it feeds min and pow directly.
     */
    private var retryCount = 0.0
    /**
     * Set by loadAd and cleared only in onAdLoaded or onAdLoadFailed; while it is true, any
     * further loadAd call returns at once.
     */
    private var isLoading = false

    val isAdReady
        get() = interstitialAd.isReady

    fun loadAd(
        entrance: String = this.entrance,
      isRetry:Boolean=false
    ) {
        // When a request is in flight the call is dropped, and entrance and retryCount stay
        // unchanged.
        if (isLoading ) {
            LogUtil.e("applovin_inter", "adLoading no request")
            return
        }
        // A fresh request restarts the backoff; a retry keeps the count so the delay keeps
        // growing.
        if (!isRetry) retryCount = 0.0
        isLoading=true
        LogUtil.e("applovin_inter", "loadAd")
        this.entrance = entrance
        StatisticsManager.setStatWithInfo(
            "ad_request",
            entrance,
            null,
            AdPlacementConfig.mobpubMediaScreen
        )
        interstitialAd.loadAd()
    }

    /**
     * The listener is attached before the first load is started at the end of init.
     */
    init {
        interstitialAd.setListener(object : MaxAdListener {
            // Network and placement of the last loaded ad, reused by the show, click, close and
            // error events; both are null until a load succeeds.
            var adNetwork: String?=null
            var thirdPartyPlacementId:String?=null

            override fun onAdLoaded(maxAd: MaxAd) {
                LogUtil.e("applovin_inter", "onAdLoaded")
                adNetwork = AppLovinAdHelper.mapNetworkName(maxAd.networkName)
                thirdPartyPlacementId = AppLovinAdHelper.getPlacementId(maxAd)

                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_loaded",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaScreen,
                    thirdPartyPlacementId

                )
                LogUtil.d(
                    "applovin_inter",
                    "onAdLoaded: adNetwork:$adNetwork; thirdPartyAdPlacementId:${thirdPartyPlacementId};"
                )
                // Success resets the backoff and frees loadAd for the next request.
                retryCount=0.0
                isLoading=false
            }

            override fun onAdHidden(maxAd: MaxAd) {
                LogUtil.e("applovin_inter", "onInterstitialVideoAdClosed:")
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_close",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaScreen,
                    thirdPartyPlacementId
                )
                closeListener?.adClose(true)
                // Reloads under the entrance of the last showAd, so an ad is ready for the next
                // show.
                loadAd()

            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                LogUtil.e("applovin_inter", "onAdDisplayed")
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_show",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaScreen,
                    thirdPartyPlacementId
                )
            }

            override fun onAdClicked(maxAd: MaxAd) {
                LogUtil.e("applovin_inter", "onInterstitialVideoAdPlayClicked")
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_click",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaScreen,
                    thirdPartyPlacementId
                )
            }

            override fun onAdLoadFailed(adUnitId: String, errorCode: MaxError) {
                LogUtil.e("applovin_inter", "onAdLoadFailed:errorCode:" + errorCode)
                StatisticsManager.setStatWithInfo(
                    "ad_failed",
                    entrance, null, AdPlacementConfig.mobpubMediaScreen
                )
                // closeListener is the one from the last showAd, so a load failure reaches it as
                // false even when no ad was on screen.
                closeListener?.adClose(false)
                retryCount += 1
                isLoading=false
              // 指数退避重试，最长64秒
              var retryInterval =TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())
                // Handler() posts to the current thread's Looper; isRetry = true keeps the failure
                // count.
                Handler().postDelayed({
                    loadAd(isRetry = true)
                }, retryInterval)
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, errorCode: MaxError) {
                LogUtil.e("applovin_inter", "onAdDisplayFailed:errorCode:$errorCode \n $maxAd")
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_error",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaScreen,
                    thirdPartyPlacementId
                )
                closeListener?.adClose(false)
                // Because isRetry is false, this reload starts the backoff fresh.
                loadAd()
            }

        })
        // Starts the first load as soon as the helper is built.
        loadAd()

    }


    /**
     * Stores the entrance and listener first, so the events of this show use them. It returns true
     * when a ready ad was shown. Otherwise it requests a load under this entrance and returns
     * false, without calling the listener; that load is dropped if one is already in flight.
     */
    fun showAd(
        entrance: String,
        closeListener: AdCloseListener?
    ): Boolean {
        this.entrance = entrance
        this.closeListener = closeListener
        // also { return true } returns right after showAd has been called.
        if (isAdReady)  interstitialAd.showAd(entrance).also {return true }
        loadAd(entrance)
        return false

    }

}
