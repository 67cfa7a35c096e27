package com.free.pro.knife.flippy.bounty.master.base.stat.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One statistics event: the device and user fields of Mobile, the event and the attribution.
 */
public class Stat extends Mobile {

    @SerializedName("first_date")
    private long firstDate;

    @SerializedName("event")
    private String event;

    @SerializedName("entrance")
    private String entrance;

    @SerializedName("location")
    private String location;

    @SerializedName("remark")
    private String remark;

    @SerializedName("remark2")
    private String remark2;

    @SerializedName("plan")
    private String plan;

    @SerializedName("ad_network")
    private String adNetwork;

    @SerializedName("agent_code")
    private String agentCode;

    @SerializedName("ad_campaign_id")
    private String adCampaignId;

    @SerializedName("ad_creative_id")
    private String adCreativeId;

    @SerializedName("ad_site_id")
    private String adSiteId;

    @SerializedName("ad_set")
    private String adSet;

    @SerializedName("first_install")
    private boolean firstInstall;

    @SerializedName("log_time")
    private long logTime;

    @SerializedName("curr_count")
    private String currCount;

    @SerializedName("trans_count")
    private String transCount;

    @SerializedName("operation_type")
    private int operationType;

    public void setFirstDate(long firstDate) {
        this.firstDate = firstDate;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAdCampaignId(String adCampaignId) {
        this.adCampaignId = adCampaignId;
    }

    public void setAdCreativeId(String adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public void setAdSiteId(String adSiteId) {
        this.adSiteId = adSiteId;
    }

    public void setAdSet(String adSet) {
        this.adSet = adSet;
    }

    public void setFirstInstall(boolean firstInstall) {
        this.firstInstall = firstInstall;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public void setCurrCount(String currCount) {
        this.currCount = currCount;
    }

    public void setTransCount(String transCount) {
        this.transCount = transCount;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
