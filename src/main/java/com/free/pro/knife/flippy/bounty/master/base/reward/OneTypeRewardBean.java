/*
 * Reward bean whose getType returns the inherited typeOne value, 1; construction passes every
 * value straight to RewardBean.
 */
package com.free.pro.knife.flippy.bounty.master.base.reward;

/**
 * 类型1奖励
 */
public class OneTypeRewardBean extends RewardBean {

    public OneTypeRewardBean(int level, float cashValue, int dayTimes, int allTimes) {
        super(level, cashValue, dayTimes, allTimes);
    }

    @Override
    public int getType() {
        return super.typeOne;
    }
}
