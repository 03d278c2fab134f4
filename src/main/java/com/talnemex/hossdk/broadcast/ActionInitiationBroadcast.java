/*
 * Carries an action-initiated event as an Intent whose one string extra holds ActionData in JSON
 * form. Senders call sendActionInitiationData. Listeners either pass their own received Intents to
 * parseBroadcast, or create an instance and call register, whose inner Receiver hands matching
 * broadcasts to the stored callback until unregister clears it. The registered flag under
 * synchronized makes repeated register or unregister calls do nothing.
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

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talnemex.hossdk.data.Version;
import com.talnemex.ipc.core.BroadcastHelper;

/**
 * Broadcast for action initiation
 */
public class ActionInitiationBroadcast {
    public static final String ACTION = "com.talnemex.hossdk.broadcast.action_initiation_broadcast";
    private static final String ACTION_INITIATION_DATA = "action_initiation_data";

    public static class ActionData extends Version {
        public enum InitiationType {
            /**
             * Inspection mode
             */
            INSPECTION_MODE("inspection_mode"),

            /**
             * FMCSA log transfer
             */
            FMCSA_LOG_TRANSFER("fmcsa_log_transfer");

            public final String machineName;

            InitiationType(String machineName) {
                this.machineName = machineName;
            }

            /**
             * Scans every constant with TextUtils.equals, which accepts null, so a null or
             * unmatched value returns null instead of throwing; "inspection_mode" gives
             * INSPECTION_MODE.
             */
            @Nullable
            public static InitiationType parseMachineName(String machineName) {
                for (InitiationType initiationType : values()) {
                    if (TextUtils.equals(machineName, initiationType.machineName)) {
                        return initiationType;
                    }
                }
                return null;
            }
        }

        /**
         * application user Id
         */
        @SerializedName("user_id")
        public final long userId;

        /**
         * initiation type
         */
        @SerializedName("initiation_type")
        public final String initiationType;

        /**
         * timestamp for this action happened
         */
        @SerializedName("timestamp")
        public final String timestamp;

        /**
         * Stores the constant's machineName, not the enum, so the JSON holds a plain string; a
         * null type is stored as "", which getInitiationType turns back into null.
         */
        public ActionData(long userId, InitiationType initiationType, String timestamp) {
            this.userId = userId;
            this.initiationType = initiationType != null ? initiationType.machineName : "";
            this.timestamp = timestamp;
        }

        @Nullable
        public InitiationType getInitiationType() {
            return InitiationType.parseMachineName(this.initiationType);
        }
    }

    /**
     * Hands the extra to JsonUtils unchanged, so a missing extra reaches it as null.
     */
    public static ActionData getActionInitiationData(Intent intent) {
        String json = intent.getStringExtra(ACTION_INITIATION_DATA);
        return JsonUtils.parseObject(json, ActionData.class);
    }

    public interface ICallback {
        void onActionInitiated(ActionData data);
    }

    public static class Callback implements ICallback {
        @Override
        public void onActionInitiated(ActionData data) {
        }
    }

    /**
     * parse incoming broadcast Intents
     *
     * @param intent   broadcast Intent that need to pass.
     * @param callback for notifying parse result.
     * @return true if {@param intent} is what pass.
     */
    public static boolean parseBroadcast(Intent intent, ICallback callback) {
        // Returns true only when a callback is given, the action equals ACTION and the payload
        // parses to a non-null object; the intent itself must not be null.
        if (callback != null) {
            if (ACTION.equals(intent.getAction())) {
                ActionData actionData = getActionInitiationData(intent);
                if (actionData != null) {
                    callback.onActionInitiated(actionData);
                    return true;
                }
            }
        }
        return false;
    }

    public static void sendActionInitiationData(@NonNull Context context, @NonNull ActionData data) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(ACTION_INITIATION_DATA, new Gson().toJson(data));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * A non-static inner class, so onReceive reads this instance's callback field.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            parseBroadcast(intent, callback);
        }
    }

    private final Receiver receiver = new Receiver();
    private ICallback callback;
    private boolean registered = false;

    /**
     * While registered, a second call returns early and keeps the first callback.
     * RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver.
     */
    public synchronized void register(@NonNull Context context, ICallback callback) {
        if (registered)
            return;
        ContextCompat.registerReceiver(context,
                receiver,
                new IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED);
        this.callback = callback;
        registered = true;
    }

    public synchronized void unregister(@NonNull Context context) {
        if (registered) {
            // Must use the context given to register, because Android throws when a receiver is
            // not registered with that context.
            context.unregisterReceiver(receiver);
            this.callback = null;
            registered = false;
        }
    }
}
