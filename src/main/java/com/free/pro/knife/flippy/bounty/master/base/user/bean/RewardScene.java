/*
 * Pairs a for_scene string with a list of reward level numbers.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RewardScene {

    @SerializedName("for_scene")
    private String forScene;

    @SerializedName("reward_level_list")
    private List<Integer> rewardLevelList = new ArrayList<Integer>();

    public RewardScene() {
    }

    public String getForScene() {
        return forScene;
    }

    public List<Integer> getRewardLevelList() {
        // Sorts the stored list ascending in place on each call and returns it, so [3, 1, 2] comes
        // back as [1, 2, 3]. A null list or a null element throws NullPointerException.
        Collections.sort(rewardLevelList);
        return rewardLevelList;
    }

    public void setForScene(String forScene) {
        this.forScene = forScene;
    }

    public void setRewardLevelList(List<Integer> rewardLevelList) {
        this.rewardLevelList = rewardLevelList;
    }

}
