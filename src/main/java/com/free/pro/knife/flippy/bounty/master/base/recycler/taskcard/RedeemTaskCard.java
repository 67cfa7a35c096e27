/*
 * Abstract card holding a RedeemBean behind a getter and setter pair; subclasses supply the card
 * type and can override both accessors.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;

public abstract class RedeemTaskCard {

    public RedeemBean redeemBean;

    public abstract int getCardType();

    public RedeemBean getRedeemBean() {
        return redeemBean;
    }

    public void setRedeemBean(RedeemBean redeemBean) {
        this.redeemBean = redeemBean;
    }
}
