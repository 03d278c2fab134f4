/*
 * Carries lists of HOS violation records as JSON string extras on one broadcast action. The static
 * send methods turn a list into JSON with Gson, put it in either the started or the ended extra,
 * and send it with Context.sendBroadcast. The static getters and parseBroadcast read an intent
 * back into lists and hand a non-empty one to an ICallback. An instance holds a Receiver, the
 * current callback and a registered flag, all changed only inside the synchronized register and
 * unregister, so the callback hears nothing until register has run.
 */
package com.talnemex.hossdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.talnemex.hossdk.data.Version;

import java.util.ArrayList;
import java.util.List;

public class HosViolationsBroadcast {

    /**
     * Both send methods use this one action, so a receiver tells started and ended violations
     * apart only by which extra is present.
     */
    public static final String ACTION = "com.talnemex.hossdk.broadcast.hos_violations_broadcast";

    /**
     * {@link String} json of {@link java.util.List<HosViolationData>}
     */
    private static final String STARTED_HOS_VIOLATIONS = "started_hos_violations";

    /**
     * {@link String} json of {@link java.util.List<HosViolationData>}
     */
    private static final String ENDED_HOS_VIOLATIONS = "ended_hos_violations";

    /**
     * One violation record whose JSON keys come from the SerializedName values; renaming a Java
     * field is harmless, but changing a key breaks reading intents written with the old key. The
     * timestamps are plain strings passed through unchanged.
     */
    public static class HosViolationData extends Version {

        @SerializedName("user_id")
        public final long userId;

        @SerializedName("rule_set_code")
        public final String ruleSetCode;

        @SerializedName("rule_code")
        public final String ruleCode;

        @SerializedName("rule_short_name")
        public final String ruleShortName;

        @SerializedName("started_at")
        public final String startedAt;

        @SerializedName("ended_at")
        public final String endedAt;

        public HosViolationData(long userId,
                                String ruleSetCode,
                                String ruleCode,
                                String ruleShortName,
                                String startedAt,
                                String endedAt) {
            this.userId = userId;
            this.ruleSetCode = ruleSetCode;
            this.ruleCode = ruleCode;
            this.ruleShortName = ruleShortName;
            this.startedAt = startedAt;
            this.endedAt = endedAt;
        }
    }

    /**
     * Never returns null: an absent, empty or malformed extra gives an empty list through
     * JsonUtils.parseList. The anonymous TypeToken subclass keeps the element type, so Gson builds
     * HosViolationData objects and not maps.
     */
    public static List<HosViolationData> getStartedHosViolations(Intent intent) {
        return JsonUtils.parseList(
                intent.getStringExtra(STARTED_HOS_VIOLATIONS),
                new TypeToken<ArrayList<HosViolationData>>() {
                }.getType());
    }

    public static List<HosViolationData> getEndedHosViolations(Intent intent) {
        return JsonUtils.parseList(
                intent.getStringExtra(ENDED_HOS_VIOLATIONS),
                new TypeToken<ArrayList<HosViolationData>>() {
                }.getType());
    }

    /**
     * Each intent holds only one of the two extras, so started and ended violations always arrive
     * in separate deliveries.
     */
    public static void sendStartedHosViolations(@NonNull Context context,
                                                @NonNull List<HosViolationData> startedHosViolations) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(STARTED_HOS_VIOLATIONS, new Gson().toJson(startedHosViolations));
        context.sendBroadcast(intent);
    }

    public static void sendEndedHosViolations(@NonNull Context context,
                                              @NonNull List<HosViolationData> endedHosViolations) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(ENDED_HOS_VIOLATIONS, new Gson().toJson(endedHosViolations));
        context.sendBroadcast(intent);
    }

    /**
     * Checks the started extra first and the ended extra second, fires at most one callback, and
     * returns true only when one fired. Example: an intent with ACTION and only the ended extra
     * set yields an empty started list, so control falls through and onViolationsEnded gets the
     * parsed list. A null callback, another action, or two empty lists all give false.
     */
    public static boolean parseBroadcast(Intent intent, ICallback callback) {
        if (callback != null) {
            if (ACTION.equals(intent.getAction())) {
                List<HosViolationData> startedHosViolations = getStartedHosViolations(intent);
                if (!startedHosViolations.isEmpty()) {
                    callback.onViolationsStarted(startedHosViolations);
                    return true;
                }

                List<HosViolationData> endedHosViolations = getEndedHosViolations(intent);
                if (!endedHosViolations.isEmpty()) {
                    callback.onViolationsEnded(endedHosViolations);
                    return true;
                }
            }
        }

        return false;
    }

    public interface ICallback {
        void onViolationsStarted(List<HosViolationData> startedHosViolations);

        void onViolationsEnded(List<HosViolationData> endedHosViolations);
    }

    /**
     * Empty implementation so callers can override just one of the two methods.
     */
    public static class Callback implements ICallback {

        @Override
        public void onViolationsStarted(List<HosViolationData> startedHosViolations) {
        }

        @Override
        public void onViolationsEnded(List<HosViolationData> endedHosViolations) {
        }
    }

    /**
     * Read by Receiver at each delivery; it is null after unregister, so parseBroadcast then
     * returns false without calling anything.
     */
    private ICallback callback;

    private final Receiver receiver = new Receiver();

    /**
     * A second register while registered is ignored, its callback included, until unregister runs.
     * The receiver is registered as exported, so broadcasts with this action from other apps also
     * reach it.
     */
    public synchronized void register(Context context, ICallback callback) {
        if (registered) {
            return;
        }

        ContextCompat.registerReceiver(context, this.receiver, new IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED);

        this.callback = callback;
        this.registered = true;
    }

    /**
     * Checked by both register and unregister so each registration is undone exactly once.
     */
    private boolean registered = false;
    public synchronized void unregister(Context context) {
        if (!registered) {
            return;
        }

        context.unregisterReceiver(this.receiver);
        this.callback = null;
        this.registered = false;
    }

    /**
     * A non-static inner class, so it reads the enclosing instance's current callback field at
     * delivery time.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            parseBroadcast(intent, callback);
        }
    }
}
