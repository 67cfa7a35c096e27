/*
 * Gives the app one shared background thread, whose handler runs posted, delayed and cancelled
 * Runnables one at a time in order, plus one cached thread pool for work that may run in parallel.
 * Both are built once when the class loads, before any method can run, and nothing here stops
 * them.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageHandler {

    private static HandlerThread sWorkerThread = new HandlerThread("LuckyKnife-handler");
    private static Handler sWorker;

    static {
        // The thread has to be started before getLooper, which otherwise has no looper to hand to
        // the handler.
        sWorkerThread.start();
        sWorker = new WorkHandler(sWorkerThread.getLooper());
    }

    public static void cancelRunnable(Runnable runnable) {
        sWorker.removeCallbacks(runnable);
    }


    public static ExecutorService getExecutor() {
        return sThreadPools;
    }

    private static ExecutorService sThreadPools = Executors
            .newCachedThreadPool(new GThreadFactory());

    public static void postDelayed(Runnable runnable, long delayed) {
        sWorker.postDelayed(runnable, delayed);
    }

    public static void postRunnable(Runnable runnable) {
        sWorker.post(runnable);
    }

    public static void postRunnableConcurrently(final Runnable runnable) {
        ExecutorService executorService = sThreadPools;
        // Once the pool is shut down, the Runnable is dropped without any error.
        if (!executorService.isShutdown()) {
            executorService.execute(runnable);
        }
    }

    public static class WorkHandler extends Handler {

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // No message codes are handled, so on this thread only posted Runnables do any work.
            switch (message.what) {

                default:
                    break;
            }
        }


    }


}
