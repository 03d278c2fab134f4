/*
 * Serialises actions on one background HandlerThread: start creates the thread and its handler,
 * postAction queues a call to the shared callback, and stop quits the thread. All three are
 * synchronized on the queue, so posting and stopping never interleave.
 */
package com.talnemex.pscore.knoxsvc.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs posted actions one at a time on its own named thread, between start and stop.
 */
public class WorkerQueue {

    public interface IActionCallback<T> {
        void doAction(T action);
    }

    private final String threadName;
    private final IActionCallback<Object> callback;
    private HandlerThread thread;
    private Handler handler;

    public WorkerQueue(String threadName, IActionCallback<Object> callback) {
        this.threadName = threadName;
        this.callback = callback;
    }

    /**
     * Calling start twice keeps the running thread.
     */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void stop() {
        if (thread == null) {
            return;
        }
        // quitSafely still runs every action already posted, since plain posts are due at once,
        // then ends the thread; a later start builds a new one.
        thread.quitSafely();
        thread = null;
        handler = null;
    }

    public synchronized void postAction(Object action) {
        if (handler == null) {
            // Posting before start or after stop throws instead of silently dropping the action.
            throw new IllegalStateException(threadName + " is not started");
        }
        // The lambda captures the action and hands it to the shared callback on the worker thread,
        // in posting order.
        handler.post(() -> callback.doAction(action));
    }
}
