package com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener;

public interface AdCloseListener {
    /**
     * @param shown whether the ad was shown
     */
    void adClose(boolean shown);
}
