/*
 * Packs session events into Intent extras and unpacks them again: login, logout, failed
 * authentication, user change, profile lists and a user id. Each serialize method has a
 * deserialize counterpart that reads the same extra key, so the key constants are the contract
 * between sender and receiver. Ids and flags go in as long or boolean extras. The data classes and
 * the profile list are stored as JSON strings through SerializerHelper. Every deserializer handles
 * a null Intent or a missing extra by returning a default: zero ids, UNKNOWN types with an empty
 * string, false, null or an empty list.
 */
package com.talnemex.pscoresdk.serializer;

import android.content.Intent;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.talnemex.pscoresdk.storage.data.FailedAuthType;
import com.talnemex.pscoresdk.storage.data.LogoutReason;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

public class SessionDataSerializer {

    private static final String USER_ID = "user.id";

    /**
     * This key holds the user id as a long, while the logout and failed-auth keys below hold JSON
     * strings.
     */
    private static final String LOGIN_EVENT = "login.event";
    private static final String LOGOUT_EVENT = "logout.event";
    private static final String FAILED_AUTH_EVENT = "failed.auth.event";

    private static final String USER_CHANGE_ID = "user.change.id";
    private static final String USER_CHANGE_PREV_ID = "user.change.prev.id";
    /**
     * The three-argument serializeLoginEvent writes this key and the mismatch key. Each is read by
     * its own deserializer, not by deserializeLoginEvent.
     */
    private static final String PREVIOUS_USER_DEVICE_SERIAL = "previous.user.device.serial";

    private static final String USER_DEVICE_SERIAL_MISMATCH = "user.device.serial.mismatch";

    private static final String EMPTY = "";

    private static final String PROFILE_LIST_JSON = "profile.list.json";

    /**
     * A null Intent, a missing extra and unparseable JSON all produce the same UNKNOWN result with
     * an empty reason. Callers cannot tell these cases apart.
     */
    public static FailedAuthEventData deserializeFailedAuthEvent(Intent data) {
        if (data == null) {
            return new FailedAuthEventData(FailedAuthType.UNKNOWN, EMPTY);
        }
        FailedAuthEventData failedAuthEventData = SerializerHelper.fromJson(FailedAuthEventData.class, data.getStringExtra(FAILED_AUTH_EVENT));
        if (failedAuthEventData != null) {
            return failedAuthEventData;
        }
        return new FailedAuthEventData(FailedAuthType.UNKNOWN, EMPTY);
    }

    /**
     * Returns only the user id, with 0 for no Intent or no login extra. The mismatch flag and
     * previous serial in the same Intent need their own methods.
     */
    public static long deserializeLoginEvent(Intent data) {
        if (data == null) {
            return 0;
        }
        long userId = data.getLongExtra(LOGIN_EVENT, 0);
        return userId;
    }

    public static LogoutEventData deserializeLogoutEvent(Intent data) {
        if (data == null) {
            return new LogoutEventData(0L, LogoutReason.UNKNOWN, EMPTY);
        }

        // getStringExtra gives null when the extra is absent. SerializerHelper turns that into
        // null, which becomes the default below.
        LogoutEventData logoutEventData = SerializerHelper.fromJson(LogoutEventData.class, data.getStringExtra(LOGOUT_EVENT));
        if (logoutEventData != null) {
            return logoutEventData;
        }
        return new LogoutEventData(0L, LogoutReason.UNKNOWN, EMPTY);
    }

    @Nullable
    public static String deserializePreviousUserDevice(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getStringExtra(PREVIOUS_USER_DEVICE_SERIAL);
    }

    public static List<Profile> deserializeProfiles(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<Profile> profiles = SerializerHelper.toList(data.getStringExtra(PROFILE_LIST_JSON), Profile.class);
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        return profiles;
    }

    /**
     * first is the current user id and second the previous one, matching the argument order of
     * serializeUserChangeEvent. Missing values become 0.
     */
    public static Pair<Long, Long> deserializeUserChangeEvent(Intent data) {
        Long _default = 0L;
        if (data == null) {
            return new Pair<>(_default, _default);
        }

        Long currUserId = data.getLongExtra(USER_CHANGE_ID, _default);
        Long prevUserId = data.getLongExtra(USER_CHANGE_PREV_ID, _default);

        return new Pair<>(currUserId, prevUserId);
    }

    public static boolean deserializeUserDeviceSerialMismatch(Intent data) {
        if (data == null) {
            return false;
        }

        boolean isMismatched = data.getBooleanExtra(USER_DEVICE_SERIAL_MISMATCH, false);

        return isMismatched;
    }

    public static long deserializeUserIdData(Intent data) {
        if (data == null) {
            return 0;
        }
        long userId = data.getLongExtra(USER_ID, 0L);
        return userId;
    }

    /**
     * A null event is replaced by the UNKNOWN default before encoding, so the extra always holds
     * valid JSON.
     */
    public static Intent serializeFailedAuthEvent(FailedAuthEventData failedAuthEvent) {
        if (failedAuthEvent == null) {
            failedAuthEvent = new FailedAuthEventData(FailedAuthType.UNKNOWN, EMPTY);
        }
        String data = SerializerHelper.toJson(failedAuthEvent);
        Intent intent = new Intent();
        intent.putExtra(FAILED_AUTH_EVENT, data);
        return intent;
    }

    /**
     * Same as the three-argument form with mismatch false and no previous serial.
     */
    public static Intent serializeLoginEvent(long userId) {
        return serializeLoginEvent(userId, false);
    }

    public static Intent serializeLogoutEvent(LogoutEventData logoutEvent) {
        if (logoutEvent == null) {
            logoutEvent = new LogoutEventData(0L, LogoutReason.UNKNOWN, EMPTY);
        }
        String data = SerializerHelper.toJson(logoutEvent);
        Intent intent = new Intent();
        intent.putExtra(LOGOUT_EVENT, data);
        return intent;
    }

    public static Intent serializeProfiles(List<Profile> profiles) {
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        String data = SerializerHelper.toJson(profiles);
        Intent intent = new Intent();
        intent.putExtra(PROFILE_LIST_JSON, data);
        return intent;
    }

    public static Intent serializeUserChangeEvent(long userId, long prevUserId) {

        Intent intent = new Intent();
        intent.putExtra(USER_CHANGE_ID, userId);
        intent.putExtra(USER_CHANGE_PREV_ID, prevUserId);
        return intent;
    }

    public static Intent serializeUserIdData(long userId) {
        Intent intent = new Intent();
        intent.putExtra(USER_ID, userId);
        return intent;
    }

    public static Intent serializeLoginEvent(long userId, boolean isUserDeviceSerialMismatched) {
        return serializeLoginEvent(userId, isUserDeviceSerialMismatched, null);
    }

    public static Intent serializeLoginEvent(long userId, boolean isUserDeviceSerialMismatched, String previousUserSerial) {
        Intent intent = new Intent();
        intent.putExtra(LOGIN_EVENT, userId);
        intent.putExtra(USER_DEVICE_SERIAL_MISMATCH, isUserDeviceSerialMismatched);
        // A null serial is stored as an extra with a null value, so deserializePreviousUserDevice
        // then returns null.
        intent.putExtra(PREVIOUS_USER_DEVICE_SERIAL, previousUserSerial);
        return intent;
    }

    /**
     * Gson reads and writes these fields by name, so renaming them changes the JSON stored under
     * FAILED_AUTH_EVENT.
     */
    public static class FailedAuthEventData {
        private final FailedAuthType type;
        private final String reason;

        public FailedAuthEventData(FailedAuthType type, String reason) {
            this.type = type;
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        public FailedAuthType getType() {
            return type;
        }
    }


    public static class LogoutEventData {
        private final long userId;
        private final LogoutReason logoutReason;
        private final String forceLogoutDate;

        public LogoutEventData(long userId, LogoutReason logoutReason, String forceLogoutDate) {
            this.userId = userId;
            // A null reason becomes UNKNOWN only when this constructor runs. Objects parsed by
            // Gson take their field values from the JSON.
            this.logoutReason = logoutReason == null ? LogoutReason.UNKNOWN : logoutReason;
            this.forceLogoutDate = forceLogoutDate;
        }

        public String getForceLogoutDate() {
            return forceLogoutDate;
        }

        public LogoutReason getLogoutReason() {
            return logoutReason;
        }

        public long getUserId() {
            return userId;
        }
    }
}
