/*
 * Announces that HOS log data changed for a user on certain days. It sends the enum name, the user
 * id and a string array of days as extras, and fromIntent rebuilds them into a Broadcast. An
 * instance registers an inner Receiver for ACTION, which forwards each decoded update to its
 * callback until unregister. register and unregister are synchronized and guarded by the
 * registered flag.
 */
package com.talnemex.hossdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

/**
 * Broadcast actions for HOS logs data.
 */
public class HosLogsDataBroadcast {
    public static final String ACTION = "com.talnemex.hossdk.broadcast.hos_logs_data_broadcast";
    private static final String TYPE = "type";
    private static final String DAYS_ARRAY = "days_array";
    private static final String USER_ID = "user_id";

    /**
     * Type of values for broadcasting HOS logs event
     */
    public enum Type {
        /**
         * When there will be a new HOS Log for a driver
         * then a new broadcast for hour of service data will be broadcasted
         */
        HOS_LOGS_DATA_UPDATE,
    }

    public static class Broadcast {
        @NonNull
        public final Type type;

        /**
         * set of days that identifies driver data have been changed.
         */
        @NonNull
        public final String[] daysArray;

        /**
         * application user Id
         */
        public final long userId;

        public Broadcast(@NonNull Type type, long userId, @Nullable String[] daysArray) {
            this.type = type;
            this.userId = userId;
            if (daysArray == null) {
                daysArray = new String[]{};
            }
            this.daysArray = daysArray;
        }
    }

    @Nullable
    public static Broadcast fromIntent(Intent intent) {
        String typeName = intent.getStringExtra(TYPE);
        // No type extra, or an empty one, means the Intent is not one of ours and yields null.
        if (TextUtils.isEmpty(typeName)) {
            return null;
        }
        Type type = null;
        try {
            // An unknown name makes valueOf throw. The catch leaves type null, which falls through
            // to return null.
            type = Type.valueOf(typeName);
        } catch (Exception ignored) {
        }
        if (type == Type.HOS_LOGS_DATA_UPDATE) {
            // A missing days extra becomes an empty array here, and the constructor repeats the
            // same guard.
            String[] daysArray = intent.getStringArrayExtra(DAYS_ARRAY);
            if (daysArray == null) {
                daysArray = new String[]{};
            }
            // A missing user id reads as 0.
            long userId = intent.getLongExtra(USER_ID, 0);
            return new Broadcast(type, userId, daysArray);
        }

        return null;
    }

    public static void sendBroadcastIntent(Context context, @NonNull Type type, long userId, @NonNull String[] daysArray) {
        Intent intent = new Intent(ACTION);

        // name() pairs with valueOf in fromIntent, so renaming a constant changes what is sent on
        // the wire.
        intent.putExtra(TYPE, type.name());
        intent.putExtra(USER_ID, userId);
        intent.putExtra(DAYS_ARRAY, daysArray);

        BroadcastHelper.broadcastIntent(context, intent);
    }

    public interface ICallback {
        void onHosLogsDataUpdate(long userId, String[] daysArray);
    }

    public static class Callback implements ICallback {
        @Override
        public void onHosLogsDataUpdate(long userId, String[] daysArray) {
        }
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            Broadcast broadcast = fromIntent(intent);
            // Reads callback once, so unregister running meanwhile cannot null it between the
            // check and the call.
            ICallback callbackLocal = callback;
            if (broadcast != null && callbackLocal != null) {
                switch (broadcast.type) {
                    case HOS_LOGS_DATA_UPDATE:
                        callbackLocal.onHosLogsDataUpdate(broadcast.userId, broadcast.daysArray);
                        break;
                }
            }
        }
    }

    private final Receiver receiver = new Receiver();
    private ICallback callback;
    private boolean registered = false;

    /**
     * While registered, a second call returns at once and keeps the first callback.
     * RECEIVER_EXPORTED admits broadcasts from other apps.
     */
    public synchronized void register(@NonNull Context context,
                                      ICallback callback) {
        if (registered) {
            return;
        }

        ContextCompat.registerReceiver(context,
                receiver,
                new IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED);
        this.callback = callback;
        registered = true;
    }

    public synchronized void unregister(@NonNull Context context) {
        if (registered) {
            // Must use the context that register used, because Android throws when the receiver is
            // not registered with it.
            context.unregisterReceiver(receiver);
            this.callback = null;
            registered = false;
        }
    }
}
