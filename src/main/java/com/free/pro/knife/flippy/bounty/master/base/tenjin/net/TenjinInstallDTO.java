/*
 * Holds one install-attribution record that ResponseUtil.getTenjinConfig builds from the server
 * match response. Each Gson SerializedName key ties a field to its snake_case JSON name.
 * TenjinAttribution logs the record through toString and hands it to TenjinTracker. Renaming a
 * Java field is harmless, but changing an annotation value breaks the mapping.
 */
package com.free.pro.knife.flippy.bounty.master.base.tenjin.net;

import com.google.gson.annotations.SerializedName;

public class TenjinInstallDTO {

    @SerializedName("bundle_id")
    private String bundleId;

    @SerializedName("ad_network")
    private String adNetwork;

    @SerializedName("remote_campaign_id")
    private String remoteCampaignId;

    @SerializedName("campaign_name")
    private String campaignName;

    @SerializedName("creative_name")
    private String creativeName;

    @SerializedName("site_id")
    private String siteId;

    @SerializedName("advertising_id")
    private String advertisingId;

    /**
     * bundleId, md5AdvertisingId, developerDeviceId and tenjinParameter0 have no getters; among
     * the shown code, only toString reads them.
     */
    @SerializedName("md5_advertising_id")
    private String md5AdvertisingId;

    @SerializedName("developer_device_id")
    private String developerDeviceId;

    @SerializedName("country")
    private String country;

    @SerializedName("tenjin_parameter_0")
    private String tenjinParameter0;

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCountry() {
        return country;
    }

    public String getCreativeName() {
        return creativeName;
    }

    public String getRemoteCampaignId() {
        return remoteCampaignId;
    }

    public String getSiteId() {
        return siteId;
    }

    @Override
    public String toString() {
        // The result includes both advertising ids, and saveInstallInfo writes it to the log under
        // the tag "tenjin".
        return "TenjinInstallDTO{" +
                "bundleId='" + bundleId + '\'' +
                ", adNetwork='" + adNetwork + '\'' +
                ", remoteCampaignId='" + remoteCampaignId + '\'' +
                ", campaignName='" + campaignName + '\'' +
                ", creativeName='" + creativeName + '\'' +
                ", siteId='" + siteId + '\'' +
                ", advertisingId='" + advertisingId + '\'' +
                ", md5AdvertisingId='" + md5AdvertisingId + '\'' +
                ", developerDeviceId='" + developerDeviceId + '\'' +
                ", country='" + country + '\'' +
                ", tenjinParameter0='" + tenjinParameter0 + '\'' +
                '}';
    }
}
