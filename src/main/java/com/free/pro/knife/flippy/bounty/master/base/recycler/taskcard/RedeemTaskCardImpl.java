/*
 * Redeem card that overrides both accessors to use localRedeemBean in place of the inherited
 * redeemBean field, so the two fields only meet through these methods; its type is 0x01.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.taskcard;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;

public class RedeemTaskCardImpl extends RedeemTaskCard {
    public RedeemBean  localRedeemBean;


    @Override
    public RedeemBean getRedeemBean() {
        return localRedeemBean;
    }

    @Override
    public void setRedeemBean(RedeemBean redeemBean) {
        localRedeemBean = redeemBean;
    }

    @Override
    public int getCardType() {
        return 0x01;
    }

}
