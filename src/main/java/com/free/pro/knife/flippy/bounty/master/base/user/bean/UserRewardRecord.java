/*
 * Carries one reward entry that Gson reads from or writes to JSON. The bonus is a primitive float
 * and every other amount is a nullable Integer. The constructor seeds the two fragment counts, so
 * they read 0 rather than null when the JSON gives no value for them.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

public class UserRewardRecord {
  @SerializedName("bonus")
  private float bonus;
  @SerializedName("gold_coin")
  private Integer goldCoin;
  @SerializedName("points")
  private Integer points;
  @SerializedName("request_id")
  private Integer requestId;
  @SerializedName("reward_level")
  private Integer rewardLevel;
  @SerializedName("phone_fragment")
  private Integer phoneFragment;
  @SerializedName("gift_fragment")
  private  Integer giftFragment;

  /**
   * Gson uses this no-argument constructor when it can, so phone_fragment and gift_fragment stay 0
   * when their keys are missing. gold_coin, points, request_id and reward_level stay null instead.
   */
  public UserRewardRecord() {
    phoneFragment=0;
    giftFragment=0;
  }

  /**
   * bonus is a primitive, so it reads 0.0f rather than null when its key is absent.
   */
  public float getBonus() {
    return bonus;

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
  public void setBonus(float bonus) {
    this.bonus = bonus;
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

  @Override public String toString() {
    return "UserRewardRecord{"
        + "rewardLevel="
        + rewardLevel
        + ", bonus="
        + bonus
        + ", goldCoin="
        + goldCoin
        + ", points="
        + points
        + ", requestId="
        + requestId
        + '}';
  }
}
