/*
 * Sends and receives a single "provision config updated" notice between processes as an intent
 * with a fixed action and one extra that holds a Type constant's name. A sender calls
 * sendBroadcastIntent. A listener creates an instance and calls register with a callback, and its
 * inner Receiver then parses each intent with fromIntent and invokes that callback. The callback
 * field is shared by register, unregister and the receiver, and both register and unregister hold
 * the instance lock. unregister must come after register on the same context, since Android
 * rejects unregistering a receiver that isn't registered.
 */
package com.talnemex.pscoreromsdk.rom.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

@Deprecated
public class RomProvisionConfigChangedBroadcast {

    private static final String ACTION = "com.talnemex.pscoreromsdk.broadcast.provision.CONFIG_CHANGED";
    private static final String TYPE = "type";

    private ICallback callback;
    private Receiver receiver;

    public RomProvisionConfigChangedBroadcast() {
        this.receiver = new Receiver();
    }

    public static void sendBroadcastIntent(Context context, Type type) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());
        BroadcastHelper.broadcastIntent(context, intent);
    }

    public synchronized void register(Context context, ICallback callback) {
        this.callback = callback;
        // RECEIVER_EXPORTED lets intents sent by other apps reach this receiver, which is what
        // allows delivery from another process.
        ContextCompat.registerReceiver(context, this.receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    public synchronized void unregister(Context context) {
        this.callback = null;
        context.unregisterReceiver(this.receiver);
    }

    public static Broadcast fromIntent(Intent intent) {
        String name = intent.getStringExtra(TYPE);
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        final Type type;
        try {
            // valueOf throws for any name without a matching constant, so such intents yield null
            // and the receiver drops them instead of failing.
            type = Type.valueOf(name);
        } catch (Exception e) {
            return null;
        }

        return new Broadcast(type);
    }

    public static class Broadcast {
        private final Type type;

        public Broadcast(Type type) {
            this.type = type;
        }
    }

    public enum Type {
        CONFIG_UPDATED,
    }

    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }

            final Broadcast broadcast = fromIntent(intent);
            if (broadcast == null) {
                return;
            }

            // A null callback means unregister has run, so an intent delivered afterwards is
            // dropped.
            if (callback == null) {
                return;
            }

            switch (broadcast.type) {
                case CONFIG_UPDATED:
                    callback.onProvisionConfigUpdated();
                    break;
            }
        }
    }

    public interface ICallback {
        void onProvisionConfigUpdated();
    }

    public static class Callback implements ICallback {
        @Override
        public void onProvisionConfigUpdated() {

        }
    }
}
