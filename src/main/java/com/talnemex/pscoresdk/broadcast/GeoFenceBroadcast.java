/*
 * Carries geofence events between apps as Android broadcasts under one fixed action. Each intent
 * holds a task id, a parcelable trigger, a current location and, for repeats, a repetition
 * counter, and is addressed to a single package. parseIntent unpacks these extras and calls one of
 * the two ICallback methods. An instance owns one Receiver. register stores the callback and
 * attaches the receiver, and unregister detaches the receiver and clears the callback. A
 * registered flag makes repeated calls to either method do nothing.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;
import com.talnemex.pscoresdk.data.geofence.GeoFenceTrigger;
import com.talnemex.pscoresdk.data.geofence.Geography;

public class GeoFenceBroadcast {

    /**
     * The receiver's filter matches on this action alone; the extra keys below must agree between
     * the send methods and parseIntent.
     */
    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.GEO_FENCE";

    private static final String GEO_FENCE_TASK_ID_EXTRA = "geo_fence.task.id";
    private static final String GEO_FENCE_TRIGGER_EXTRA = "geo_fence.trigger";
    private static final String CURRENT_LOCATION_EXTRA = "current.location";
    /**
     * parseIntent decides which callback to call by whether this key is present, not by its value.
     */
    private static final String EVENT_REPETITION_COUNTER = "event.repetition.counter";

    /**
     * Returns true only when all three required extras exist and both parcelables unpack to
     * non-null; otherwise returns false without calling the callback, and null arguments throw
     * despite the annotations.
     */
    public static boolean parseIntent(@NonNull Intent intent, @NonNull ICallback callback) {
        if (intent == null || callback == null)
            throw new NullPointerException("Input parameter 'intent' or 'callback' is null.");
        // The loader must be set before getExtras so that the bundle can find the GeoFenceTrigger
        // and Geography classes when it unparcels them.
        intent.setExtrasClassLoader(GeoFenceBroadcast.class.getClassLoader());
        Bundle extras = intent.getExtras();
        if (extras == null)
            return false;
        if (!extras.containsKey(GEO_FENCE_TASK_ID_EXTRA) || !extras.containsKey(GEO_FENCE_TRIGGER_EXTRA)
                || !extras.containsKey(CURRENT_LOCATION_EXTRA))
            return false;
        // Presence was checked above; a value of another type would read as 0 here.
        long taskId = extras.getLong(GEO_FENCE_TASK_ID_EXTRA);
        GeoFenceTrigger geoFenceTrigger = extras.getParcelable(GEO_FENCE_TRIGGER_EXTRA);
        Geography currentLocation = extras.getParcelable(CURRENT_LOCATION_EXTRA);
        if (geoFenceTrigger == null || currentLocation == null)
            return false;
        // For example, an intent from sendRepeatedGeoFenceEventBroadcast with repetition 3 reaches
        // onRepeatedGeoFenceEventTriggered with 3, while one from sendGeoFenceEventBroadcast lacks
        // the key and reaches onGeoFenceEventTriggered.
        if (extras.containsKey(EVENT_REPETITION_COUNTER)) {
            callback.onRepeatedGeoFenceEventTriggered(taskId, geoFenceTrigger, currentLocation, extras.getInt(EVENT_REPETITION_COUNTER, 0));
        } else {
            callback.onGeoFenceEventTriggered(taskId, geoFenceTrigger, currentLocation);
        }

        return true;
    }

    public static void sendGeoFenceEventBroadcast(@NonNull Context context,
                                                  @NonNull String installedApplicationClassName,
                                                  long taskId,
                                                  @NonNull GeoFenceTrigger trigger,
                                                  @NonNull Geography currentLocation) {
        // Sends no repetition extra, so receivers take the first-occurrence path.
        BroadcastHelper.broadcastIntent(context, createGeoFenceEventIntent(installedApplicationClassName, taskId, trigger, currentLocation));
    }

    public static void sendRepeatedGeoFenceEventBroadcast(@NonNull Context context,
                                                          @NonNull String installedApplicationClassName,
                                                          long taskId,
                                                          @NonNull GeoFenceTrigger trigger,
                                                          @NonNull Geography currentLocation,
                                                          int repetition) {
        Intent intent = createGeoFenceEventIntent(installedApplicationClassName, taskId, trigger, currentLocation);
        // The counter is added after the shared intent is built; its presence is what routes the
        // receiver to the repeated callback.
        intent.putExtra(EVENT_REPETITION_COUNTER, repetition);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    private static Intent createGeoFenceEventIntent(@NonNull String installedApplicationClassName,
                                                    long taskId,
                                                    @NonNull GeoFenceTrigger trigger,
                                                    @NonNull Geography currentLocation) {
        Intent intent = new Intent(ACTION);
        // The value is used as a package name, so only receivers in that package get the
        // broadcast.
        intent.setPackage(installedApplicationClassName);
        intent.putExtra(GEO_FENCE_TASK_ID_EXTRA, taskId);
        // The cast selects the Parcelable overload of putExtra, which matches the getParcelable
        // read in parseIntent.
        intent.putExtra(GEO_FENCE_TRIGGER_EXTRA, (Parcelable) trigger);
        intent.putExtra(CURRENT_LOCATION_EXTRA, currentLocation);
        return intent;
    }

    /**
     * Empty adapter, so subclasses override only the events they handle.
     */
    public static class Callback implements ICallback {

        @Override
        public void onGeoFenceEventTriggered(long taskId, @NonNull GeoFenceTrigger trigger, @NonNull Geography currentLocation) {
            // Nothing to do here.
        }

        @Override
        public void onRepeatedGeoFenceEventTriggered(long taskId, @NonNull GeoFenceTrigger trigger, @NonNull Geography currentLocation, int repetitionCounter) {
            // Nothing to do here.
        }
    }

    /**
     * When reached through Receiver, both methods run on the main thread, because register passes
     * no handler.
     */
    public interface ICallback {

        void onGeoFenceEventTriggered(long taskId, @NonNull GeoFenceTrigger trigger, @NonNull Geography currentLocation);

        void onRepeatedGeoFenceEventTriggered(long taskId, @NonNull GeoFenceTrigger trigger, @NonNull Geography currentLocation, int repetitionCounter);

    }

    //region RECEIVER

    private final Receiver receiver = new Receiver();

    /**
     * Null before register and after unregister; Receiver checks it on each delivery.
     */
    @Nullable
    private ICallback callback;

    /**
     * Stops the same receiver from being registered twice and stops unregisterReceiver from being
     * called on a receiver that is not registered.
     */
    private boolean registered = false;


    /**
     * While already registered, a second call keeps the old callback and ignores the new one. The
     * callback is stored before attaching, so a broadcast that arrives at once finds it set.
     */
    public synchronized void register(@NonNull Context context, @NonNull ICallback callback) {
        if (registered)
            return;
        this.callback = callback;
        // RECEIVER_EXPORTED lets broadcasts sent from other apps reach this receiver.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }

    public synchronized void unregister(@NonNull Context context) {
        if (!registered)
            return;

        context.unregisterReceiver(receiver);
        callback = null;
        registered = false;
    }


    /**
     * Inner (non-static) so it can read the outer instance's callback field.
     */
    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The result of parseIntent is discarded, so intents with missing or unreadable extras
            // are dropped without notice.
            if (intent != null && callback != null)
                parseIntent(intent, callback);
        }

    }

    //endregion

}
