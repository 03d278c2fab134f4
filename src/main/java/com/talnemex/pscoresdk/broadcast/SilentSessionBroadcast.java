package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

/**
 * Broadcast that enables communication between the Services and other apps
 * in order to request a login.
 */
public class SilentSessionBroadcast {

    private ICallback callback;
    private final Receiver receiver = new Receiver();
    private boolean registered = false;

    private static final String TYPE_EXTRA = "type";

    /** Specifies the type of action to be performed. */
    public enum Type {
        /**
         * Signals a request for login.
         */
        REQUEST_LOGIN,

        UNKNOWN,
    }

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.silent.session";

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || callback == null) {
                return;
            }
            Type type = parseIntent(intent);
            switch (type) {
                case REQUEST_LOGIN:
                    callback.onLoginRequest();
                    break;
                default:
                    break;
            }
        }
    }

    private static Intent makeIntent(Type type) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE_EXTRA, type.name());
        return intent;
    }

    public static Type parseIntent(Intent intent) {
        String typeString = intent.getStringExtra(TYPE_EXTRA);
        if (TextUtils.isEmpty(typeString)) {
            typeString = Type.UNKNOWN.name();
        }
        try {
            return Type.valueOf(typeString);
        } catch (Exception e) {
            return Type.UNKNOWN;
        }
    }

    /**
     * Signals a login request.
     * @param context Calling context.
     * @param packageName Package name of the receiving app.
     */
    public static void sendRequestLogin(@NonNull Context context, String packageName) {
        Intent intent = makeIntent(Type.REQUEST_LOGIN);
        intent.setPackage(packageName);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * Interface for listening to the global broadcast.
     * One can implement this in order to receive command from other apps.
     */
    public interface ICallback {
        /** Requests silent login. */
        void onLoginRequest();
    }

    /**
     * An empty implementation of the Callback interface.
     * One can override desired methods only.
     */
    public static class Callback implements ICallback {

        @Override
        public void onLoginRequest() {

        }
    }

    /**
     * Call this to register for the broadcast.
     * One can only register one callback for the receiver.
     * @param appContext Application Context
     * @param callback The callback to be registered.
     */
    public synchronized void register(@NonNull Context appContext, @NonNull ICallback callback) {
        if (registered) {
            return;
        }
        this.callback = callback;
        ContextCompat.registerReceiver(appContext, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }

    /**
     * Call this to unregister the existing callback.
     * @param appContext Application Context
     */
    public synchronized void unregister(@NonNull Context appContext) {
        if (!registered) {
            return;
        }
        appContext.unregisterReceiver(receiver);
        this.callback = null;
        registered = false;
    }
}
