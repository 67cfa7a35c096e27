/*
 * Describes one reward level: a bonus, gold coin, points, two fragment counts, a day limit, a
 * request id and a stage. Instances sort by reward level and can be copied through the copy
 * constructor. convertToRewardRecord turns one into the UserRewardRecord objects that
 * IUserService.submitReward sends as a list.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

public class RewardConfigBean  implements Comparable<RewardConfigBean>{
    /**
     * No constructor or setter assigns this, so only deserialization sets it. The copy constructor
     * leaves it 0, and convertToRewardRecord drops it.
     */
    @SerializedName("stage")
    private int stage;

    /**
     * Has no default, so it stays null unless set, and compareTo then throws.
     */
    @SerializedName("reward_level")
    private Integer rewardLevel;

    @SerializedName("bonus")
    private float bonus = 0;

    @SerializedName("gold_coin")
    private Integer goldCoin = 0;

    @SerializedName("day_limit")
    private Integer dayLimit = 0;

    @SerializedName("request_id")
    private Integer requestId = 0;

    @SerializedName("points")
    private Integer points = 0;

    @SerializedName("phone_fragment")
    private Integer phoneFragment = 0;

    @SerializedName("gift_fragment")
    private Integer giftFragment = 0;

    /**
     * Overrides the 0 initializer. When Gson deserializes this class it calls this constructor, so
     * JSON without request_id yields -1; for example {} gives requestId -1, every other boxed
     * count 0 and rewardLevel null.
     */
    public RewardConfigBean() {
        requestId = -1;
    }

    /**
     * phoneFragment, giftFragment and stage keep their initial 0.
     */
    public RewardConfigBean(Integer rewardLevel, float bonus, Integer goldCoin, Integer dayLimit, Integer requestId, Integer points) {
        this.rewardLevel = rewardLevel;
        this.bonus = bonus;
        this.goldCoin = goldCoin;
        this.dayLimit = dayLimit;
        this.requestId = requestId;
        this.points = points;
    }

    /**
     * Copies every field except stage, which stays 0. The copied values are immutable Integers, so
     * a setter on the copy replaces its own reference and leaves raw unchanged.
     */
    public RewardConfigBean(RewardConfigBean raw){
        this.rewardLevel = raw.getRewardLevel();
        this.bonus = raw.getBonus();
        this.goldCoin = raw.getGoldCoin();
        this.dayLimit = raw.getDayLimit();
        this.requestId = raw.getRequestId();
        this.points = raw.points;
        this.phoneFragment = raw.getPhoneFragment();
        this.giftFragment = raw.getGiftFragment();
    }

    /**
     * Copies bonus, gold coin, points, both fragment counts, request id and level into a new
     * record, but not dayLimit or stage. A bean built by the no-argument constructor and never
     * given a request id yields a record with requestId -1.
     */
    public UserRewardRecord convertToRewardRecord() {
        UserRewardRecord userRewardRecord = new UserRewardRecord();
        userRewardRecord.setBonus(bonus);
        userRewardRecord.setGoldCoin(goldCoin);
        userRewardRecord.setPhoneFragment(phoneFragment);
        userRewardRecord.setGiftFragment(giftFragment);
        userRewardRecord.setRequestId(requestId);
        userRewardRecord.setRewardLevel(rewardLevel);
        userRewardRecord.setPoints(points);
        return userRewardRecord;
    }

    public float getBonus() {
        return bonus;
    }

    public Integer getDayLimit() {
        return dayLimit;
    }

    public Integer getGiftFragment() {
        return giftFragment;
    }

    public Integer getGoldCoin() {
        return goldCoin;
    }

    public Integer getPhoneFragment() {
        return phoneFragment;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public Integer getRewardLevel() {
        return rewardLevel;
    }

    public int getStage(){return stage;}

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setDayLimit(Integer dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setGiftFragment(Integer giftFragment) {
        this.giftFragment = giftFragment;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setPhoneFragment(Integer phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setRewardLevel(Integer rewardLevel) {
        this.rewardLevel = rewardLevel;
    }

    @Override
    public String toString() {
        return "RewardConfigBean{" +
                "rewardLevel=" + rewardLevel +
                ", bonus=" + bonus +
                ", goldCoin=" + goldCoin +
                ", dayLimit=" + dayLimit +
                ", requestId=" + requestId +
                ", points=" + points +
                ", phoneFragment=" + phoneFragment +
                ", giftFragment=" + giftFragment +
                ", stage=" + stage + '}';
    }

    @Override
    public int compareTo(RewardConfigBean another) {
        // Unboxes rewardLevel on both sides, so a null level throws NullPointerException. For
        // example, levels 2 and 5 give -1, so 2 sorts first; equal levels give 0.
        return Integer.compare(rewardLevel, another.rewardLevel);
    }
}
