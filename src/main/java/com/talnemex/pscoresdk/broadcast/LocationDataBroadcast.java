/*
 * Wraps a Location in a typed envelope, LocationBroadcast, that is written to and read back from
 * intent extras and broadcast under a fixed action. sendLocationUpdate builds an envelope with
 * LOCATION_DATA_UPDATED, turns it into an intent, sets the action and sends it. The Receiver
 * rebuilds the envelope with fromIntent and switches on its type to call onLocationUpdated.
 * register and unregister keep no flag, so every call goes straight to the framework, and
 * unregister must follow a matching register.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

public class LocationDataBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.location_data";

    /**
     * Extra key holding the Type constant's name as a string.
     */
    private static final String TYPE = "type";

    private static final String LOCATION_DATA = "location_data";


    public static class LocationBroadcast<T extends Location> {

        public final Type type;

        public final T data;

        /**
         * Returns null when there are no extras, when the type string is empty or names no Type
         * constant, or when the location extra is missing. For example, "LOCATION_DATA_UPDATED"
         * with a Location gives an envelope, while any other name makes valueOf throw and yields
         * null.
         */
        public static <T extends Location> LocationBroadcast<T> fromIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null)
                return null;
            String typeName = extras.getString(TYPE);
            if (TextUtils.isEmpty(typeName))
                return null;
            Type type;
            try {
                type = Type.valueOf(typeName);
            } catch (Exception e) {
                return null;
            }
            Location objData = intent.getParcelableExtra(LOCATION_DATA);
            if (objData == null)
                return null;
            // The cast to T is unchecked: the stored object is only known to be a Location.
            return new LocationBroadcast<T>(type, (T) objData);
        }

        /**
         * Sets no action; sendLocationUpdate adds ACTION after this.
         */
        private Intent toIntent() {
            Intent intent = new Intent();
            intent.putExtra(TYPE, type.name());
            intent.putExtra(LOCATION_DATA, data);
            return intent;
        }

        /**
         * Rejecting nulls here means every envelope has both fields. A null location passed to
         * sendLocationUpdate throws before anything is sent.
         */
        private LocationBroadcast(Type type, T data) {
            if (type == null)
                throw new NullPointerException("Type Param cannot be null");
            if (data == null)
                throw new NullPointerException("Data Param cannot be null");
            this.type = type;
            this.data = data;
        }

    }

    public enum Type {

        LOCATION_DATA_UPDATED

    }

    public static class Callback implements ICallback {

        @Override
        public void onLocationUpdated(Location data) {

        }
    }

    public interface ICallback {

        void onLocationUpdated(Location data);

    }

    //region Receiver

    public static <T extends Location> void sendLocationUpdate(Context context, T data) {
        Intent intent = new LocationBroadcast<>(
                Type.LOCATION_DATA_UPDATED,
                data
        ).toIntent();

        intent.setAction(ACTION);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    private final Receiver receiver = new Receiver();

    private ICallback callback;

    public synchronized void register(Context context, ICallback callback) {
        // The callback is stored before the receiver is attached, so the first delivery finds it.
        this.callback = callback;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    public synchronized void unregister(Context context) {
        context.unregisterReceiver(receiver);
        callback = null;
    }

    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && callback != null) {
                // Intents with missing or unknown extras give null and are ignored.
                LocationBroadcast broadcast = LocationBroadcast.fromIntent(intent);
                if (broadcast != null) {
                    switch (broadcast.type) {
                        case LOCATION_DATA_UPDATED: {
                            callback.onLocationUpdated(broadcast.data);
                            break;
                        }
                    }
                }
            }
        }

    }

    //endregion
}
