/*
 * Carries four kinds of overlay dialog event under one action. A dialog callback event and the
 * overlay added and removed events each travel as Gson JSON in their own string extra, and an
 * initialized event travels as a boolean extra. Each send method puts exactly one of these extras.
 * parseBroadcast checks them in a fixed order (initialized, callback, added, removed) and calls
 * the first ICallback method that matches. The instance's Receiver forwards each non-null intent
 * to parseBroadcast with the outer callback. A registered flag guards register and unregister.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talnemex.ipc.core.BroadcastHelper;
import com.talnemex.pscoresdk.data.overlay.BaseEvent;
import com.talnemex.pscoresdk.data.overlay.OverlayDialogData;

public class OverlaysEventBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.overlay_event";

    /**
     * Each key below names one event kind; an intent is expected to carry only one of them.
     */
    private static final String DIALOG_CALLBACK_EVENT = "dialog_callback_event";

    private static final String DIALOG_OVERLAY_ADDED_EVENT = "dialog_overlay_added_event";

    private static final String DIALOG_OVERLAY_REMOVED_EVENT = "dialog_overlay_removed_event";

    private static final String INITIALIZED_EVENT = "initialized_event";

    //
    //<editor-fold desc="CALLBACK">
    //


    public static class Callback implements ICallback {

        @Override
        public void onCallbackEventReceived(OverlayDialogData.CallbackEvent event) {

        }

        @Override
        public void onDialogOverlayAdded(BaseEvent event) {

        }

        @Override
        public void onDialogOverlayRemoved(BaseEvent event) {

        }

        @Override
        public void onInitializedEvent() {

        }
    }

    public interface ICallback {

        void onCallbackEventReceived(OverlayDialogData.CallbackEvent event);

        void onDialogOverlayAdded(BaseEvent event);

        void onDialogOverlayRemoved(BaseEvent event);

        void onInitializedEvent();

    }

    //</editor-fold>

    //
    //<editor-fold desc="RECEIVER">
    //


    private final Receiver receiver = new Receiver();

    /**
     * Null before register and after unregister; parseBroadcast then returns false.
     */
    @Nullable
    private ICallback callback;

    private boolean registered = false;

    /**
     * The receiver is attached before the callback is stored. A broadcast in that gap reaches
     * parseBroadcast with a null callback and is dropped.
     */
    public synchronized void register(Context context, ICallback callback) {
        if (registered)
            return;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
        this.callback = callback;
        registered = true;
    }

    public synchronized void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(receiver);
            callback = null;
            registered = false;
        }
    }


    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            // A null callback is handled inside parseBroadcast, so it is not checked here.
            parseBroadcast(intent, callback);
        }

    }

    //</editor-fold>

    //
    //<editor-fold desc="BROADCAST">
    //


    /**
     * @param intent   ACTION: {@link #ACTION}
     * @param callback may be null
     * @return \<TRUE\> if is valid intent otherwise \<FALSE\>.
     */
    public static boolean parseBroadcast(@NonNull Intent intent, @Nullable ICallback callback) {
        // Checked before the intent, so with a null callback even a well-formed intent gives
        // false.
        if (callback == null)
            return false;

        // The receiver's filter already ensures the action. This check matters for callers that
        // hand in intents from elsewhere, and it rejects intents with no action.
        if (!ACTION.equals(intent.getAction()))
            return false;

        // Checked first, so if an intent held both the initialized flag and another extra, only
        // onInitializedEvent would fire.
        if (isInitializedEvent(intent)) {
            callback.onInitializedEvent();
            return true;
        }

        // A missing extra or unreadable JSON gives null, and the check falls through to the next
        // kind. For example, an intent from sendDialogOverlayRemovedEvent fails the first three
        // checks and matches only the last one.
        OverlayDialogData.CallbackEvent event = getDialogCallbackEvent(intent);
        if (event != null) {
            callback.onCallbackEventReceived(event);
            return true;
        }

        BaseEvent dialogOverlayAddedEvent = getDialogOverlayAddedEvent(intent);
        if (dialogOverlayAddedEvent != null) {
            callback.onDialogOverlayAdded(dialogOverlayAddedEvent);
            return true;
        }

        BaseEvent dialogOverlayRemovedEvent = getDialogOverlayRemovedEvent(intent);
        if (dialogOverlayRemovedEvent != null) {
            callback.onDialogOverlayRemoved(dialogOverlayRemovedEvent);
            return true;
        }

        // Reached when none of the four extras is present or readable.
        return false;
    }

    /**
     * PARAM: {@link #DIALOG_CALLBACK_EVENT} .
     *
     * @param intent not null
     * @return {@link OverlayDialogData.CallbackEvent} if intent contains this field otherwise \<NULL\>.
     */
    public static OverlayDialogData.CallbackEvent getDialogCallbackEvent(@NonNull Intent intent) {
        String rawData = intent.getStringExtra(DIALOG_CALLBACK_EVENT);
        if (TextUtils.isEmpty(rawData))
            return null;

        try {
            // Gson fills fields by name, so JSON of another shape can still parse into an object
            // with default fields instead of returning null.
            return new Gson().fromJson(rawData, OverlayDialogData.CallbackEvent.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * PARAM: {@link #DIALOG_OVERLAY_ADDED_EVENT} .
     *
     * @param intent not null
     * @return {@link BaseEvent} if intent contains this field otherwise \<NULL\>.
     */
    public static BaseEvent getDialogOverlayAddedEvent(@NonNull Intent intent) {
        String rawData = intent.getStringExtra(DIALOG_OVERLAY_ADDED_EVENT);
        if (TextUtils.isEmpty(rawData))
            return null;

        try {
            // Added and removed events share the BaseEvent type; only the extra key tells them
            // apart.
            return new Gson().fromJson(rawData, BaseEvent.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * PARAM: {@link #DIALOG_OVERLAY_REMOVED_EVENT} .
     *
     * @param intent not null
     * @return {@link BaseEvent} if intent contains this field otherwise \<NULL\>.
     */
    public static BaseEvent getDialogOverlayRemovedEvent(@NonNull Intent intent) {
        String rawData = intent.getStringExtra(DIALOG_OVERLAY_REMOVED_EVENT);
        if (TextUtils.isEmpty(rawData))
            return null;

        try {
            return new Gson().fromJson(rawData, BaseEvent.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * PARAM: {@value #INITIALIZED_EVENT}
     *
     * @param intent {@value ACTION}
     * @return \<TRUE\> if intent contains this field otherwise \<FALSE\>.
     */
    public static boolean isInitializedEvent(@NonNull Intent intent) {
        // An absent extra reads as false.
        return intent.getBooleanExtra(INITIALIZED_EVENT, false);
    }


    public static void sendDialogCallbackEvent(@NonNull Context context,
                                               @NonNull OverlayDialogData.CallbackEvent event,
                                               @Nullable OverlayDialogData.CallbackEvent.EventReceiver eventReceiver) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(DIALOG_CALLBACK_EVENT, new Gson().toJson(event));

        // With an eventReceiver the intent becomes explicit, so only that one component receives
        // it; without one, any receiver registered for ACTION can.
        if (eventReceiver != null)
            intent.setComponent(new ComponentName(eventReceiver.packageName, eventReceiver.className));

        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendDialogOverlayAddedEvent(@NonNull Context context, @NonNull BaseEvent event) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(DIALOG_OVERLAY_ADDED_EVENT, new Gson().toJson(event));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendDialogOverlayRemovedEvent(@NonNull Context context, @NonNull BaseEvent event) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(DIALOG_OVERLAY_REMOVED_EVENT, new Gson().toJson(event));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendInitializedEvent(@NonNull Context context) {
        Intent intent = new Intent(ACTION);
        // Only the flag is sent; parseBroadcast checks this before any JSON extra.
        intent.putExtra(INITIALIZED_EVENT, true);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    //</editor-fold>

}
