/*
 * Pushes attribution values into Firebase Analytics as user properties. setAttribution logs all
 * eight values in one line, then sends each one through setUserProperty. That method logs the
 * single pair and forwards it to the shared FirebaseAnalytics instance held in analytics.
 */
package com.free.pro.knife.flippy.bounty.master.base.firebase

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseTracker {
    /**
     * Created once, when the object is first accessed, from the application context that
     * LuckyKnifeApp supplies.
     */
    var analytics = FirebaseAnalytics.getInstance(LuckyKnifeApp.getAppContext())

    /**
     *  设置Firebase用户属性
     *  @param mediaSource 参数用于定义您应用的下载来源。
     *  @param adCampaign 参数用于定义感兴趣的广告系列
     *  @param adCampaignId  参数用于定义感兴趣的广告系列ID
     *  @param adCreative 参数用于定义感兴趣的广告创意ID
     *  @param adSet 参数用于定义感兴趣的广告组名称
     *  @param adSite 参数用于定义感兴趣的广告站点ID
     *  @param agentCode 代理编码
     *  @param isFirstInstall 是否首次安装
     */
    fun setAttribution(mediaSource: String, adCampaign: String, adCampaignId: String, adCreative: String, adSet: String, adSite: String, agentCode: String, isFirstInstall: Boolean) {
        LogUtil.d("firebase", "media_source:${mediaSource}; ad_campaign:${adCampaign}; ad_campaign_id:${adCampaignId}; ad_creative:${adCreative}; ad_set:${adSet}; ad_site_id:${adSite}; agent_code:${agentCode}; is_first_install:${isFirstInstall};")
        // Each property is written in its own call, so an exception partway through leaves the
        // earlier properties already set.
        setUserProperty("media_source", mediaSource)
        setUserProperty("ad_campaign", adCampaign)
        setUserProperty("ad_campaign_id", adCampaignId)
        setUserProperty("ad_creative", adCreative)
        setUserProperty("ad_set", adSet)
        setUserProperty("ad_site_id", adSite)
        setUserProperty("agent_code", agentCode)
        // User property values are strings, so the flag is stored as "true" or "false".
        setUserProperty("is_first_install", isFirstInstall.toString())
    }

    /**
     * 设置用户属性
     */
    fun setUserProperty(key: String, value: String?) {
        LogUtil.d("firebase", "key:${key}, value:${value}")
        // A null value is passed on unchanged, and Firebase takes null as clearing that property.
        analytics.setUserProperty(key, value)
    }
}
