package com.free.pro.knife.flippy.bounty.master.base.listener;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;

/**
 * Callback taking a ScratchBean and an int threshold, implemented by whoever handles
 * goToScratchAct.
 */
public interface ScratchFinishListener {
    void goToScratchAct(ScratchBean scratchBean, int threshHold);
}
