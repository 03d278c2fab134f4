/*
 * Sends six kinds of duty-status events on one ACTION. The extra key tells which kind it is, and
 * its value is JSON: one EventData for a status change, and lists of EventData or TimeData for the
 * rest. Each send method fills exactly one key. parseBroadcast tries the keys in a fixed order and
 * calls the first callback method whose data is present. An instance can register its inner
 * Receiver to get these calls until unregister clears the callback, and register and unregister
 * are synchronized and flag-guarded.
 */
package com.talnemex.hossdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.talnemex.hossdk.data.Version;
import com.talnemex.ipc.core.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast for HOS-DOT log data
 */
public class HosEventDataBroadcast {
    public static final String ACTION = "com.talnemex.hossdk.broadcast.hos_event_data_broadcast";
    /**
     * The six extra keys below double as the event kind. A sender and a getter must use the same
     * key, or the event is never dispatched.
     */
    private static final String DUTY_STATUS_CHANGED = "duty_status_changed";
    private static final String DUTY_STATUSES_EDITED = "duty_statuses_edited";
    private static final String SUGGESTED_EDITS_RECEIVED = "suggested_edits_received";
    private static final String SUGGESTED_EDITS_ACCEPTED = "suggested_edits_accepted";
    private static final String SUGGESTED_EDITS_REJECTED = "suggested_edits_rejected";
    private static final String LOGS_CERTIFIED = "logs_certified";

    public static class EventData extends Version {
        /**
         * application user Id
         */
        @SerializedName("user_id")
        public final long userId;

        /**
         * origin hos guid for duty status
         */
        @SerializedName("guid")
        public final String guid;

        /**
         * origin guid for duty status
         */
        @SerializedName("origin_guid")
        public final String originGuid;

        /**
         * record status for duty status
         */
        @SerializedName("record_status")
        public final int recordStatus;

        public EventData(long userId, String guid, String originGuid, int recordStatus) {
            this.userId = userId;
            this.guid = guid;
            this.originGuid = originGuid;
            this.recordStatus = recordStatus;
        }
    }

    public static class TimeData extends Version {
        /**
         * application user Id
         */
        @SerializedName("user_id")
        public final long userId;

        /**
         * timestamp for duty status
         */
        @SerializedName("timestamp")
        public final String timestamp;

        /**
         * Used only for the logs-certified event, which carries a user and a timestamp rather than
         * a duty-status record.
         */
        public TimeData(long userId, String timestamp) {
            this.userId = userId;
            this.timestamp = timestamp;
        }
    }

    public static EventData getDutyStatusChangedData(Intent intent) {
        String json = intent.getStringExtra(DUTY_STATUS_CHANGED);
        // Returns null for a missing or empty extra before parsing. parseBroadcast reads null as
        // "not this event" and moves on to the list keys.
        if (TextUtils.isEmpty(json)) return null;
        return JsonUtils.parseObject(json, EventData.class);
    }

    public static List<EventData> getDutyStatusesEditedData(Intent intent) {
        String json = intent.getStringExtra(DUTY_STATUSES_EDITED);
        // The anonymous TypeToken subclass holds the full generic type ArrayList<EventData>, which
        // a plain class literal can't express. parseBroadcast calls isEmpty on the result without
        // a null check, so an absent key must give an empty list here, not null.
        return JsonUtils.parseList(json, new TypeToken<ArrayList<EventData>>() {
        }.getType());
    }

    public static List<EventData> getSuggestedEditsReceivedData(Intent intent) {
        String json = intent.getStringExtra(SUGGESTED_EDITS_RECEIVED);
        return JsonUtils.parseList(json, new TypeToken<ArrayList<EventData>>() {
        }.getType());
    }

    public static List<EventData> getSuggestedEditsAcceptedData(Intent intent) {
        String json = intent.getStringExtra(SUGGESTED_EDITS_ACCEPTED);
        return JsonUtils.parseList(json, new TypeToken<ArrayList<EventData>>() {
        }.getType());
    }

    public static List<EventData> getSuggestedEditsRejectedData(Intent intent) {
        String json = intent.getStringExtra(SUGGESTED_EDITS_REJECTED);
        return JsonUtils.parseList(json, new TypeToken<ArrayList<EventData>>() {
        }.getType());
    }

    public static List<TimeData> getLogsCertifiedData(Intent intent) {
        String json = intent.getStringExtra(LOGS_CERTIFIED);
        // Same pattern with TimeData as the element type, for the logs-certified key.
        return JsonUtils.parseList(json, new TypeToken<ArrayList<TimeData>>() {
        }.getType());
    }

    public interface ICallback {
        /**
         * dutyStatus Data of the driver's log has been changed
         */
        void onDutyStatusChanged(EventData data);

        /**
         * dutyStatus Data of the driver has been edited
         */
        void onDutyStatusesEdited(List<EventData> dataList);

        /**
         * User sent suggested dutyStatus to driver
         */
        void onSuggestedEditsReceived(List<EventData> dataList);

        /**
         * suggested dutyStatus has been accepted by the user
         */
        void onSuggestedEditsAccepted(List<EventData> dataList);

        /**
         * suggested dutyStatus has been rejected by the user
         */
        void onSuggestedEditsRejected(List<EventData> dataList);

        /**
         * Driver log data has been certified
         */
        void onLogsCertified(List<TimeData> dataList);
    }

    /**
     * A no-op base, so a listener can extend it and override only the events it handles.
     */
    public static class Callback implements ICallback {
        @Override
        public void onDutyStatusChanged(EventData data) {
        }

        @Override
        public void onDutyStatusesEdited(List<EventData> dataList) {
        }

        @Override
        public void onSuggestedEditsReceived(List<EventData> dataList) {
        }

        @Override
        public void onSuggestedEditsAccepted(List<EventData> dataList) {
        }

        @Override
        public void onSuggestedEditsRejected(List<EventData> dataList) {
        }

        @Override
        public void onLogsCertified(List<TimeData> dataList) {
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
        // The check order is: changed, edited, certified, then suggested received, accepted and
        // rejected. If an Intent held several keys, only the first one found would fire, and an
        // empty list counts as absent. For example, a sendSuggestedEditsAccepted Intent fails the
        // first four checks and triggers onSuggestedEditsAccepted.
        if (callback != null) {
            if (ACTION.equals(intent.getAction())) {
                EventData dutyStatusChangedData = getDutyStatusChangedData(intent);
                if (dutyStatusChangedData != null) {
                    callback.onDutyStatusChanged(dutyStatusChangedData);
                    return true;
                }
                List<EventData> dutyStatusesEditedData = getDutyStatusesEditedData(intent);
                // An empty edited list falls through to the next key, so sending an empty list
                // produces no callback at all.
                if (!dutyStatusesEditedData.isEmpty()) {
                    callback.onDutyStatusesEdited(dutyStatusesEditedData);
                    return true;
                }
                List<TimeData> logsCertifiedData = getLogsCertifiedData(intent);
                if (!logsCertifiedData.isEmpty()) {
                    callback.onLogsCertified(logsCertifiedData);
                    return true;
                }
                List<EventData> suggestedEditsReceivedData = getSuggestedEditsReceivedData(intent);
                if (!suggestedEditsReceivedData.isEmpty()) {
                    callback.onSuggestedEditsReceived(suggestedEditsReceivedData);
                    return true;
                }
                List<EventData> suggestedEditsAcceptedData = getSuggestedEditsAcceptedData(intent);
                if (!suggestedEditsAcceptedData.isEmpty()) {
                    callback.onSuggestedEditsAccepted(suggestedEditsAcceptedData);
                    return true;
                }
                List<EventData> suggestedEditsRejectedData = getSuggestedEditsRejectedData(intent);
                if (!suggestedEditsRejectedData.isEmpty()) {
                    callback.onSuggestedEditsRejected(suggestedEditsRejectedData);
                    return true;
                }
            }
        }
        return false;
    }

    public static void sendDutyStatusChanged(@NonNull Context context, @NonNull EventData data) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(DUTY_STATUS_CHANGED, new Gson().toJson(data));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * Serializes the whole list as one JSON array under a single key. The matching getter reads it
     * back with a TypeToken list type.
     */
    public static void sendDutyStatusesEdited(@NonNull Context context, @NonNull List<EventData> dataList) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(DUTY_STATUSES_EDITED, new Gson().toJson(dataList));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendSuggestedEditsReceived(@NonNull Context context, @NonNull List<EventData> dataList) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(SUGGESTED_EDITS_RECEIVED, new Gson().toJson(dataList));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendSuggestedEditsAccepted(@NonNull Context context, @NonNull List<EventData> dataList) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(SUGGESTED_EDITS_ACCEPTED, new Gson().toJson(dataList));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendSuggestedEditsRejected(@NonNull Context context, @NonNull List<EventData> dataList) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(SUGGESTED_EDITS_REJECTED, new Gson().toJson(dataList));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * The only sender of TimeData. Its key is checked third in parseBroadcast.
     */
    public static void sendLogsCertified(@NonNull Context context, @NonNull List<TimeData> dataList) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(LOGS_CERTIFIED, new Gson().toJson(dataList));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // When no callback is set, which happens before register or after unregister,
            // parseBroadcast returns false and dispatches nothing.
            parseBroadcast(intent, callback);
        }
    }

    private final Receiver receiver = new Receiver();
    private ICallback callback;
    private boolean registered = false;

    /**
     * A second register while registered is ignored, and its callback is dropped.
     * RECEIVER_EXPORTED admits broadcasts from other apps.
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

    /**
     * Clearing callback after unregistering means a late onReceive finds null and does nothing.
     */
    public synchronized void unregister(@NonNull Context context) {
        if (registered) {
            context.unregisterReceiver(receiver);
            this.callback = null;
            registered = false;
        }
    }
}
