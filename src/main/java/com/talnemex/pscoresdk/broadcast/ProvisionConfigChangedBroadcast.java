/*
 * Signals that the provision config changed by broadcasting a Type name under a fixed action.
 * fromIntent turns the name back into a Broadcast, and the Receiver calls onProvisionConfigUpdated
 * for CONFIG_UPDATED. The instance holds one Receiver and one callback with no registered flag, so
 * unregister must follow a matching register.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talnemex.ipc.core.BroadcastHelper;

public class ProvisionConfigChangedBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.provision.CONFIG_CHANGED";

    /**
     * Extra key holding the Type constant's name.
     */
    private static final String TYPE = "type";


    //
    //<editor-fold desc="CALLBACK">
    //


    public static class Callback implements ICallback {

        @Override
        public void onProvisionConfigUpdated() {

        }

    }

    public interface ICallback {

        void onProvisionConfigUpdated();

    }

    //</editor-fold>

    //
    //<editor-fold desc="RECEIVER">
    //


    private Receiver receiver = new Receiver();

    private ICallback callback;


    public synchronized void register(Context context, ICallback callback) {
        // Stored before attaching, so the first delivery finds the callback set.
        this.callback = callback;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    public synchronized void unregister(Context context) {
        // The callback is cleared before the receiver is detached, so a delivery racing with this
        // call finds null and does nothing.
        this.callback = null;
        context.unregisterReceiver(receiver);
    }


    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The intent is parsed before the callback is checked; a null result or a null
                // callback ends the delivery.
                Broadcast broadcast = fromIntent(intent);
                if (broadcast != null && callback != null) {
                    // Only CONFIG_UPDATED has a case, so any Type constant without one would parse
                    // but be ignored here.
                    switch (broadcast.type) {
                        case CONFIG_UPDATED: {
                            callback.onProvisionConfigUpdated();
                            break;
                        }
                    }
                }
            }
        }

    }

    //</editor-fold>

    //
    //<editor-fold desc="BROADCAST">
    //


    public enum Type {

        CONFIG_UPDATED

    }

    public static class Broadcast {

        public final Type type;

        public Broadcast(Type type) {
            this.type = type;
        }

    }

    /**
     * Returns null when there are no extras, the name is empty, or valueOf rejects it. For
     * example, "CONFIG_UPDATED" gives a Broadcast, while any other name gives null.
     */
    public static Broadcast fromIntent(Intent intent) {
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
        return new Broadcast(type);
    }

    public static void sendBroadcastIntent(Context context, Type type) {
        Intent intent = new Intent(ACTION);
        // The enum name is sent as a string so that fromIntent can use valueOf; a null type throws
        // here before anything is sent.
        intent.putExtra(TYPE, type.name());
        BroadcastHelper.broadcastIntent(context, intent);
    }

    //</editor-fold>

}
