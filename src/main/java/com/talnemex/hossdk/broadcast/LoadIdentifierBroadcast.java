/*
 * Sends and receives a LoadIdentifier update as a type tag plus a Gson JSON extra on one broadcast
 * action. sendBroadcastIntent builds the intent and passes it to BroadcastHelper, and fromIntent
 * decodes it. An instance registers an exported Receiver that decodes each delivery and forwards
 * the identifier to the ICallback stored by register. The callback and the registered flag are set
 * and cleared only in the synchronized register and unregister.
 */
package com.talnemex.hossdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.talnemex.hossdk.data.load.LoadIdentifier;
import com.talnemex.ipc.core.BroadcastHelper;

public class LoadIdentifierBroadcast {

    public static final String ACTION = "com.talnemex.hossdk.broadcast.load_identifier_broadcast";

    public enum Type {
        HOS_LOAD_IDENTIFIER_UPDATE
    }

    public static class Broadcast {
        public final Type type;
        public final LoadIdentifier loadIdentifier;

        public Broadcast(Type type, LoadIdentifier loadIdentifier) {
            this.type = type;
            this.loadIdentifier = loadIdentifier;
        }
    }

    /**
     * Returns null for a missing or unknown type tag. For HOS_LOAD_IDENTIFIER_UPDATE it always
     * returns a Broadcast, and its loadIdentifier is null when the JSON extra is absent or cannot
     * be parsed, since the parse result is not checked.
     */
    @Nullable
    public static Broadcast fromIntent(Intent intent) {
        String typeAction = intent.getStringExtra(TYPE);

        if (TextUtils.isEmpty(typeAction)) {
            return null;
        }

        Type type;
        try {
            type = Type.valueOf(typeAction);
        } catch (Exception e) {
            return null;
        }

        if (type == Type.HOS_LOAD_IDENTIFIER_UPDATE) {
            String loadJson = intent.getStringExtra(LOAD_IDENTIFIER);
            LoadIdentifier loadIdentifier = JsonUtils.parseObject(loadJson, LoadIdentifier.class);

            return new Broadcast(type, loadIdentifier);
        }

        return null;
    }

    /**
     * Can be passed a null identifier, because fromIntent does not reject one.
     */
    public interface ICallback {
        void onIdentifierReceived(LoadIdentifier identifierReceived);
    }

    /**
     * Example: a null identifier is written by Gson as the JSON text null, which parseObject reads
     * back as a null identifier.
     */
    public static void sendBroadcastIntent(Context context, Type type, LoadIdentifier loadIdentifier) {
        String loadIdentifierJson = new Gson().toJson(loadIdentifier);

        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());
        intent.putExtra(LOAD_IDENTIFIER, loadIdentifierJson);
        BroadcastHelper.broadcastIntent(context, intent);
    }

    private static final String TYPE = "type";
    private static final String LOAD_IDENTIFIER = "load_identifier";

    private final Receiver receiver = new Receiver();
    private ICallback callback;

    /**
     * Ignored while already registered, so the first callback stays in place until unregister.
     */
    public synchronized void register(Context context, ICallback callback) {
        if (registered) {
            return;
        }

        ContextCompat.registerReceiver(context, this.receiver, new IntentFilter(ACTION),
                ContextCompat.RECEIVER_EXPORTED);

        this.callback = callback;
        this.registered = true;
    }

    /**
     * Shared by register and unregister to keep each registration paired with one unregistration.
     */
    private boolean registered = false;
    public synchronized void unregister(Context context) {
        if (!registered) {
            return;
        }

        context.unregisterReceiver(this.receiver);
        this.callback = null;
        this.registered = false;
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Broadcast broadcastIntent = fromIntent(intent);
            if (broadcastIntent == null) {
                return;
            }
            // The field is copied into a local before the null check, so an unregister on another
            // thread between the check and the call cannot make the call hit null.
            ICallback callbackLocal = callback;
            if (callbackLocal == null) {
                return;
            }

            // HOS_LOAD_IDENTIFIER_UPDATE is the only constant, so every decoded broadcast reaches
            // onIdentifierReceived.
            switch (broadcastIntent.type) {
                case HOS_LOAD_IDENTIFIER_UPDATE:
                    callbackLocal.onIdentifierReceived(broadcastIntent.loadIdentifier);
                    break;
            }
        }
    }
}
