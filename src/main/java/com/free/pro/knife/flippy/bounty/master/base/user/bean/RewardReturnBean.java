/*
 * Holds the result of a reward submission: a list of request ids under succ_request_id_list, plus
 * bonus, gold coin, points and fragment counts, all filled from JSON under the shown keys.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardReturnBean {
    /**
     * Has no initializer, so it is null when the key is absent, and callers must check before
     * iterating.
     */
    @SerializedName("succ_request_id_list")
    private List<Integer> succRequestIdList;

    @SerializedName("bonus")
    private float bonus;

    @SerializedName("gold_coin")
    private int goldCoin;

    @SerializedName("points")
    private int points;

    /**
     * The no-argument constructor lets these initializers run under Gson, so both fragment counts
     * read 0 when their keys are absent.
     */
    @SerializedName("phone_fragment")
    private Integer phoneFragment = 0;

    @SerializedName("gift_fragment")
    private Integer giftFragment = 0;

    public RewardReturnBean() {

    }


    public float getBonus() {
        return bonus;
    }

    public Integer getGiftFragment() {
        return giftFragment;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public Integer getPhoneFragment() {
        return phoneFragment;
    }

    public int getPoints() {
        return points;
    }

    public List<Integer> getSuccRequestIdList() {
        return succRequestIdList;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setGiftFragment(Integer giftFragment) {
        this.giftFragment = giftFragment;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setPhoneFragment(Integer phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setSuccRequestIdList(List<Integer> succRequestIdList) {
        this.succRequestIdList = succRequestIdList;
    }
}
