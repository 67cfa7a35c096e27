package com.free.pro.knife.flippy.bounty.master.base.listener;

public interface LoadingDialogListener {
    void finish();
}
