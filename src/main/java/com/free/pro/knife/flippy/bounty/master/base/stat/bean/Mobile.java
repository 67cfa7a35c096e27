package com.free.pro.knife.flippy.bounty.master.base.stat.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The device and user, sent DES-encrypted as the mobile query parameter of every request.
 */
public class Mobile {

    @SerializedName("app_version")
    private int appVersion;

    @SerializedName("app_raw_version")
    private int appRawVersion;

    @SerializedName("app_version_name")
    private String appVersionName;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("mobile_id")
    private String mobileId;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("phone_model")
    private String phoneModel;

    @SerializedName("screen_inch")
    private double screenInch;

    @SerializedName("screen_wh")
    private String screenWH;

    @SerializedName("dpi")
    private int dpi;

    @SerializedName("upgrade_user")
    private boolean upgradeUser;

    @SerializedName("country")
    private String country;

    @SerializedName("lang")
    private String lang;

    @SerializedName("user_token")
    private String userToken;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("ad_campaign")
    private String adCampaign;

    @SerializedName("media_source")
    private String mediaSource;

    @SerializedName("cpi_price")
    private String cpiPrice;

    @SerializedName("install_days")
    private int installDays;

    @SerializedName("net_type")
    private String netType;

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppRawVersion(int appRawVersion) {
        this.appRawVersion = appRawVersion;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setScreenInch(double screenInch) {
        this.screenInch = screenInch;
    }

    public void setScreenWH(String screenWH) {
        this.screenWH = screenWH;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setUpgradeUser(boolean upgradeUser) {
        this.upgradeUser = upgradeUser;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAdCampaign(String adCampaign) {
        this.adCampaign = adCampaign;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setCpiPrice(String cpiPrice) {
        this.cpiPrice = cpiPrice;
    }

    public void setInstallDays(int installDays) {
        this.installDays = installDays;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
