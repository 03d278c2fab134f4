/*
 * Reports within the current process that a service API is incompatible, using
 * LocalBroadcastManager so that the intents never leave the app. sendBroadcast packs an operation
 * name, the Api parcelable and a compatibility state name into extras. fromIntent rebuilds them
 * into a Broadcast, and the registered Receiver passes the Api and state to the callback's
 * onIncompatible. register and unregister share the callback field and the single Receiver
 * instance, and both hold the instance lock.
 */
package com.talnemex.pscoreromsdk.rom.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.ServicesCompatibilityState;

public class RomServiceCompatibilityLocalBroadcast {

    private static final String ACTION = "com.talnemex.pscoreromsdk.rom_service_compatibility";

    private static final String OPERATION = "com.talnemex.pscoreromsdk.rom_service_compatibility.operation";
    private static final String API = "com.talnemex.pscoreromsdk.rom_service_compatibility.api";
    private static final String COMPAT_STATE = "com.talnemex.pscoreromsdk.rom_service_compatibility.compat_state";

    private ICallback callback;
    private Receiver receiver;

    public RomServiceCompatibilityLocalBroadcast() {
        this.receiver = new Receiver();
    }

    public static void sendBroadcast(final Context context, final Operation operation,
                                     final Api api, final ServicesCompatibilityState state) {
        Intent intent = new Intent(ACTION);
        // operation and state travel by name and must not be null here, because name() is called
        // on each of them.
        intent.putExtra(OPERATION, operation.name());
        intent.putExtra(API, api);
        intent.putExtra(COMPAT_STATE, state.name());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public synchronized void register(Context context, ICallback callback) {
        // The callback is stored before registering, so an intent delivered right after
        // registration finds it.
        this.callback = callback;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);

        LocalBroadcastManager.getInstance(context)
                .registerReceiver(this.receiver, filter);
    }

    public synchronized void unregister(Context context) {
        // Clearing the callback first means that any intent handed to the receiver after this
        // point is ignored.
        this.callback = null;

        LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(this.receiver);
    }

    /**
     * Parses each extra on its own. A missing or empty operation or state name becomes a null
     * field, while a name with no matching constant, or a failure reading the Api, makes the whole
     * result null. For example, a state name "X" with no matching constant returns null, whereas
     * no state extra at all returns a Broadcast whose state is null.
     */
    public static Broadcast fromIntent(final Intent intent) {
        if (intent == null) {
            return null;
        }

        final Operation operation;
        final String opName = intent.getStringExtra(OPERATION);
        if (!TextUtils.isEmpty(opName)) {
            try {
                operation = Operation.valueOf(opName);
            } catch (Exception e) {
                return null;
            }
        } else {
            operation = null;
        }

        final Api api;
        // The try covers failures while reading or casting the extra, such as a value of another
        // type stored under this key, and those also yield null.
        try {
            api = intent.getParcelableExtra(API);
        } catch (Exception e) {
            return null;
        }

        final ServicesCompatibilityState state;
        final String stateName = intent.getStringExtra(COMPAT_STATE);
        if (!TextUtils.isEmpty(stateName)) {
            try {
                state = ServicesCompatibilityState.valueOf(stateName);
            } catch (Exception e) {
                return null;
            }
        } else {
            state = null;
        }

        return new Broadcast(operation, api, state);
    }

    public static class Broadcast {
        private final Operation operation;
        private final Api api;
        private final ServicesCompatibilityState state;

        public Broadcast(Operation operation, Api api, ServicesCompatibilityState state) {
            this.operation = operation;
            this.api = api;
            this.state = state;
        }

        /**
         * These accessors are static and take the Broadcast as an argument, which is how the
         * receiver reads its private fields.
         */
        public static Operation getOperation(Broadcast broadcast) {
            return broadcast.operation;
        }

        public static Api getApi(Broadcast broadcast) {
            return broadcast.api;
        }

        public static ServicesCompatibilityState getState(Broadcast broadcast) {
            return broadcast.state;
        }
    }

    public enum Operation {
        INCOMPATIBLE,
    }

    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final Broadcast broadcast = fromIntent(intent);
            if (broadcast == null) {
                return;
            }

            // A null callback means unregister has run or no callback was given, so the parsed
            // intent is dropped.
            if (callback == null) return;

            switch (Broadcast.getOperation(broadcast)) {
                case INCOMPATIBLE:
                    callback.onIncompatible(Broadcast.getApi(broadcast), Broadcast.getState(broadcast));
                    break;
            }
        }
    }

    public interface ICallback {
        void onIncompatible(Api api, ServicesCompatibilityState servicesCompatibilityState);
    }

    public static class Callback implements ICallback {
        @Override
        public void onIncompatible(Api api, ServicesCompatibilityState servicesCompatibilityState) {

        }
    }
}
