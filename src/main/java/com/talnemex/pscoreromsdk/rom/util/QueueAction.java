/*
 * Runnable base over a ConcurrentLinkedQueue, so any thread can add items while the subclass's
 * run() polls them elsewhere; null items are rejected.
 */
package com.talnemex.pscoreromsdk.rom.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class QueueAction<T> implements Runnable {
    private final Queue<T> dataQueue = new ConcurrentLinkedQueue<>();

    public void addData(T data) {
        dataQueue.offer(data);
    }

    public void clear() {
        dataQueue.clear();
    }

    public T pollData() {
        return dataQueue.poll();
    }
}
