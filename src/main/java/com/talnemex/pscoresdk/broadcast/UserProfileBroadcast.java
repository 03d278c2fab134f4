/*
 * Publishes a user profile list to other apps in several parallel formats and delivers received
 * lists to versioned callbacks. sendBroadcastAllVersions turns one list of V12 profiles into
 * twelve intents: versions 2 to 12 carry JSON strings of the matching data class plus a version
 * extra, and the unversioned intent carries UserProfileData parcelables. An instance registers its
 * Receiver for ACTION. Its dispatch reads the type and version extras, parses that version's list
 * with Gson and calls the matching ICallback method. register and unregister pair up through the
 * registered flag.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talnemex.ipc.core.BroadcastHelper;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV10;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV11;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV2;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV4;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV5;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV6;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV7;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV8;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV9;

import java.util.ArrayList;
import java.util.List;

public class UserProfileBroadcast {

    public static final String ACTION = "com.talnemex.pscoresdk.broadcast.user_profile_data";

    /**
     * Each format version writes and reads its list under its own key. PROFILES is the unversioned
     * key and holds parcelables rather than JSON strings.
     */
    public static final String PROFILES = "profiles";
    public static final String PROFILES_V2 = "profiles_v2";
    public static final String PROFILES_V3 = "profiles_v3";
    public static final String PROFILES_V4 = "profiles_v4";
    public static final String PROFILES_V5 = "profiles_v5";
    public static final String PROFILES_V6 = "profiles_v6";
    public static final String PROFILES_V7 = "profiles_v7";
    public static final String PROFILES_V8 = "profiles_v8";
    public static final String PROFILES_V9 = "profiles_v9";
    public static final String PROFILES_V10 = "profiles_v10";
    public static final String PROFILES_V11 = "profiles_v11";
    public static final String PROFILES_V12 = "profiles_v12";

    /**
     * These are the names of the extras that hold the Type name and the integer format version.
     */
    private static final String TYPE = "type";
    private static final String BROADCAST_VERSION_EXTRA = "broadcast.version";

    /**
     * This value stands for an intent with no version extra. sendBroadcastIntentInternal omits the
     * extra for this version, so parseVersion reads it back as 0.
     */
    public static final int NO_VERSION_VALUE = 0;
    public static final int BROADCAST_VERSION_10 = 10;
    public static final int BROADCAST_VERSION_11 = 11;
    public static final int BROADCAST_VERSION_12 = 12;
    public static final int BROADCAST_VERSION_9 = 9;
    public static final int BROADCAST_VERSION_8 = 8;
    public static final int BROADCAST_VERSION_7 = 7;
    public static final int BROADCAST_VERSION_6 = 6;
    public static final int BROADCAST_VERSION_5 = 5;
    public static final int BROADCAST_VERSION_4 = 4;
    public static final int BROADCAST_VERSION_3 = 3;
    public static final int BROADCAST_VERSION_2 = 2;

    private ICallback callback;
    private final Receiver receiver = new Receiver();
    private boolean registered = false;

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                // Gson reports bad JSON with JsonParseException subclasses, and parseProfiles lets
                // them escape from dispatch to be caught here.
                dispatch(intent);
            } catch (JsonParseException e) {
                // a malformed profiles extra drops the whole broadcast
            }
        }

        private void dispatch(Intent intent) {
            // The extras bundle is unparcelled on first access, so the SDK class loader is set
            // before any extra is read. This lets custom Parcelable values in the bundle be
            // resolved with this SDK's classes.
            intent.setExtrasClassLoader(UserProfileBroadcast.class.getClassLoader());
            int version = parseVersion(intent);
            Type type = parseType(intent);
            // Intents with a missing type name, or one that matches no constant, are ignored.
            if (type == null) {
                return;
            }
            switch (type) {

                case PROFILES_UPDATED:
                    // The version picks both the extra key and the data class. For example, an
                    // intent with version 9 has its PROFILES_V9 JSON strings parsed as
                    // UserProfileDataV9 and passed to onUserProfilesUpdatedV9.
                    switch (version) {
                        case BROADCAST_VERSION_3:
                            callback.onUserProfilesUpdatedV3(parseProfiles(intent, PROFILES_V3, UserProfileDataV3.class));
                            break;
                        case BROADCAST_VERSION_4:
                            callback.onUserProfilesUpdatedV4(parseProfiles(intent, PROFILES_V4, UserProfileDataV4.class));
                            break;
                        case BROADCAST_VERSION_5:
                            callback.onUserProfilesUpdatedV5(parseProfiles(intent, PROFILES_V5, UserProfileDataV5.class));
                            break;
                        case BROADCAST_VERSION_6:
                            callback.onUserProfilesUpdatedV6(parseProfiles(intent, PROFILES_V6, UserProfileDataV6.class));
                            break;
                        case BROADCAST_VERSION_7:
                            callback.onUserProfilesUpdatedV7(parseProfiles(intent, PROFILES_V7, UserProfileDataV7.class));
                            break;
                        case BROADCAST_VERSION_8:
                            callback.onUserProfilesUpdatedV8(parseProfiles(intent, PROFILES_V8, UserProfileDataV8.class));
                            break;
                        case BROADCAST_VERSION_9:
                            callback.onUserProfilesUpdatedV9(parseProfiles(intent, PROFILES_V9, UserProfileDataV9.class));
                            break;
                        case BROADCAST_VERSION_10:
                            callback.onUserProfilesUpdatedV10(parseProfiles(intent, PROFILES_V10, UserProfileDataV10.class));
                            break;
                        case BROADCAST_VERSION_11:
                            callback.onUserProfilesUpdatedV11(parseProfiles(intent, PROFILES_V11, UserProfileDataV11.class));
                            break;
                        case BROADCAST_VERSION_12:
                            callback.onUserProfilesUpdatedV12(parseProfiles(intent, PROFILES_V12, UserProfileDataV12.class));
                            break;
                        default:
                            // This branch is reached by every version without its own case,
                            // including 0, 2 and anything above 12. Only versions below 3 that
                            // carry a PROFILES_V2 string list reach onUserProfilesUpdatedV2. The
                            // version-2 intent from this class is therefore delivered, while the
                            // unversioned one, which carries PROFILES parcelables instead, is not.
                            if (version < BROADCAST_VERSION_3 && intent.getStringArrayListExtra(PROFILES_V2) != null) {
                                callback.onUserProfilesUpdatedV2(parseProfiles(intent, PROFILES_V2, UserProfileDataV2.class));
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }

        }

    }

    public enum Type {
        PROFILES_UPDATED,
    }

    /**
     * There is one method per format version. A single update sent by sendBroadcastAllVersions
     * arrives as up to eleven calls, one for each versioned intent, when the receiver gets all of
     * them.
     */
    public interface ICallback {
        @Deprecated
        void onUserProfilesUpdatedV10(List<UserProfileDataV10> profiles);
        void onUserProfilesUpdatedV11(List<UserProfileDataV11> profiles);
        void onUserProfilesUpdatedV12(List<UserProfileDataV12> profiles);

        void onUserProfilesUpdatedV9(List<UserProfileDataV9> profiles);

        @Deprecated
        void onUserProfilesUpdatedV8(List<UserProfileDataV8> profiles);

        @Deprecated
        void onUserProfilesUpdatedV7(List<UserProfileDataV7> profiles);

        @Deprecated
        void onUserProfilesUpdatedV6(List<UserProfileDataV6> profiles);
        @Deprecated
        void onUserProfilesUpdatedV5(List<UserProfileDataV5> profiles);
        @Deprecated
        void onUserProfilesUpdatedV4(List<UserProfileDataV4> profiles);
        @Deprecated
        void onUserProfilesUpdatedV3(List<UserProfileDataV3> profiles);
        @Deprecated
        void onUserProfilesUpdatedV2(List<UserProfileDataV2> profiles);
    }

    /**
     * Implements every ICallback method as a no-op, so a subclass overrides only the versions it
     * reads.
     */
    public static class Callback implements ICallback {

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV10(List<UserProfileDataV10> profiles) {

        }

        @Override
        public void onUserProfilesUpdatedV11(List<UserProfileDataV11> list) {

        }

        @Override
        public void onUserProfilesUpdatedV12(List<UserProfileDataV12> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV9(List<UserProfileDataV9> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV8(List<UserProfileDataV8> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV7(List<UserProfileDataV7> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV6(List<UserProfileDataV6> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV5(List<UserProfileDataV5> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV4(List<UserProfileDataV4> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV3(List<UserProfileDataV3> profiles) {

        }

        @Override
        @Deprecated
        public void onUserProfilesUpdatedV2(List<UserProfileDataV2> profiles) {

        }
    }

    @NonNull
    public static <T> List<T> parseProfiles(Intent intent, String key, Class<T> clazz) {
        ArrayList<String> array = intent.getStringArrayListExtra(key);
        if (array == null) {
            array = new ArrayList<>();
        }
        Gson gson = new Gson();
        ArrayList<T> profiles = new ArrayList<>();
        for (String data : array) {
            profiles.add(gson.fromJson(data, clazz));
        }
        return profiles;
    }

    @Nullable
    public static Type parseType(@NonNull Intent intent) {
        // A missing or empty type string returns null before valueOf is called.
        String typeString = intent.getStringExtra(TYPE);
        if (TextUtils.isEmpty(typeString)) {
            return null;
        }
        try {
            // valueOf throws IllegalArgumentException for a name with no Type constant, and that
            // is mapped to null.
            return Type.valueOf(typeString);
        } catch (Exception e) {
            return null;
        }
    }

    public static int parseVersion(@NonNull Intent intent) {
        // Returns NO_VERSION_VALUE (0) when the extra is absent, as it is in the unversioned
        // intent.
        return intent.getIntExtra(BROADCAST_VERSION_EXTRA, NO_VERSION_VALUE);
    }

    /**
     * Sends the same profile list once per format, newest first, from version 12 down to the
     * unversioned form. This lets receivers built for any of these formats find an intent they can
     * read. Each call builds and sends its own intent.
     */
    public static void sendBroadcastAllVersions(Context context, Type type, List<UserProfileDataV12> profiles) {
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_12, PROFILES_V12, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_11, PROFILES_V11, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_10, PROFILES_V10, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_9, PROFILES_V9, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_8, PROFILES_V8, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_7, PROFILES_V7, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_6, PROFILES_V6, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_5, PROFILES_V5, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_4, PROFILES_V4, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_3, PROFILES_V3, profiles);
        sendBroadcastIntentInternal(context, type, BROADCAST_VERSION_2, PROFILES_V2, profiles);
        sendBroadcastIntentInternal(context, type, NO_VERSION_VALUE, PROFILES, profiles);
    }

    /**
     * Builds one intent for a single format. Every V12 item is converted through the matching data
     * class constructor and serialized to JSON. Versions without a case, such as NO_VERSION_VALUE,
     * instead have items converted to UserProfileData and kept as objects. A null list is sent as
     * an empty one.
     */
    private static void sendBroadcastIntentInternal(
            Context context, Type type, int version, String profilesKey, List<UserProfileDataV12> items) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(TYPE, type.name());
        // The version extra is left out for the unversioned intent, which matches how parseVersion
        // defaults to 0.
        if (version != NO_VERSION_VALUE) {
            intent.putExtra(BROADCAST_VERSION_EXTRA, version);
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        Gson gson = new Gson();
        ArrayList<String> jsonList = new ArrayList<>();
        // For a given version only one of the two lists is filled; the other stays empty.
        ArrayList<UserProfileData> jsonListVersion0 = new ArrayList<>();
        for (UserProfileDataV12 item : items) {
            switch (version) {
                case BROADCAST_VERSION_2:
                    UserProfileDataV2 info2 = new UserProfileDataV2(item);
                    jsonList.add(gson.toJson(info2));
                    break;
                case BROADCAST_VERSION_3:
                    UserProfileDataV3 info3 = new UserProfileDataV3(item);
                    jsonList.add(gson.toJson(info3));
                    break;
                case BROADCAST_VERSION_4:
                    UserProfileDataV4 info4 = new UserProfileDataV4(item);
                    jsonList.add(gson.toJson(info4));
                    break;
                case BROADCAST_VERSION_5:
                    UserProfileDataV5 info5 = new UserProfileDataV5(item);
                    jsonList.add(gson.toJson(info5));
                    break;
                case BROADCAST_VERSION_6:
                    UserProfileDataV6 info6 = new UserProfileDataV6(item);
                    jsonList.add(gson.toJson(info6));
                    break;
                case BROADCAST_VERSION_7:
                    UserProfileDataV7 info7 = new UserProfileDataV7(item);
                    jsonList.add(gson.toJson(info7));
                    break;
                case BROADCAST_VERSION_8:
                    UserProfileDataV8 info8 = new UserProfileDataV8(item);
                    jsonList.add(gson.toJson(info8));
                    break;
                case BROADCAST_VERSION_9:
                    UserProfileDataV9 info9 = new UserProfileDataV9(item);
                    jsonList.add(gson.toJson(info9));
                    break;
                case BROADCAST_VERSION_10:
                    UserProfileDataV10 info10 = new UserProfileDataV10(item);
                    jsonList.add(gson.toJson(info10));
                    break;
                case BROADCAST_VERSION_11:
                    UserProfileDataV11 info11 = new UserProfileDataV11(item);
                    jsonList.add(gson.toJson(info11));
                    break;
                case BROADCAST_VERSION_12:
                    UserProfileDataV12 info12 = new UserProfileDataV12(item);
                    jsonList.add(gson.toJson(info12));
                    break;
                default:
                    UserProfileData infoVersion0 = new UserProfileData(item);
                    jsonListVersion0.add(infoVersion0);
                    break;
            }
        }
        // Version 0 puts the parcelable list under its key, and every other version puts the JSON
        // string list.
        if (version == NO_VERSION_VALUE) {
            intent.putParcelableArrayListExtra(profilesKey, jsonListVersion0);
        } else {
            intent.putStringArrayListExtra(profilesKey, jsonList);
        }
        BroadcastHelper.broadcastIntent(context, intent);
    }

    /**
     * A second register call while already registered is ignored and keeps the first callback.
     * Call unregister first to change it.
     */
    public synchronized void register(@NonNull Context appContext, @NonNull ICallback callback) {
        if (registered) {
            return;
        }
        ContextCompat.registerReceiver(appContext, receiver, new IntentFilter(ACTION), ContextCompat.RECEIVER_EXPORTED);
        this.callback = callback;
        registered = true;
    }

    public synchronized void unregister(@NonNull Context appContext) {
        // The registered check matters because unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered.
        if (!registered) {
            return;
        }
        appContext.unregisterReceiver(receiver);
        this.callback = null;
        registered = false;
    }

}
