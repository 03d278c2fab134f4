/*
 * Announces that HOS-DOT rules data changed for a user. It sends the enum name and the user id as
 * plain extras, and fromIntent reads them back into a Broadcast. An instance registers an inner
 * Receiver for ACTION and passes each decoded update to its callback. register and unregister are
 * synchronized and guarded by a flag, so repeated calls to either are ignored.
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
 * Broadcast actions for HOS-DOT rules data.
 */
public class HosDotRulesDataBroadcast {
    public static final String ACTION = "com.talnemex.hossdk.broadcast.hos_dot_rules_data_broadcast";
    private static final String TYPE = "type";
    private static final String USER_ID = "user_id";

    /**
     * Type of values for broadcasting HOS-DOT rules data event.
     */
    public enum Type {
        /**
         * When there will be a new HOS-DOT Rules Data for a driver, then new HOS-DOT Rules data will
         * be broadcasted.
         */
        HOS_DOT_RULES_DATA_UPDATE,
    }

    public static class Broadcast {
        public final Type type;
        public final long userId;

        public Broadcast(Type type, long userId) {
            this.type = type;
            this.userId = userId;
        }
    }

    @Nullable
    public static Broadcast fromIntent(Intent intent) {
        String typeName = intent.getStringExtra(TYPE);
        // A missing or empty type extra means the Intent is not one of ours.
        if (TextUtils.isEmpty(typeName)) {
            return null;
        }
        Type type = null;
        // valueOf throws for a name this enum lacks; the catch leaves type null, so fromIntent
        // returns null instead of crashing.
        try {
            type = Type.valueOf(typeName);
        } catch (Exception ignored) {
        }
        if (type == Type.HOS_DOT_RULES_DATA_UPDATE) {
            // A missing user id reads as 0.
            long userId = intent.getLongExtra(USER_ID, 0);
            return new Broadcast(type, userId);
        }

        return null;
    }

    public static void sendBroadcastIntent(Context context, Type type, long userId) {
        Intent intent = new Intent(ACTION);

        // Sends the enum's name(), which is what valueOf in fromIntent expects.
        intent.putExtra(TYPE, type.name());
        intent.putExtra(USER_ID, userId);

        BroadcastHelper.broadcastIntent(context, intent);
    }

    public interface ICallback {
        void onHosDotRulesDataUpdate(long userId);
    }

    public static class Callback implements ICallback {

        @Override
        public void onHosDotRulesDataUpdate(long userId) {
        }
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            Broadcast broadcast = fromIntent(intent);
            // Reads the field once, so the null check and the call see the same callback even if
            // unregister clears it meanwhile.
            ICallback callbackLocal = callback;
            if (broadcast != null && callbackLocal != null) {
                switch (broadcast.type) {
                    case HOS_DOT_RULES_DATA_UPDATE:
                        callbackLocal.onHosDotRulesDataUpdate(broadcast.userId);
                        break;
                }
            }
        }
    }

    private final Receiver receiver = new Receiver();
    private ICallback callback;
    private boolean registered = false;

    /**
     * While registered, a later call is ignored along with its callback. RECEIVER_EXPORTED lets
     * other apps' broadcasts arrive.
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
            context.unregisterReceiver(receiver);
            this.callback = null;
            registered = false;
        }
    }
}
