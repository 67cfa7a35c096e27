/*
 * Callback for a button click that carries an int position chosen by the caller.
 */
package com.free.pro.knife.flippy.bounty.master.base.listener;

public interface BtnClickListener {

    void onBtnClick(int position);
}
