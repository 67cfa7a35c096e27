/*
 * Holds the current install attribution in mutable fields and fills them from a raw attribution
 * map (parseCampaign) or a server DTO (applyInstallDto). Both paths end in reportCampaignStats,
 * which maps network codes to display names and stores the values under shot_* keys in
 * SharedPreferences. It then mirrors them as Firebase user properties and notifies Unity. An empty
 * or organic network stops both entry points early, so the earlier values remain.
 */
package com.free.pro.knife.flippy.bounty.master.base.tenjin

import android.text.TextUtils
import com.free.pro.knife.flippy.bounty.master.base.firebase.FirebaseTracker
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager
import com.free.pro.knife.flippy.bounty.master.base.tenjin.net.TenjinInstallDTO
import com.unity3d.player.UnityPlayer

object TenjinTracker {

    var adNetwork = ""
    var campaignName = ""
    var campaignId = ""
    var advertisingId = ""

    var creativeId = ""
    var siteId = ""
    /**
     * Set only inside reportCampaignStats for "mintegral", where it copies campaignName; otherwise
     * it keeps its earlier value.
     */
    var adSetId = ""


    var agentCode = "1"
    var isFirstInstall = true
    /**
     * 参数检查
     */
    fun saveString(key:String, value:String) {
        // An empty value, or one longer than 100 characters, is dropped without writing, so any
        // value stored earlier under the key stays.
        if (!TextUtils.isEmpty(value)) {
            if (value.length > 100) {
                return
            }
            SharedPreferencesDataManager.getInstance().putString(key, value)
        }
    }

    /**
     * 解析归因数据中的广告网络与活动信息
     */
    fun parseCampaign(data: Map<String, String>) {
        val network = data.get("ad_network")
        // The match ignores case, so "Organic" also returns early without touching any field.
        if (TextUtils.isEmpty(network) || "organic".equals(network, true)) {
            return
        }
        // TextUtils.isEmpty is true for null, so network is non-null here.
        adNetwork = network!!
        // creativeId is not read from the map, so it keeps whatever value it had before.
        campaignName = data.get("campaign_name") ?: ""
        campaignId = data.get("campaign_id") ?: ""
        siteId = data.get("site_id") ?: ""
        advertisingId = data.get("advertising_id") ?: ""
        reportCampaignStats()
        // Retry scheduling happens only after non-organic data has been stored and reported.
        TenjinAttribution.scheduleRetry()
    }

    /**
     * 使用服务端返回的安装归因信息
     */
    fun applyInstallDto(tenjinInstallDTO: TenjinInstallDTO) {
        if (TextUtils.isEmpty(tenjinInstallDTO.adNetwork) || "organic".equals(tenjinInstallDTO.adNetwork, true)) {
            return
        }
        // This flag is written before the fields are overwritten and only for non-organic server
        // data.
        SharedPreferencesDataManager.getInstance().putBoolean("is_get_server_campaign", true)
        adNetwork = tenjinInstallDTO.adNetwork ?: ""
        campaignName = tenjinInstallDTO.campaignName ?: ""
        campaignId = tenjinInstallDTO.remoteCampaignId ?: ""
        siteId = tenjinInstallDTO.siteId ?: ""
        advertisingId = tenjinInstallDTO.advertisingId ?: ""
        creativeId = tenjinInstallDTO.creativeName ?: ""

        // The country from the server goes to StatisticsManager on this path only; parseCampaign
        // does not update it.
        StatisticsManager.getInstance().updateCountry(tenjinInstallDTO.country)
        reportCampaignStats()
    }

    /**
     * 是否是非自然量安装
     */
    fun hasNonOrganicNetwork(data: Map<String, String>): Boolean {
        // Uses the same empty/organic test as the two entry points, but only reads the map.
        return !TextUtils.isEmpty(data["ad_network"]) && !"organic".equals(data["ad_network"], true)
    }

    /**
     * 保存归因信息，并同步到Firebase用户属性
     */
    fun reportCampaignStats() {
        var shotMs = adNetwork
        var shotAdc = campaignName
        // Example: "tiktok" with campaign "Summer (v2)" gives shotMs "ByteDance Global - Android"
        // and shotAdc "Summer". A network not listed keeps its raw code.
        when (shotMs) {
            "mintegral" -> { shotMs = "MIntegral - Android"; adSetId = campaignName }
            "applifier" -> {shotMs = "UnityAds - Android"}
            "tiktok" -> {
                val index: Int = shotAdc.indexOf('(')
                if (index != -1) {
                    shotAdc = shotAdc.substring(0, index).trim()
                }
                shotMs = "ByteDance Global - Android"
            }
            "applovin" -> {shotMs = "AppLovin - Android"}
        }
        // These two keys and shot_gaid are written directly, even when empty or long, unlike the
        // values passed through saveString.
        SharedPreferencesDataManager.getInstance().putString("shot_ms", shotMs)
        SharedPreferencesDataManager.getInstance().putString("shot_adc", shotAdc)
        saveString("shot_ad_campaign_id", campaignId)
        saveString("shot_ad_creavive_id", creativeId)
        saveString("shot_ad_site_id", siteId)
        saveString("shot_ad_set_id", adSetId)
        SharedPreferencesDataManager.getInstance().putBoolean("shot_ad_is_first_install", isFirstInstall)
        SharedPreferencesDataManager.getInstance().putString("shot_gaid", advertisingId)

        // Firebase gets the mapped network name but the untrimmed campaignName, not shotAdc.
        FirebaseTracker.setAttribution(shotMs, campaignName, campaignId, creativeId, adSetId, siteId, agentCode, isFirstInstall)

        // Any exception from the Unity call is swallowed, so the storage and Firebase writes
        // before it are kept.
        try {
            UnityPlayer.UnitySendMessage("MainThreadHandler", "isBonusShow","0")
        } catch (ignored: Exception) { }
    }

}
