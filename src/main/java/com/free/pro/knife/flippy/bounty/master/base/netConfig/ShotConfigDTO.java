package com.free.pro.knife.flippy.bounty.master.base.netConfig;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One campaign of a media source in the shot/new config:
 * {"media source":[{"ad_campaign":"name, or empty for every campaign","bonus_show":true}]}.
 */
public class ShotConfigDTO {

    @SerializedName("ad_campaign")
    private String adCampaign;

    @SerializedName("bonus_show")
    private boolean bonusShow;

    public boolean matches(String campaign) {
        return TextUtils.isEmpty(adCampaign) || adCampaign.equals(campaign);
    }

    public boolean isBonusShow() {
        return bonusShow;
    }
}
