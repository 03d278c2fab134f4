/*
 * Helpers for posting Handler work under a token and for checking whether the current thread is
 * the main thread.
 */
package com.talnemex.pscore.knoxsvc.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Posts runnables tagged with a token, so Handler.removeCallbacksAndMessages(token) cancels them.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void postWithTag(Handler handler, Object tag, Runnable runnable) {
        // Zero delay posts at the current uptime, so the runnable runs after messages already due.
        postDelayedWithTag(handler, 0, tag, runnable);
    }

    public static void postDelayedWithTag(Handler handler, long delayMillis, Object tag, Runnable runnable) {
        // The tag becomes the message token, so removeCallbacksAndMessages(tag) cancels it; the
        // uptime base means time in deep sleep does not count toward the delay.
        handler.postAtTime(runnable, tag, SystemClock.uptimeMillis() + delayMillis);
    }

    public static boolean isCurrentThreadUI() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
