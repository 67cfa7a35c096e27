/*
 * Stand-in for the reward of a rewarded MAX ad (see MaxFullscreenAd in com.applovin.mediation.ads).
 */
package com.applovin.mediation;

public class MaxReward {

    private final int amount;

    public MaxReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
