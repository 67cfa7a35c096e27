/*
 * Wraps the reward record list for Gson. The list starts empty and addRecordData appends to it up
 * to a cap.
 */
package com.free.pro.knife.flippy.bounty.master.base.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserRewardRecords {
  @SerializedName(("user_reward_record_list"))
  private ArrayList<UserRewardRecord> userRewardRecordList = new ArrayList<>();

  public void addRecordData(UserRewardRecord data) {
    // The size check runs before the add, so at size 100 one more record is still added, giving
    // 101. Every later call returns without adding.
    if (userRewardRecordList.size() > 100) {
      return;
    }
    userRewardRecordList.add(data);
  }

  public ArrayList<UserRewardRecord> getUserRewardRecordList() {
    return userRewardRecordList;
  }

  public void setUserRewardRecordList(ArrayList<UserRewardRecord> userRewardRecordList) {
    this.userRewardRecordList = userRewardRecordList;
  }
}
