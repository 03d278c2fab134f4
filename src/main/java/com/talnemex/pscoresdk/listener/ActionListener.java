/*
 * Fans one no-argument event out to a list of IEventListener subscribers. Every list change and
 * every dispatch runs inside a task given to post from BaseListenerThreadHandler. Because it is
 * itself an IEventListener, it can be subscribed to another ActionListener to chain fan-outs.
 */
package com.talnemex.pscoresdk.listener;

import android.os.Handler;

import com.talnemex.pscoresdk.listener.base.BaseListenerThreadHandler;
import com.talnemex.pscoresdk.listener.base.IEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes an event that carries no data on to its subscribed listeners, on the handler's thread.
 */
public class ActionListener extends BaseListenerThreadHandler implements IEventListener {
    /**
     * ArrayList keeps duplicates, so a listener subscribed twice is called twice per event, and
     * unsubscribe removes only one of its entries.
     */
    private final List<IEventListener> listeners = new ArrayList<>();

    public ActionListener(Handler listenerHandler) {
        super(listenerHandler);
    }

    public void subscribe(IEventListener listener) {
        post(() -> listeners.add(listener));
    }

    public void unsubscribe(IEventListener listener) {
        post(() -> listeners.remove(listener));
    }

    @Override
    public void onEventTriggered() {
        post(() -> {
            // Checked inside the task, so events still queued when the handler is destroyed are
            // dropped.
            if (isDestroyed()) {
                return;
            }
            // Iterates over a copy so the loop is unaffected if the list changes during a
            // callback.
            for (IEventListener listener : new ArrayList<>(listeners)) {
                listener.onEventTriggered();
            }
        });
    }
}
