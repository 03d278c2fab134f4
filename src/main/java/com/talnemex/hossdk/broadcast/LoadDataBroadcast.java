/*
 * Deprecated pairing of a LoadData payload with a type tag on one broadcast action. The sender
 * writes the Type enum name and the Gson JSON of the load as string extras and hands the intent to
 * BroadcastHelper. parseIntent and getBroadcastType read those extras back, and each unreadable
 * case gives null.
 */
package com.talnemex.hossdk.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talnemex.hossdk.data.load.LoadData;
import com.talnemex.ipc.core.BroadcastHelper;

@Deprecated
public class LoadDataBroadcast {

    public static final String ACTION = "com.talnemex.hossdk.broadcast.load_data_broadcast";

    public enum Type {
        ADD_LOAD_TO_HOS
    }

    public static class Broadcast {
        public final Type type;
        public final LoadData loadData;

        public Broadcast(Type type, LoadData loadData) {
            this.type = type;
            this.loadData = loadData;
        }
    }

    /**
     * Returns null unless the type extra names ADD_LOAD_TO_HOS and the load JSON parses to a
     * non-null object. A name that matches no constant makes valueOf throw, and the catch turns
     * that into null.
     */
    @Nullable
    private static Broadcast fromIntent(Intent intent) {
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

        if (type == Type.ADD_LOAD_TO_HOS) {
            String loadJson = intent.getStringExtra(LOAD_DATA_EXTRA);
            LoadData loadData = JsonUtils.parseObject(loadJson, LoadData.class);
            if (loadData == null) {
                return null;
            }

            return new Broadcast(type, loadData);
        }

        return null;
    }

    /**
     * Reads only the type tag, so it can succeed even when the load extra is missing or malformed.
     */
    @Nullable
    public static Type getBroadcastType(Intent intent) {
        String causerAction = intent.getStringExtra(TYPE);

        if (TextUtils.isEmpty(causerAction)) {
            return null;
        }

        try {
            return Type.valueOf(causerAction);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts a null intent; the Broadcast wrapper is dropped and only its load is returned.
     */
    @Nullable
    public static LoadData parseIntent(Intent intent) {
        if (intent == null) {
            return null;
        }

        Broadcast broadcastIntent = fromIntent(intent);
        return broadcastIntent == null ? null : broadcastIntent.loadData;
    }

    public static void sendBroadcastIntent(Context context, Type type, @NonNull LoadData loadData) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());
        intent.putExtra(LOAD_DATA_EXTRA, new Gson().toJson(loadData, LoadData.class));
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * Extra keys shared by the sender and the readers; changing one breaks reading intents built
     * with the old key.
     */
    private static final String TYPE = "type";
    private static final String LOAD_DATA_EXTRA = "load_data_extra";
}
