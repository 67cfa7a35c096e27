/*
 * Holds the mutable, process-wide ad names: the interstitial and rewarded helpers read the default
 * entrances from here, and use the media values in every statistics event.
 */
package com.free.pro.knife.flippy.bounty.master.base.ad.applovin

object AdPlacementConfig {
     var rewardAdUnitId = "YOUR_MEDIATION_KEY"
     var interAdUnitId = "YOUR_SDK_KEY"

    /**
     * 激励广告的广告位id
     */
    var rewardEntrance = "reward_entrance_global"

    /**
     * 插屏广告的广告位id
     */
    var interEntrance = "inter_entrance_global"
    /**
     * 激励广告的统计媒体值
     */
    var mobpubMediaReward = "mobpub_media_reward"

    /**
     * 插屏广告的统计媒体值
     */
    var mobpubMediaScreen = "mobpub_media_screen"


}
