/*
 * Carries service compatibility notices inside the current process through LocalBroadcastManager.
 * sendBroadcast packs the operation and state as enum names and the Api object as extras, all
 * under keys built from ACTION. An instance registers its Receiver, which rebuilds a Broadcast
 * with fromIntent and forwards INCOMPATIBLE notices to the one stored callback. register sets the
 * callback and subscribes the receiver, and unregister clears both, so notices that arrive with no
 * callback set are dropped.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.ServicesCompatibilityState;

/**
 * Local (in-process) broadcast for listening to service compatibility state changes.
 */
@SuppressWarnings("unused")
public class ServiceCompatibilityLocalBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.service_compatibility";

    /**
     * Extra keys are prefixed with ACTION, which keeps them apart from unrelated extra names on
     * the same intent.
     */
    private static final String OPERATION = ACTION + ".operation";
    private static final String API = ACTION + ".api";
    private static final String COMPAT_STATE = ACTION + ".compat_state";

    /**
     * Only one callback is kept: each register call replaces it, unregister sets it to null, and
     * the receiver ignores every notice while it is null.
     */
    private ICallback callback;
    private final Receiver receiver = new Receiver();

    /**
     * Interface for listening to the local broadcast.
     */
    public interface ICallback {
        void onIncompatible(Api api, ServicesCompatibilityState state);
    }

    /**
     * An empty implementation of the Callback interface.
     * One can override desired methods only.
     */
    public static class Callback implements ICallback {
        @Override
        public void onIncompatible(Api api, ServicesCompatibilityState state) {

        }
    }

    public enum Operation {
        INCOMPATIBLE,
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // fromIntent returns null for a null intent or an unreadable extra, so such intents
            // stop here and never reach the callback.
            Broadcast broadcast = fromIntent(intent);
            if (broadcast == null || callback == null) {
                return;
            }
            switch (broadcast.operation) {
                case INCOMPATIBLE:
                    callback.onIncompatible(broadcast.api, broadcast.state);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Call this to send the broadcast.
     */
    public static void sendBroadcast(
            @NonNull Context appContext,
            Operation operation,
            Api api,
            ServicesCompatibilityState state) {
        Intent intent = new Intent(ACTION);
        // Enums travel as their name strings and fromIntent turns them back with valueOf, so
        // sender and receiver must agree on the constant names.
        intent.putExtra(OPERATION, operation.name());
        intent.putExtra(API, api);
        intent.putExtra(COMPAT_STATE, state.name());

        // LocalBroadcastManager delivers only to receivers registered through it in this process,
        // which is how register subscribes.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Call this to register for the local broadcast.
     * One can only register one callback for the local receiver.
     * @param appContext Application Context
     * @param callback The callback to be registered.
     */
    public synchronized void register(@NonNull Context appContext, @NonNull ICallback callback) {
        this.callback = callback;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // The filter matches only ACTION, the same action that sendBroadcast puts on its intent.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, intentFilter);
    }

    /**
     * Call this to unregister the existing callback.
     * @param appContext Context
     */
    public synchronized void unregister(@NonNull Context appContext) {
        this.callback = null;
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
    }

    public static class Broadcast {
        public final Operation operation;
        public final Api api;
        public final ServicesCompatibilityState state;

        public Broadcast(Operation operation, Api api, ServicesCompatibilityState state) {
            this.operation = operation;
            this.api = api;
            this.state = state;
        }
    }

    /**
     * Decodes an intent built by sendBroadcast. A missing or empty operation or state string
     * leaves that field null instead of failing. A name that matches no constant makes valueOf
     * throw, and the method then returns null. For example, operation "INCOMPATIBLE" with no state
     * extra yields Broadcast(INCOMPATIBLE, api, null).
     */
    public static Broadcast fromIntent(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        String operationString = intent.getStringExtra(OPERATION);
        Operation operation = null;
        if (!TextUtils.isEmpty(operationString)) {
            try {
                operation = Operation.valueOf(operationString);
            } catch (Exception e) {
                return null;
            }
        }
        Api api;
        try {
            // Reading the parcelable extra can throw when its contents cannot be unparcelled, and
            // that also rejects the whole intent.
            api = intent.getParcelableExtra(API);
        } catch (Exception e) {
            return null;
        }
        String stateString = intent.getStringExtra(COMPAT_STATE);
        ServicesCompatibilityState state = null;
        if (!TextUtils.isEmpty(stateString)) {
            try {
                state = ServicesCompatibilityState.valueOf(stateString);
            } catch (Exception e) {
                return null;
            }
        }
        return new Broadcast(operation, api, state);
    }
}
