/*
 * Wraps one MAX rewarded ad unit, keeps an ad loaded, and reports lifecycle events to
 * StatisticsManager. When the ad closes, it tells the caller how many reward units were earned.
 * The constructor sets the listener and loads. A close or a display failure reloads, a load
 * failure retries with exponential backoff, and isLoading blocks overlapping requests. The reward
 * state lives in the listener. The video start, video completion and onUserRewarded callbacks set
 * rewardGranted and rewardCount, and onAdLoaded clears them. onAdHidden then passes rewardCount to
 * the RewardAdCloseListener stored by the last showAd.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.applovin.tool

import android.app.Activity
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AdPlacementConfig
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AppLovinAdHelper
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.RewardAdCloseListener
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class RewardedAdHelper(activity: Activity, adUnitId: String) {
    /**
     * Entrance reported with every statistics event; it is replaced by each loadAd or showAd call.
     */
    private var entrance = AdPlacementConfig.rewardEntrance
    private val rewardedAd: MaxRewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)
    private var closeListener: RewardAdCloseListener? = null
    /**
     * Count of consecutive load failures, kept as a Double for min and pow.
     */
    private var retryCount = 0.0
    /**
     * Cleared only in onAdLoaded or onAdLoadFailed; while it is true, loadAd returns at once.
     */
    private var isLoading = false
    val isAdReady
        get() = rewardedAd.isReady

    fun loadAd(
        entrance: String = this.entrance,
        isRetry:Boolean=false
    ) {
        // A request is in flight, so this call leaves entrance and retryCount unchanged.
        if (isLoading ) {
            LogUtil.e("applovin_reward", "adLoading no request")
            return
        }
        // Only a non-retry request restarts the backoff sequence.
        if (!isRetry) retryCount = 0.0
        isLoading=true
        LogUtil.e("applovin_reward", "loadAd")
        this.entrance = entrance
        StatisticsManager.setStatWithInfo(
            "ad_request",
            entrance,
            null,
            AdPlacementConfig.mobpubMediaReward
        )
        rewardedAd.loadAd()
    }

    init {
        rewardedAd.setListener(object : MaxRewardedAdListener {
            // Network and placement of the last loaded ad, used by later events; both are null
            // until a load succeeds.
            var adNetwork: String?=null
             var thirdPartyPlacementId:String?=null

            // rewardGranted becomes true when the video completes and is read by onUserRewarded;
            // rewardCount is the value sent to the close listener.
            var rewardGranted = false
            var rewardCount = 0

            override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
                LogUtil.e("applovin_reward", "onUserRewarded: amount:" + maxReward.amount)
                // 奖励数量为0时，视频已播完则按1计
                if (maxReward.amount > 0) {
                    rewardCount = maxReward.amount
                } else if (rewardGranted) {
                    rewardCount = 1
                    rewardGranted = false
                } else {
                    rewardCount = 0
                }
            }



            override fun onAdLoaded(maxAd: MaxAd) {
                LogUtil.e("applovin_reward", "onRewardedVideoAdLoaded:" + maxAd.networkName)
                adNetwork = AppLovinAdHelper.mapNetworkName(maxAd.networkName)
                thirdPartyPlacementId = AppLovinAdHelper.getPlacementId(maxAd)

                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_loaded",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaReward,
                    thirdPartyPlacementId
                )
                LogUtil.d(
                    "applovin_reward",
                    "onAdLoaded: adNetwork:$adNetwork; thirdPartyAdPlacementId:${thirdPartyPlacementId};"
                )
                retryCount = 0.0
                // Each successful load clears the reward state, so a count from an earlier show
                // does not carry into the next one.
                rewardCount = 0
                rewardGranted = false
                isLoading = false
            }
            override fun onRewardedVideoStarted(maxAd: MaxAd) {
                LogUtil.e("applovin_reward", "onRewardedVideoStarted:")
                // Starting a video clears completion, so only a finish of this video counts.
                rewardGranted = false
            }

            override fun onRewardedVideoCompleted(maxAd: MaxAd) {
                LogUtil.e("applovin_reward", "onRewardedVideoCompleted:")
                // This flag is read by onUserRewarded only when the reward amount is 0.
                rewardGranted = true
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                LogUtil.e("applovin_reward", "onAdDisplayed:" + adNetwork)
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_show",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaReward,
                thirdPartyPlacementId
                )
            }

            override fun onAdHidden(maxAd: MaxAd) {
                LogUtil.e("applovin_reward", "onRewardedVideoAdClosed:rewardCount:" + rewardCount)
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_close",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaReward,
                    thirdPartyPlacementId
                )
                // rewardCount is whatever onUserRewarded last set; it is 0 if onUserRewarded has
                // not run since the last load.
                closeListener?.adClose(true, rewardCount)
                // Reloads under the entrance of the last showAd, so the next show has an ad ready.
                loadAd()
            }

            override fun onAdClicked(maxAd: MaxAd) {
                LogUtil.e("applovin_reward", "onAdClicked")
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_click",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaReward,
                    thirdPartyPlacementId
                )
            }

            override fun onAdLoadFailed(adUnitId: String, errorCode: MaxError) {
                LogUtil.e("applovin_reward", "onAdLoadFailed:errorCode:$errorCode")
                StatisticsManager.setStatWithInfo(
                    "ad_failed",
                    entrance, null, AdPlacementConfig.mobpubMediaReward
                )
                // A load failure reaches the listener of the last show as false with 0 reward,
                // even when no ad was on screen.
                closeListener?.adClose(false, 0)
                retryCount += 1
                isLoading = false
                // 指数退避重试，最长64秒
                var  retryInterval = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())
                // Posts to the current thread's Looper; isRetry = true keeps the failure count so
                // the delay grows.
                Handler().postDelayed({
                    loadAd(isRetry = true)
                }, retryInterval)
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, errorCode: MaxError) {
                LogUtil.e("applovin_reward", "onAdDisplayFailed:errorCode:$errorCode \n $maxAd")
                StatisticsManager.setStatWithInfoForAdSource(
                    "ad_error",
                    entrance,
                    adNetwork,
                    AdPlacementConfig.mobpubMediaReward,
                    thirdPartyPlacementId
                )
                closeListener?.adClose(false, 0)
                // This reload has isRetry false, so it starts the backoff fresh.
                loadAd()
            }
        })
        // Starts the first load as soon as the helper is built.
        loadAd()

    }


    /**
     * Stores the entrance and listener before showing, so the events and close result of this show
     * use them. It returns true when a ready ad was shown. Otherwise it requests a load for this
     * entrance and returns false, without calling the listener.
     */
    fun showAd(
        activity: Activity,
        entrance: String,
        closeListener: RewardAdCloseListener?
    ): Boolean {
        this.entrance = entrance
        this.closeListener = closeListener
        if (isAdReady)  {
            // Gives the rewarded ad the activity passed here, rather than the one used at
            // construction, before it shows.
            MaxRewardedAd.updateActivity(activity)
            rewardedAd.showAd(entrance)

            return true }
        loadAd(entrance)
        return false

    }

}
