/*
 * Top-level shortcuts. The log functions forward to LogUtil unchanged. The scheduling helpers wrap
 * a block for MessageHandler's queues, for LuckyKnifeApp.mainHandler or for a new thread. Delays
 * are in milliseconds.
 */
package com.free.pro.knife.flippy.bounty.master.base.util

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp

////////////////////////////////////////////////////// log //////////////////////////////////////////////////////

fun logE(tag: String?, msg: String?) {
    LogUtil.e(tag, msg)
}

fun logW(tag: String?, msg: String?) {
    LogUtil.w(tag, msg)
}

fun logI(tag: String?, msg: String?) {
    LogUtil.i(tag, msg)
}

fun logD(tag: String?, msg: String?) {
    LogUtil.d(tag, msg)
}

////////////////////////////////////////////////////// handle //////////////////////////////////////////////////////

fun backgroundDelayed(delayMillis: Long, block: () -> Unit) {
    MessageHandler.postDelayed({
        block()
    }, delayMillis)
}

fun backgroundPost(block: () -> Unit) {
    MessageHandler.postRunnable{
        block()
    }
}

fun multiThreadPost(block: () -> Unit) {
    MessageHandler.postRunnableConcurrently {
        block()
    }
}


fun multiThreadDelayed(delayMillis: Long, block: () -> Unit) {
    // The wait runs on MessageHandler's delayed queue, and only when it fires is the block handed
    // to the concurrent runner.
    MessageHandler.postDelayed({
        MessageHandler.postRunnableConcurrently {
            block()
        }
    }, delayMillis)
}


fun uiDelayed(delayMillis: Long, block: () -> Unit) {
    // Both ui helpers post to LuckyKnifeApp.mainHandler, so the block runs on whatever thread that
    // handler's looper uses.
    LuckyKnifeApp.mainHandler.postDelayed({
        block()
    }, delayMillis)
}

fun uiPost(block: () -> Unit) {
    LuckyKnifeApp.mainHandler.post {
        block()
    }
}

fun newThreadNow(block: () -> Unit) {
    // The catch covers only creating and starting the thread; an exception thrown by block happens
    // on the new thread and is not caught here.
    try {
        val thread = Thread{
            block()
        }
        thread.priority = Thread.MAX_PRIORITY
        thread.start()
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
