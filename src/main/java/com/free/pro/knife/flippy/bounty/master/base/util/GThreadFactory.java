/*
 * Gives each thread it creates its own name, numbered from 1 upward in order of creation.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of MessageHandler's pool.
 */
public class GThreadFactory implements ThreadFactory {

    /**
     * The counter is atomic, so threads created at the same time never get the same number.
     */
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "LuckyKnife-pool-" + mCount.getAndIncrement());
    }
}
