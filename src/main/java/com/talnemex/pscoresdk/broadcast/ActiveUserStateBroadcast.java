package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

/**
 * Notifies that active user state was changed.
 */
public class ActiveUserStateBroadcast {

    /**
     * Action for broadcast intent.
     */
    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.active_data_state";
    private ICallback callback;
    private Receiver receiver = new Receiver();
    private static final String TYPE = "type";
    private static final String USER_ID = "user.id";
    private static final String PREVIOUS_USER_ID = "previous.user.id";

    /**
     * Callback interface for broadcast receiver {@link ActiveUserStateBroadcast}.
     */
    public interface ICallback {
        /**
         * Called when user data is changed.
         *
         * @param previousUserId previous active user
         * @param currentUserId  new active active user
         */
        void onActiveUserChanged(long previousUserId, long currentUserId);

        /**
         * Called when active driver is changed.
         *
         * @param previousUserId previous active driver id
         * @param currentUserId  new active active user id
         */
        void onCurrentDriverChanged(long previousUserId, long currentUserId);
    }

    /**
     * Subscribe to a broadcast with user state change.
     * You need register a receiver when initializing your activity/service.
     *
     * @param context  context
     * @param callback callback object will be invoked only if related broadcast intent is received.
     */
    public synchronized void register(Context context, ICallback callback) {
        this.callback = callback;
        ContextCompat.registerReceiver(
                context,
                receiver,
                new IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED
        );
    }

    /**
     * Unsubscribe from broadcast with user state changing.
     * You need unregister the receiver when finalizing your activity/service.
     *
     * @param context context
     */
    public synchronized void unregister(Context context) {
        callback = null;
        context.unregisterReceiver(receiver);
    }

    /**
     * Send active user change event.
     *
     * @param type   type of the change
     * @param userId current active user id
     * @param prevId previous active user id
     */
    public static void sendBroadcastIntent(Context context, Type type, long prevId, long userId) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());
        intent.putExtra(USER_ID, userId);
        intent.putExtra(PREVIOUS_USER_ID, prevId);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            Broadcast broadcast = Broadcast.fromIntent(intent);
            if (broadcast == null || callback == null) {
                return;
            }

            switch (broadcast.type) {
                case ACTIVE_USER_CHANGED:
                    callback.onActiveUserChanged(broadcast.previousUserId, broadcast.nextUserId);
                    break;

                case CURRENT_DRIVER_CHANGED:
                    callback.onCurrentDriverChanged(broadcast.previousUserId, broadcast.nextUserId);
                    break;
            }
        }
    }

    /** Type of changing. */
    public enum Type {
        /** Active user is changed. */
        ACTIVE_USER_CHANGED,
        /** Active driver is changed. */
        CURRENT_DRIVER_CHANGED
    }

    /** Light version of callback that implemented  {@link ICallback}. */
    public static class Callback implements ICallback {

        @Override
        public void onActiveUserChanged(long previousUserId, long currentUserId) {
        }

        @Override
        public void onCurrentDriverChanged(long previousUserId, long currentUserId) {
        }
    }

    public static class Broadcast {
        public final Type type;
        public final long nextUserId;
        public final long previousUserId;

        public Broadcast(Type type, long prevId, long nextId) {
            this.type = type;
            this.nextUserId = nextId;
            this.previousUserId = prevId;
        }

        /**
         * Parse the parameters from the broadcast.
         *
         * @param intent intent to parse
         * @return broadcast data or NULL if it cannot be parsed from intent
         */
        public static Broadcast fromIntent(Intent intent) {
            String typeName = intent.getStringExtra(TYPE);
            if (TextUtils.isEmpty(typeName)) {
                return null;
            }

            Type type;
            try {
                type = Type.valueOf(typeName);
            } catch (Exception e) {
                return null;
            }

            long nextId = intent.getLongExtra(USER_ID, 0L);
            long prevId = intent.getLongExtra(PREVIOUS_USER_ID, 0L);
            return new Broadcast(type, prevId, nextId);
        }
    }
}
