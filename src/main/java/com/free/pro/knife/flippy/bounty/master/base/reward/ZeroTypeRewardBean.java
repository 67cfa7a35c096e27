package com.free.pro.knife.flippy.bounty.master.base.reward;

public class ZeroTypeRewardBean extends RewardBean {

    public ZeroTypeRewardBean(int level, float cashValue, int dayTimes, int allTimes) {
        super(level, cashValue, dayTimes, allTimes);
    }


    /**
     * Returns typeZero (0) through the override, because the constructor never assigns the type
     * field.
     */
    @Override
    public int getType() {
        return super.typeZero;
    }

}
