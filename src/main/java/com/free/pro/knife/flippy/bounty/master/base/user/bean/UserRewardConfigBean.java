/*
 * Holds one reward configuration as Gson reads it from JSON, mapping each snake_case key to a
 * field through @SerializedName. It carries numeric limits for each reward kind plus two lists,
 * the reward configs and the reward scenes. Callers read the limits directly and get the config
 * list through getConfigList, which puts it in order before returning it.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Numeric fields whose keys are absent from the JSON keep Java's default of 0 or 0.0f, so a
 * missing limit reads as zero rather than as unset. The two lists stay null when their keys are
 * absent.
 */
public class UserRewardConfigBean {
  @SerializedName("bonus_cash_out_limit")
  private float bonusCashOutLimit;
  @SerializedName("bonus_general_limit")
  private float bonusGeneralLimit;
  /**
   * getConfigList sorts this same list object, so its order changes the first time that getter
   * runs. Any code holding a reference, from setConfigList or from an earlier call, sees the new
   * order too.
   */
  @SerializedName("config_list")
  private List<RewardConfigBean> configList;
  @SerializedName("gift_fragment_general_limit")
  private int giftFragmentGeneralLimit;
  @SerializedName("gold_coin_general_limit")
  private int goldCoinGeneralLimit;
  @SerializedName("phone_fragment_general_limit")
  private int phoneFragmentGeneralLimit;
  @SerializedName("red_packet_general_limit")
  private float redPacketGeneralLimit;
  @SerializedName(("scene_list"))
  private List<RewardScene> sceneList;

  public float getBonusCashOutLimit() {
    return bonusCashOutLimit;
  }

  public float getBonusGeneralLimit() {
    return bonusGeneralLimit;
  }

  /**
   * Sorts the stored list in place on every call, so callers get the same list object in
   * RewardConfigBean's natural order. If config_list was absent the list is null, and null is
   * returned.
   */
  public List<RewardConfigBean> getConfigList() {
    if (this.configList != null) {
      Collections.sort(this.configList);
    }
    return configList;
  }

  public int getGiftFragmentGeneralLimit() {
    return giftFragmentGeneralLimit;
  }

  public int getGoldCoinGeneralLimit() {
    return goldCoinGeneralLimit;
  }

  public int getPhoneFragmentGeneralLimit() {
    return phoneFragmentGeneralLimit;
  }

  public float getRedPacketGeneralLimit() {
    return redPacketGeneralLimit;
  }

  /**
   * Unlike getConfigList, this returns the scenes in the order Gson read them, with no sorting.
   */
  public List<RewardScene> getSceneList() {
    return sceneList;
  }

  public void setBonusCashOutLimit(float bonusCashOutLimit) {
    this.bonusCashOutLimit = bonusCashOutLimit;
  }

  public void setBonusGeneralLimit(float bonusGeneralLimit) {
    this.bonusGeneralLimit = bonusGeneralLimit;
  }

  public void setConfigList(List<RewardConfigBean> configList) {
    this.configList = configList;
  }

  public void setGiftFragmentGeneralLimit(int giftFragmentGeneralLimit) {
    this.giftFragmentGeneralLimit = giftFragmentGeneralLimit;
  }

  public void setGoldCoinGeneralLimit(int goldCoinGeneralLimit) {
    this.goldCoinGeneralLimit = goldCoinGeneralLimit;
  }

  public void setPhoneFragmentGeneralLimit(int phoneFragmentGeneralLimit) {
    this.phoneFragmentGeneralLimit = phoneFragmentGeneralLimit;
  }

  public void setRedPacketGeneralLimit(float redPacketGeneralLimit) {
    this.redPacketGeneralLimit = redPacketGeneralLimit;
  }

  public void setSceneList(List<RewardScene> sceneList) {
    this.sceneList = sceneList;
  }

  /**
   * configList is printed in its current order, which is sorted only if getConfigList has already
   * run.
   */
  @Override public String toString() {
    return "UserRewardConfigBean{"
        + "configList="
        + configList
        + ", sceneList="
        + sceneList
        + ", goldCoinGeneralLimit="
        + goldCoinGeneralLimit
        + ", phoneFragmentGeneralLimit="
        + phoneFragmentGeneralLimit
        + ", giftFragmentGeneralLimit="
        + giftFragmentGeneralLimit
        + ", bonusGeneralLimit="
        + bonusGeneralLimit
        + ", redPacketGeneralLimit="
        + redPacketGeneralLimit
        + ", bonusCashOutLimit="
        + bonusCashOutLimit
        + '}';
  }
}
