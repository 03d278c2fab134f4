/*
 * Fans data out to subscribed listeners on one Handler's thread. onUpdate puts the item in a
 * thread-safe queue and posts the shared queueAction once per item; each run polls one item and
 * calls every listener, so delivery follows posting order. The listener list is an unsynchronized
 * ArrayList that is touched only inside runnables on the handler, which keeps it on that thread.
 * destroy and reset change isDestroyed only when their posted runnable runs, so calls made before
 * then still see the old flag.
 */
package com.talnemex.pscoreromsdk.rom.listener;

import android.os.Handler;

import com.talnemex.pscoreromsdk.rom.util.QueueAction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ListenerThreadHandler<T> {
    private final AtomicBoolean isDestroyed = new AtomicBoolean(false);
    private final List<IListener<T>> listeners = new ArrayList<>();
    private final Handler handler;
    /**
     * One Runnable instance is posted again and again: three onUpdate calls post it three times
     * and each run takes one item, while runs after destroy find an empty queue and return.
     */
    private final QueueAction<T> queueAction = new QueueAction<T>() {
        @Override
        public void run() {
            if (isDestroyed.get()) {
                return;
            }
            T data = pollData();
            if (data == null) {
                return;
            }
            // A listener that subscribes or unsubscribes inside onUpdate only posts a runnable, so
            // the list is not changed during this loop.
            for (IListener<T> listener : listeners) {
                listener.onUpdate(data);
            }
        }
    };

    public ListenerThreadHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Also clears the listeners, so after reset every listener must subscribe again.
     */
    public void destroy() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isDestroyed.set(true);
                queueAction.clear();
                listeners.clear();
            }
        });
    }

    public void onUpdate(T data) {
        if (isDestroyed.get()) {
            return;
        }
        // Null data makes ConcurrentLinkedQueue.offer throw NullPointerException on the caller's
        // thread.
        queueAction.addData(data);
        handler.post(queueAction);
    }

    public void reset() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isDestroyed.set(false);
            }
        });
    }

    public void subscribe(IListener<T> listener) {
        if (isDestroyed.get()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the handler thread, so the exception is thrown there
                // rather than to the caller.
                if (listener == null) {
                    throw new NullPointerException("Listener cannot be null"); //NON-NLS
                }
                listeners.add(listener);
            }
        });
    }

    public void unsubscribe(IListener<T> listener) {
        if (isDestroyed.get()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    throw new NullPointerException("Listener cannot be null"); //NON-NLS
                }
                listeners.remove(listener);
            }
        });
    }
}
