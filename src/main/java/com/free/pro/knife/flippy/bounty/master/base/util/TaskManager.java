/*
 * Wraps the two posting routes, so callers do not touch the handlers themselves.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;

/**
 * UI work goes to the main looper, background work to MessageHandler's pool.
 */
public class TaskManager {

    public static void execTaskOnUIThread(Runnable runnable) {
        // Handler.post queues the runnable behind any work already waiting, even when called on
        // the main thread.
        LuckyKnifeApp.mainHandler.post(runnable);
    }

    public static void execTaskOnUIThreadDelay(Runnable runnable, long delayMillis) {
        LuckyKnifeApp.mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void execAsyncTask(Runnable runnable) {
        MessageHandler.postRunnableConcurrently(runnable);
    }

    public static void execAsynTaskDelay(Runnable runnable, long delayMillis) {
        // MessageHandler.postDelayed does the waiting. Only when the delay ends is the runnable
        // passed to postRunnableConcurrently.
        MessageHandler.postDelayed(() -> MessageHandler.postRunnableConcurrently(runnable), delayMillis);
    }
}
