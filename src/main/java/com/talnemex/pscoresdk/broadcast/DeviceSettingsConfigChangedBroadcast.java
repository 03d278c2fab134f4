/*
 * Sends and listens for a broadcast that says whether text to speech is enabled. A sender calls
 * sendTextToSpeechEnabledChangedBroadcast, which puts a boolean extra on an intent with ACTION and
 * hands it to BroadcastHelper. A listening instance calls register with a callback, its inner
 * Receiver gets matching intents, and parseIntent reads the extra and invokes the callback. The
 * registered flag and callback field are shared by register, unregister and the receiver, so a
 * second register is ignored until unregister runs.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

public class DeviceSettingsConfigChangedBroadcast {

    public static final String ACTION =
            "com.talnemex.pscoresdk.broadcast.DEVICE_SETTINGS_CONFIG_CHANGED";
    private static final String TEXT_TO_SPEECH_ENABLED_EXTRA =
            "text_to_speech.enabled";

    public interface ICallback {
        /**
         * Called when text to speech is enabled/disabled.
         *
         * @param enabled condition.
         */
        void onTextToSpeechEnabledChanged(boolean enabled);
    }

    public static class Callback implements ICallback {
        @Override
        public void onTextToSpeechEnabledChanged(boolean enabled) {
        }
    }

    @Nullable
    private ICallback callback;
    private final Receiver receiver = new Receiver();
    /**
     * Guards against registering the same receiver twice; a second register call keeps the first
     * callback.
     */
    private boolean registered = false;

    public static void sendTextToSpeechEnabledChangedBroadcast(
            @NonNull Context context,
            boolean enabled) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TEXT_TO_SPEECH_ENABLED_EXTRA, enabled);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * Subscribe to a broadcast with device configuration changed.
     * You need register a receiver when initializing the activity/service.
     *
     * @param context context
     */
    public synchronized void register(@NonNull Context context,
                                      @Nullable ICallback callback) {
        if (registered) {
            return;
        }

        // Set before registering so a broadcast arriving right after registration finds the
        // callback; a null callback is accepted but makes the receiver drop every intent.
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
     * Unsubscribe from broadcast with device configuration changed.
     * You need unregister the receiver when finalizing the activity/service.
     *
     * @param context context
     */
    public synchronized void unregister(@NonNull Context context) {
        if (!registered) {
            return;
        }

        context.unregisterReceiver(receiver);
        // Cleared after unregistering, so a later register can attach a different callback.
        callback = null;
        registered = false;
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && callback != null) {
                DeviceSettingsConfigChangedBroadcast.parseIntent(
                    intent,
                    callback
                );
            }
        }
    }

    public static void parseIntent(
            @NonNull Intent intent,
            @NonNull ICallback callback) {
        // Callers passing null get IllegalArgumentException despite the NonNull annotations.
        if (intent == null || callback == null) {
            throw new IllegalArgumentException("Input parameter "
                    + "'intent' or 'callback' is null.");
        }

        final BaseBundle extras = intent.getExtras();
        if (extras != null) {
            // An intent without this extra calls nothing, so a missing key is never read as false.
            if (extras.containsKey(TEXT_TO_SPEECH_ENABLED_EXTRA)) {
                callback.onTextToSpeechEnabledChanged(
                        extras.getBoolean(TEXT_TO_SPEECH_ENABLED_EXTRA));
            }
        }
    }
}
