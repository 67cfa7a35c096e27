/*
 * Request body for IUserService.submitRewardByOldUser: a list of UpgradeRewardBean entries plus
 * bonus and points values.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpgradeRewardItem {

    /**
     * Starts empty, so a new item sends an empty array. The getter returns this live list, so
     * entries can be added to it directly.
     */
    @SerializedName("upgrade_reward_item_list")
    private List<UpgradeRewardBean> upgradeRewardItemList = new ArrayList<>();

    @SerializedName("bonus")
    private float bonus;

    @SerializedName("points")
    private int points;

    public UpgradeRewardItem() {
    }

    public float getBonus() {
        return bonus;
    }

    public int getPoints() {
        return points;
    }

    public List<UpgradeRewardBean> getUpgradeRewardItemList() {
        return upgradeRewardItemList;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setUpgradeRewardItemList(List<UpgradeRewardBean> upgradeRewardItemList) {
        this.upgradeRewardItemList = upgradeRewardItemList;
    }
}
