package com.free.pro.knife.flippy.bounty.master.base.listener;

public interface RateDialogListener {
    /**
     * @param shown whether the rate dialog was shown
     */
    void finish(boolean shown);
}
