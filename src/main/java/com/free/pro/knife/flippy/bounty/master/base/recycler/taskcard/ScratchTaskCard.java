/*
 * Abstract card holding a ScratchBean read through getScratchBean; it has no setter, and
 * subclasses supply the card type.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.ScratchBean;

public abstract class ScratchTaskCard {

    public ScratchBean scratchBean;

    public ScratchBean getScratchBean() {
        return scratchBean;
    }

    public abstract int getCardType();
}
