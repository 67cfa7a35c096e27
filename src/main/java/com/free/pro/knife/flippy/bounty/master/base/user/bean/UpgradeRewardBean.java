/*
 * One upgrade reward entry carrying a scene key, reward level, day and life counts and a request
 * id. UpgradeRewardItem holds a list of these for IUserService.submitRewardByOldUser.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

public class UpgradeRewardBean {

    /**
     * All fields are boxed with no defaults, so any field that is never set stays null. Gson with
     * default settings leaves null fields out of the JSON it writes.
     */
    @SerializedName("scene")
    private String scene;

    @SerializedName("reward_level")
    private Integer rewardLevel;

    @SerializedName("day_count")
    private Integer dayCount;

    @SerializedName("life_count")
    private Integer lifeCount;

    @SerializedName("request_id")
    private Integer requestId;

    /**
     * The only constructor takes every field and stores each argument as given, including nulls.
     */
    public UpgradeRewardBean(String scene, Integer rewardLevel, Integer dayCount, Integer lifeCount, Integer requestId) {
        this.scene = scene;
        this.rewardLevel = rewardLevel;
        this.dayCount = dayCount;
        this.lifeCount = lifeCount;
        this.requestId = requestId;
    }

    public Integer getDayCount() {
        return dayCount;
    }

    public Integer getLifeCount() {
        return lifeCount;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public Integer getRewardLevel() {
        return rewardLevel;
    }

    public String getScene() {
        return scene;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }

    public void setLifeCount(Integer lifeCount) {
        this.lifeCount = lifeCount;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setRewardLevel(Integer rewardLevel) {
        this.rewardLevel = rewardLevel;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
