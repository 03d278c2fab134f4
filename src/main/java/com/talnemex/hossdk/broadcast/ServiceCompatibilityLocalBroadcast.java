/*
 * Reports inside the app process that an Api is incompatible, together with its
 * ServicesCompatibilityState, through LocalBroadcastManager instead of system broadcasts.
 * sendBroadcast writes the Operation and the state as enum names and the Api as a Parcelable
 * extra. fromIntent rebuilds a Broadcast from them, and an instance registers a Receiver that
 * decodes each delivery and forwards it to the ICallback saved by register. Unlike the other
 * broadcast classes here, register and unregister keep no registered flag.
 */
package com.talnemex.hossdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.ServicesCompatibilityState;

@SuppressWarnings("WeakerAccess")
public class ServiceCompatibilityLocalBroadcast {
    /**
     * Intents with this action go only through LocalBroadcastManager, so they do not leave this
     * process.
     */
    public static final String ACTION = "com.talnemex.hossdk.broadcast.service_compatibility";

    public enum Operation {
        INCOMPATIBLE
    }

    public static class Broadcast {
        public final Operation operation;
        public final Api api;
        public final ServicesCompatibilityState state;

        public Broadcast(Operation operation,
                         Api api,
                         ServicesCompatibilityState state) {
            this.operation = operation;
            this.api = api;
            this.state = state;
        }
    }

    public interface ICallback {
        void onIncompatible(Api api, ServicesCompatibilityState state);
    }

    /**
     * Empty implementation for callers that subclass it and override onIncompatible.
     */
    public static class Callback implements ICallback {
        public Callback() {
        }

        @Override
        public void onIncompatible(Api api, ServicesCompatibilityState state) {
        }
    }

    /**
     * These extra keys are prefixed with the action string, unlike the short keys used by the
     * other broadcasts.
     */
    private static final String OPERATION = "com.talnemex.hossdk.broadcast.service_compatibility.operation";
    private static final String API = "com.talnemex.hossdk.broadcast.service_compatibility.api";
    private static final String COMPAT_STATE = "com.talnemex.hossdk.broadcast.service_compatibility.compat_state";

    /**
     * A missing operation or state name becomes a null field, but a present name that matches no
     * enum constant makes the whole result null. Example: with COMPAT_STATE absent the result is
     * Broadcast(INCOMPATIBLE, api, null); with COMPAT_STATE set to an unknown name it is null.
     */
    public static Broadcast fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        Operation operation;
        String operationName;
        operationName = intent.getStringExtra(OPERATION);
        if (!TextUtils.isEmpty(operationName)) {
            try {
                operation = Operation.valueOf(operationName);
            } catch (Exception e) {
                return null;
            }
        } else {
            operation = null;
        }

        // Caught so that an extra of another type, which fails the cast to Api, yields null
        // instead of throwing.
        Api api;
        try {
            api = intent.getParcelableExtra(API);
        } catch (Exception e) {
            return null;
        }

        ServicesCompatibilityState compatibilityState = null;
        String compatStateName = intent.getStringExtra(COMPAT_STATE);
        if (!TextUtils.isEmpty(compatStateName)) {
            try {
                compatibilityState = ServicesCompatibilityState.valueOf(compatStateName);
            } catch (Exception e) {
                return null;
            }
        }

        return new Broadcast(operation, api, compatibilityState);
    }

    /**
     * operation and compatibilityState must be non-null, because name() is called on each.
     */
    public static void sendBroadcast(Context context, Operation operation, Api api, ServicesCompatibilityState compatibilityState) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(OPERATION, operation.name());
        intent.putExtra(API, api);
        intent.putExtra(COMPAT_STATE, compatibilityState.name());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private ICallback callback;

    private Receiver receiver = new Receiver();

    /**
     * Each call replaces the callback and registers the same receiver with LocalBroadcastManager
     * again.
     */
    public synchronized void register(Context context, ICallback callback) {
        this.callback = callback;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(this.receiver, intentFilter);
    }

    /**
     * Clears the callback first, so a delivery that reads the field afterwards returns without
     * calling it.
     */
    public synchronized void unregister(Context context) {
        this.callback = null;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.receiver);
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Broadcast broadcastIntent = fromIntent(intent);
            if (broadcastIntent == null) {
                return;
            }

            // The local copy keeps the value that passed the null check from changing before the
            // call.
            ICallback callbackLocal = callback;
            if (callbackLocal == null) {
                return;
            }

            switch (broadcastIntent.operation) {
                case INCOMPATIBLE:
                    callbackLocal.onIncompatible(broadcastIntent.api, broadcastIntent.state);
                    break;
            }
        }
    }

}
