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

/**
 * Notifies that engine related data are changed.
 */
@Deprecated
public class EngineDataBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast"
            + ".ENGINE_DATA";
    private static final String WHEELS_IN_MOTION_ENABLED_EXTRA =
            "wheel_in_motion.enabled";

    /**
     * Interface that should be implemented by a receiver of the
     * broadcast {@link EngineDataBroadcast}.
     */
    public interface ICallback {
        /**
         * Called when wheels in motion mode is enabled/disabled.
         *
         * @param enabled condition.
         */
        void onWheelsInMotionEnabledChanged(boolean enabled);
    }

    /** Light version of a callback that implemented {@link ICallback}. */
    public static class Callback implements ICallback {
        @Override
        public void onWheelsInMotionEnabledChanged(boolean enabled) {
        }
    }


    @Nullable
    private ICallback callback;
    private final Receiver receiver = new Receiver();
    private boolean registered = false;


    public synchronized void register(
        @NonNull Context context,
        @NonNull ICallback callback) {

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

    public synchronized void unregister(@NonNull Context context) {
        if (!registered) {
            return;
        }

        context.unregisterReceiver(receiver);
        callback = null;
        registered = false;
    }

    /**
     * Parse the data from the broadcast.
     *
     * <p>Data will not be parsed and {@code false} will be returned if
     * callback's method is not supported.</p>
     *
     * @param intent   broadcast
     * @param callback receiver
     * @return TRUE if the data successfully parsed and corresponded
     * callback's method is called, otherwise FALSE
     */
    public static boolean parseIntent(
            @NonNull Intent intent,
            @NonNull ICallback callback) {
        if (intent == null || callback == null) {
            throw new NullPointerException("Input parameter "
                    + "'intent' or 'callback' is null.");
        }

        final BaseBundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }

        if (extras.containsKey(WHEELS_IN_MOTION_ENABLED_EXTRA)) {
            callback.onWheelsInMotionEnabledChanged(
                    extras.getBoolean(WHEELS_IN_MOTION_ENABLED_EXTRA));
            return true;
        }

        return false;
    }

    /**
     * Send engine "wheels in motion" enabled/disabled event.
     *
     * @param enabled enabled/disabled condition
     */
    public static void sendWheelsInMotionEnabledChangedBroadcast(
            @NonNull Context context,
            boolean enabled) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(WHEELS_IN_MOTION_ENABLED_EXTRA, enabled);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /** Broadcast receiver. */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && callback != null) {
                EngineDataBroadcast.parseIntent(intent, callback);
            }
        }
    }
}
