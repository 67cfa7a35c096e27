package com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener;

public interface RewardAdCloseListener {
    /**
     * @param isRewardAdFullySuccess whether the ad was watched to its reward
     */
    void adClose(boolean isRewardAdFullySuccess, int rewardCount);
}
