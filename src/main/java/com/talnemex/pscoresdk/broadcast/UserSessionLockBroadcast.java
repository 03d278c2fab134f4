/*
 * Sends and listens for a user session lock or unlock event as an Android broadcast.
 * sendBroadcastIntent packs a user id and a Type name under ACTION. A registered instance parses
 * each matching intent with fromIntent and routes it to the ICallback passed to register. Intents
 * that fail parsing, or that arrive while no callback is set, are dropped.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

public class UserSessionLockBroadcast {

    /**
     * Serves as both the sent action and the receiver's filter, so both sides must use this exact
     * string.
     */
    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.user_session_lock";

    private static final String USER_ID = "user.id";
    private static final String TYPE = "type";

    public enum Type {
        USER_SESSION_LOCKED,
        USER_SESSION_UNLOCKED
    }

    /**
     * Empty adapter: subclass it to handle just one of the two events.
     */
    public static class Callback implements ICallback {

        @Override
        public void onUserSessionLocked(long userId) {

        }

        @Override
        public void onUserSessionUnlocked(long userId) {

        }
    }

    public interface ICallback {

        void onUserSessionLocked(long userId);

        void onUserSessionUnlocked(long userId);
    }

    public static class Broadcast {
        public final long userId;
        public final Type type;

        public Broadcast(long userId, Type type) {
            this.userId = userId;
            this.type = type;
        }
    }

    private Receiver receiver;
    private ICallback callback;

    public UserSessionLockBroadcast() {
        receiver = new Receiver();
    }

    /**
     * Returns null when there are no extras, no type string, or a type that is not an exact
     * constant name (for example "LOCKED" makes valueOf throw). A missing user id reads as 0.
     */
    public static Broadcast fromIntent(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return null;
        String str = extras.getString(TYPE);
        if (TextUtils.isEmpty(str)) return null;

        Type type;
        try {
            type = Type.valueOf(str);
        } catch (Exception e) {
            return null;
        }

        long userId = intent.getLongExtra(USER_ID, 0);
        return new Broadcast(userId, type);
    }

    //region send broadcast

    public static void sendBroadcastIntent(@NonNull Context context, long userId, @NonNull Type type) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(USER_ID, userId);
        // Sent as the constant's name, so renaming a Type constant stops receivers that use the
        // old name from parsing it.
        intent.putExtra(TYPE, type.name());
        BroadcastHelper.broadcastIntent(context, intent);
    }

    //endregion

    //region receiver callback class

    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            Broadcast broadcast = fromIntent(intent);
            if (broadcast == null) return;

            if (callback == null) return;

            switch (broadcast.type) {
                case USER_SESSION_LOCKED: {
                    callback.onUserSessionLocked(broadcast.userId);
                }
                break;

                case USER_SESSION_UNLOCKED: {
                    callback.onUserSessionUnlocked(broadcast.userId);
                }
                break;
            }
        }
    }

    /**
     * Sets the callback before registering so the first delivery has a target. RECEIVER_EXPORTED
     * also admits ACTION broadcasts from other apps.
     */
    synchronized public void register(@NonNull Context context, @NonNull ICallback callback) {
        this.callback = callback;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    synchronized public void unregister(@NonNull Context context) {
        this.callback = null;
        context.unregisterReceiver(receiver);
    }

    //endregion
}
