/*
 * Plain holder for one reward level, with its cash value and its per-day and total counts fixed by
 * the constructor; subclasses choose the type by overriding getType.
 */
package com.free.pro.knife.flippy.bounty.master.base.reward;

public class RewardBean {

    public int typeZero = 0;
    public int typeOne = 1;
    public int type;
    public int level;
    public float cashValue;
    public int dayTimes;
    public int allTimes;

    public RewardBean(int level, float cashValue, int dayTimes, int allTimes) {
        this.level = level;
        this.cashValue = cashValue;
        this.dayTimes = dayTimes;
        this.allTimes = allTimes;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The constructor never sets type, so on a plain RewardBean this returns 0; toString calls
     * this method, so it prints the subclass's value.
     */
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "LKRewardBean{" +
                "type=" + getType() +
                ", level=" + level +
                ", cashValue=" + cashValue +
                ", dayTimes=" + dayTimes +
                ", allTimes=" + allTimes +
                '}';
    }
}
