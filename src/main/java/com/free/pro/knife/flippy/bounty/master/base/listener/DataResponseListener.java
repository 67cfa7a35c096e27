package com.free.pro.knife.flippy.bounty.master.base.listener;

public interface DataResponseListener {
    void showDiffStatus(int status);
}
