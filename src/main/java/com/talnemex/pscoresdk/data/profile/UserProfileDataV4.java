/*
 * Adds a map of per-user string options to the V3 profile. The map is final and owned by the
 * profile: setters and constructors copy entries into it and never replace it. It is parceled
 * after every inherited field as a count followed by key/value pairs, and the Parcel constructor
 * reads it back in that order.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;

import com.talnemex.pscoresdk.data.HomeTerminal;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * User profile data.
 * V4 - Supports User specific options.
 */
@Deprecated
public class UserProfileDataV4 extends UserProfileDataV3 {

    // User specific options.
    private final Map<String, String> userOptions = new HashMap<>();

    public UserProfileDataV4() {
    }

    ///////////////////////////////////
    //            Getter             //
    ///////////////////////////////////
    public Map<String, String> getUserOptions() {
        // Returns the live map, so changes made by the caller change this profile and its equals
        // result.
        return userOptions;
    }

    ///////////////////////////////////
    //            Setter             //
    ///////////////////////////////////
    public void setUserOptions(Map<String, String> options) {
        // A null argument leaves the options empty; otherwise the entries of options replace all
        // previous ones.
        userOptions.clear();
        if (options != null) {
            userOptions.putAll(options);
        }
    }

    ///////////////////////////////////
    //           Override            //
    ///////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // super.equals reaches UserProfileDataV2.equals, which compares getClass. Despite this
        // instanceof test, instances of different classes never match.
        if (!(o instanceof UserProfileDataV4)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileDataV4 that = (UserProfileDataV4) o;
        // Map equality ignores iteration order and compares both keys and values.
        return Objects.equals(userOptions, that.userOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), userOptions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count comes first so the reader knows how many pairs follow; two options produce an
        // int 2 followed by four strings. HashMap iteration order may vary, which the reader
        // tolerates because it only puts entries.
        dest.writeInt(userOptions.size());
        for (Map.Entry<String, String> item : userOptions.entrySet()) {
            dest.writeString(item.getKey());
            dest.writeString(item.getValue());
        }
    }

    public static final Creator<UserProfileDataV4> CREATOR
            = new Creator<UserProfileDataV4>() {

        @Override
        public UserProfileDataV4 createFromParcel(Parcel in) {
            return new UserProfileDataV4(in);
        }

        @Override
        public UserProfileDataV4[] newArray(int size) {
            return new UserProfileDataV4[size];
        }
    };

    ///////////////////////////////////
    //          Constructors         //
    ///////////////////////////////////
    public UserProfileDataV4(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, ConfigV3 config, Role role, HomeTerminal homeTerminal, Carrier carrier, Map<String, String> defaultUserOptions, boolean isDeleted, boolean isUnassigned) {
        super( userId,
                firstName,
                lastName,
                isOnline,
                displayName,
                details,
                config,
                role,
                homeTerminal,
                carrier,
                isDeleted,
                isUnassigned);

        // Null defaults leave the map empty.
        if(defaultUserOptions != null) {
            this.userOptions.putAll(defaultUserOptions);
        }
    }

    public UserProfileDataV4(UserProfileDataV4 referData) {
        super(referData);
        this.userOptions.putAll(referData.userOptions);
    }

    public UserProfileDataV4(Parcel in) {
        super(in);
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            // Java evaluates arguments left to right, so the first string read becomes the key and
            // the second the value, matching the write order.
            this.userOptions.put(in.readString(), in.readString());
        }
    }
}
