/*
 * Scratch card that adds a setter and overrides the getter to read localScratchBean, which the
 * setter writes, rather than the inherited scratchBean; its type is 0x01, like the other card
 * implementations.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;

public class ScratchTaskCardImpl extends ScratchTaskCard {

    @Override
    public ScratchBean getScratchBean() {
        return localScratchBean;
    }

    public void setScratchBean(ScratchBean scratchBean) {
        this.localScratchBean = scratchBean;
    }

    public ScratchBean localScratchBean;


    @Override
    public int getCardType() {
        return 0x01;
    }

}
