package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

public class ServicesExceptionBroadcast {

    private static final String ACTION = "com.talnemex.pscoresdk.broadcast.services_exception_broadcast";

    public enum ExceptionType {
        AUTHORIZATION_CANCELED
    }

    private static final String EXCEPTION = ACTION + ".exception";

    /**
     * Interface for listening to the global broadcast.
     */
    public interface ICallback {
        void onAuthorizationCancelled();
    }

    /**
     * An empty implementation of the Callback interface.
     * One can override desired methods only.
     */
    public static class Callback implements ServicesExceptionBroadcast.ICallback {

        @Override
        public void onAuthorizationCancelled() {

        }
    }

    private ICallback callback;
    private final Receiver receiver = new Receiver();

    public class Receiver extends BroadcastReceiver {
        private Broadcast fromIntent(Intent intent) {
            if (intent == null) {
                return null;
            }
            String exceptionTypeString = intent.getStringExtra(EXCEPTION);
            ExceptionType exceptionType;
            try {
                exceptionType = ExceptionType.valueOf(exceptionTypeString);
            } catch (Exception e) {
                return null;
            }
            return new Broadcast(exceptionType);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Broadcast broadcast = fromIntent(intent);
            if (broadcast == null || callback == null) {
                return;
            }
            switch (Broadcast.getExceptionType(broadcast)) {
                case AUTHORIZATION_CANCELED:
                    callback.onAuthorizationCancelled();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Call this to send the broadcast.
     * @param context Context.
     * @param exceptionType One of the ExceptionType items.
     */
    public static void sendBroadcast(@NonNull Context context, ExceptionType exceptionType) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXCEPTION, exceptionType.name());
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * Call this to register for the broadcast.
     * One can only register one callback for the receiver.
     * @param appContext Context
     * @param callback The callback to be registered.
     */
    public synchronized void register(@NonNull Context appContext, @NonNull ICallback callback) {
        this.callback = callback;
        ContextCompat.registerReceiver(appContext, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Call this to unregister the existing callback.
     */
    public synchronized void unregister(@NonNull Context appContext) {
        this.callback = null;
        appContext.unregisterReceiver(receiver);
    }

    /**
     * Broadcast that contains exception information.
     */
    public static class Broadcast {
        private final ExceptionType exceptionType;

        public Broadcast(ExceptionType exceptionType) {
            this.exceptionType = exceptionType;
        }

        public static ExceptionType getExceptionType(Broadcast broadcast) {
            return broadcast.exceptionType;
        }
    }
}
