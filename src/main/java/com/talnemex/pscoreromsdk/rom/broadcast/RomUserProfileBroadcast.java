/*
 * Sends and receives two kinds of cross-process notices about ROM user profiles under one intent
 * action, told apart by a type-name extra. PROFILES_UPDATED carries the profile list as a Gson
 * JSON string. USER_STATE_CHANGED carries a HashMap from user id to state code, which
 * putIntoIntent builds and getFromIntent turns back into UserState objects. A listener instance
 * registers with a callback, and its Receiver runs fromIntent to get the type and any decoded
 * profiles; for state changes it reads the map straight from the intent.
 */
package com.talnemex.pscoreromsdk.rom.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.talnemex.ipc.core.BroadcastHelper;
import com.talnemex.pscoreromsdk.rom.data.RomUserProfileData;
import com.talnemex.pscoreromsdk.rom.data.UserState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides functions that allow broadcast to and from rom user profile data.
 */
public class RomUserProfileBroadcast {

    private static final String ACTION = "com.talnemex.pscoreromsdk.broadcast.rom_user_profile_data";

    private static final String TYPE = "type";
    private static final String PROFILES = "profiles";
    private static final String PROFILE = "profile";

    /**
     * Extra holding the user id to state code map for {@link Type#USER_STATE_CHANGED}.
     */
    private static final String USER_STATE_LIST = "user.state.list";

    private ICallback callback;
    private Receiver receiver;

    public RomUserProfileBroadcast() {
        this.receiver = new Receiver();
    }

    public static void sendBroadcastIntent(Context context, Type type, List<RomUserProfileData> userProfileDataList) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());

        // A null list is encoded as an empty JSON array, so the intent always carries a profiles
        // extra.
        if (userProfileDataList == null) userProfileDataList = new ArrayList<>();

        final Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson serialises each element as
        // RomUserProfileData.
        final String json = gson.toJson(userProfileDataList, new TypeToken<List<RomUserProfileData>>(){}.getType());

        intent.putExtra(PROFILES, json);

        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendBroadcastIntent(Context context, Type type, RomUserProfileData userProfileData) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());

        // A null profile leaves the PROFILE extra out entirely, and a non-null one is stored as
        // JSON under that key.
        if (userProfileData != null) {
            final Gson gson = new Gson();
            final String json = gson.toJson(userProfileData, RomUserProfileData.class);

            intent.putExtra(PROFILE, json);
        }

        BroadcastHelper.broadcastIntent(context, intent);
    }

    public static void sendUserStateChangedBroadcastIntent(Context context, List<UserState> userStateList) {
        final Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, Type.USER_STATE_CHANGED.name());

        final List<UserState> list;
        // A null list is sent as an empty map rather than omitting the extra.
        if (userStateList == null) {
            list = new ArrayList<>();
        } else {
            list = userStateList;
        }
        putIntoIntent(intent, list);

        BroadcastHelper.broadcastIntent(context, intent);
    }

    public void register(Context context, ICallback callback) {
        // The callback is set before registration so that the first delivered intent can reach it.
        this.callback = callback;

        ContextCompat.registerReceiver(context, this.receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    public void unregister(Context context) {
        this.callback = null;

        context.unregisterReceiver(this.receiver);
    }

    public static class Broadcast {

        public final Type type;
        public final List<RomUserProfileData> userProfileDataList;

        /**
         * Used for types that carry no profile data, and gives an empty list that is never null.
         */
        public Broadcast(Type type) {
            this.type = type;
            this.userProfileDataList = new ArrayList<>();
        }

        public Broadcast(Type type, List<RomUserProfileData> userProfileDataList) {
            this.type = type;
            this.userProfileDataList = userProfileDataList;
        }
    }

    public enum Type {
        PROFILES_UPDATED,
        USER_STATE_CHANGED
    }

    /**
     * Parses a broadcast intent; returns null if its type is missing or unknown.
     */
    public static Broadcast fromIntent(final Intent intent) {
        final String typeName = intent.getStringExtra(TYPE);
        if (TextUtils.isEmpty(typeName)) {
            return null;
        }

        final Type type;
        try {
            type = Type.valueOf(typeName);
        } catch (Exception e) {
            // Try to catch exception if unsupported type name.
            return null;
        }

        // Only PROFILES_UPDATED decodes a payload. Any other type, including USER_STATE_CHANGED,
        // gets an empty list, and the receiver reads the states separately.
        if (type == Type.PROFILES_UPDATED) {
            final String profilesJson = intent.getStringExtra(PROFILES);
            final Gson gson = new Gson();

            List<RomUserProfileData> list;
            try {
                list = gson.fromJson(profilesJson, (new TypeToken<List<RomUserProfileData>>(){}.getType()));
            } catch (JsonParseException e) {
                return null;
            }
            // Gson returns null for a null string, as when the PROFILES extra is missing, so that
            // case becomes an empty list. Malformed JSON instead made the whole result null above.
            if (list == null) list = new ArrayList<>();

            return new Broadcast(type, list);
        } else {
            return new Broadcast(type);
        }
    }

    public static List<UserState> getUserStatesFromIntent(final Intent intent) {
        return getFromIntent(intent);
    }

    /**
     * Builds one UserState per map entry, so the list order follows HashMap iteration rather than
     * the sender's order. A missing extra, or one that isn't a HashMap, gives an empty list.
     */
    private static List<UserState> getFromIntent(final Intent intent) {
        final List<UserState> userStates = new ArrayList<>();

        final Serializable serializable = intent.getSerializableExtra(USER_STATE_LIST);
        if (serializable instanceof HashMap) {
            // The cast is unchecked, and keys and values are taken as Long, as putIntoIntent
            // writes them.
            final HashMap<Long, Long> userStateMap = (HashMap<Long, Long>) serializable;

            for (final Map.Entry<Long, Long> e : userStateMap.entrySet()) {
                userStates.add(UserState.fromStateCode(e.getKey(), e.getValue()));
            }
        }

        return userStates;
    }

    /**
     * Keys are user ids, so two states with the same id collapse into one and the later one wins.
     * For example, states for user 10 with codes 1 then 3 leave only the entry 10 to 3.
     */
    private static void putIntoIntent(final Intent intent, List<UserState> userStates) {
        final HashMap<Long, Long> userStateMap = new HashMap<>();
        for (UserState userState : userStates) {
            userStateMap.put(userState.getUserId(), userState.toStateCode());
        }

        // HashMap is Serializable, so this stores the map through the Serializable putExtra
        // overload that getSerializableExtra reads back.
        intent.putExtra(USER_STATE_LIST, userStateMap);
    }

    public class Receiver extends BroadcastReceiver {

        private Receiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }

            // Checked before parsing, so no JSON is decoded when no callback is set.
            if (callback == null) {
                return;
            }

            final Broadcast broadcast = fromIntent(intent);
            if (broadcast == null || callback == null) {
                return;
            }

            switch (broadcast.type) {
                case PROFILES_UPDATED:
                    callback.onUserProfilesUpdated(broadcast.userProfileDataList);
                    break;
                case USER_STATE_CHANGED:
                    // The state map lives in the intent, not in the parsed Broadcast, so it is
                    // read here from the original intent.
                    final List<UserState> userStates = RomUserProfileBroadcast.getUserStatesFromIntent(intent);
                    callback.onUserStateChanged(userStates);
                    break;
                default:
                    break;
            }
        }
    }

    public interface ICallback {
        void onUserProfilesUpdated(List<RomUserProfileData> userProfileDataList);
        void onUserStateChanged(List<UserState> userStateList);
    }

    public static class Callback implements ICallback {

        @Override
        public void onUserProfilesUpdated(List<RomUserProfileData> userProfileDataList) {

        }

        @Override
        public void onUserStateChanged(List<UserState> userStateList) {
        }
    }
}
