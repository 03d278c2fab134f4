/*
 * Runs listener work on a given Handler's thread and keeps a destroyed flag there. destroy and
 * reset only post the flag change, so it takes effect after actions already queued. isDestroyed
 * read right after either call may still show the old value.
 */
package com.talnemex.pscoresdk.listener.base;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseListenerThreadHandler {
    private final Handler handler;
    /**
     * The AtomicBoolean lets isDestroyed be read from any thread while the flag is written on the
     * handler thread.
     */
    private final AtomicBoolean isDestroyed;

    public BaseListenerThreadHandler(Handler listenerHandler) {
        this.handler = listenerHandler;
        this.isDestroyed = new AtomicBoolean(false);
    }

    public void destroy() {
        post(new Runnable() {
            @Override
            public void run() {
                isDestroyed.set(true);
            }
        });
    }

    public boolean isDestroyed() {
        return isDestroyed.get();
    }

    public void post(Runnable action) {
        handler.post(action);
    }

    public void reset() {
        post(new Runnable() {
            @Override
            public void run() {
                isDestroyed.set(false);
            }
        });
    }
}
