/*
 * Abstract Runnable carrying a non-blocking FIFO queue that any thread may fill; subclasses
 * implement run and drain it with pollData, which returns null once empty.
 */
package com.talnemex.pscoresdk.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class QueueAction<T> implements Runnable {

    private final Queue<T> dataQueue = new ConcurrentLinkedQueue<>();

    public void addData(T data) {
        dataQueue.offer(data);
    }

    public void clear() {
        this.dataQueue.clear();
    }

    public T pollData() {
        return dataQueue.poll();
    }

}
