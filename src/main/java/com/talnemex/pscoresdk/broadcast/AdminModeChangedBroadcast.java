package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Notifies that admin mode was changed.
 */
public class AdminModeChangedBroadcast {
    /**
     * Admin mode changed action.
     */
    public static final String ACTION = "com.talnemex.orion_admin_mode.action";
    @Nullable
    private ICallback callback;
    private final Receiver receiver = new Receiver();
    private boolean registered = false;

    /**
     * Callback interface for broadcast receiver.
     */
    public interface ICallback {
        /**
         * Invoked on admin mode state changing.
         */
        void onAdminModeChanged();
    }

    /** Light version of callback that implemented  {@link ICallback}. */
    public static class Callback implements ICallback {
        @Override
        public void onAdminModeChanged() {
        }
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && callback != null) {
                callback.onAdminModeChanged();
            }
        }
    }

    /**
     * Subscribe to a broadcast with admin mode changing.
     * You need register a receiver when initializing your activity/service.
     *
     * @param context  context
     * @param callback will be fired when admin mode is changed
     */
    public synchronized void register(@NonNull Context context, @NonNull ICallback callback) {
        if (registered) {
            return;
        }

        this.callback = callback;
        ContextCompat.registerReceiver(
            context,
            receiver,
            new IntentFilter(ACTION),
            ContextCompat.RECEIVER_EXPORTED
        );

        registered = true;
    }

    /**
     * Unsubscribe from broadcast with admin mode changing.
     * You need unregister the receiver when finalizing your activity/service.
     *
     * @param context context
     */
    public synchronized void unregister(@NonNull Context context) {
        if (!registered) {
            return;
        }

        context.unregisterReceiver(receiver);
        callback = null;
        registered = false;
    }
}
