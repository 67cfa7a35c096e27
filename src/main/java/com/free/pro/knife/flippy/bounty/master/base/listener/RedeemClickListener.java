package com.free.pro.knife.flippy.bounty.master.base.listener;

import com.free.pro.knife.flippy.bounty.master.base.recycler.taskModule.RedeemBean;

/**
 * Callback fired on a redeem click, receiving the clicked RedeemBean and its position.
 */
public interface RedeemClickListener {
    void click(RedeemBean redeemBean, int position);
}
