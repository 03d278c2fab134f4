/*
 * Adds a ConfigV4 to the V4 profile. setConfigV4 feeds the config down through setConfigV3 and
 * keeps its own instance, whereas the field constructor keeps the caller's reference. The config
 * is parceled after all inherited fields, including the option map, and read back in the same
 * order. equals and hashCode extend the parent's with it.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV4;

import java.util.Map;
import java.util.Objects;

/**
 * User profile data.
 * V5 - Supports User's configuration v4.
 */
@Deprecated
public class UserProfileDataV5 extends UserProfileDataV4 {

    // Configuration.
    private ConfigV4 configV4;

    public UserProfileDataV5() {
        super();
    }

    ///////////////////////////////////
    //            Getter             //
    ///////////////////////////////////
    @Deprecated
    public ConfigV4 getConfigV4() {
        return configV4;
    }

    ///////////////////////////////////
    //            Setter             //
    ///////////////////////////////////
    @Deprecated
    public void setConfigV4(ConfigV4 config) {
        // setConfigV3 receives the same object first, so the inherited config fields are set from
        // it. This field then holds a new ConfigV4 built from config.
        setConfigV3(config);
        this.configV4 = new ConfigV4(config);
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
        // The getClass test makes V5 equality require identical runtime classes before the parent
        // comparisons run.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileDataV5 that = (UserProfileDataV5) o;
        // Two null configs compare equal.
        return Objects.equals(configV4, that.configV4);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), configV4);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel, which ends with the option map. The Parcel
        // constructor reads this only after super(in) has consumed those pairs.
        dest.writeParcelable(this.configV4, flags);
    }

    public static final Creator<UserProfileDataV5> CREATOR
            = new Creator<UserProfileDataV5>() {

        @Override
        public UserProfileDataV5 createFromParcel(Parcel in) {
            return new UserProfileDataV5(in);
        }

        @Override
        public UserProfileDataV5[] newArray(int size) {
            return new UserProfileDataV5[size];
        }
    };

    ///////////////////////////////////
    //          Constructors         //
    ///////////////////////////////////
    public UserProfileDataV5(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, ConfigV4 config, Role role, HomeTerminal homeTerminal, Carrier carrier, Map<String, String> defaultUserOptions, boolean isDeleted, boolean isUnassigned) {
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
                defaultUserOptions,
                isDeleted,
                isUnassigned);
        // The caller's object is stored as is, and the same instance reaches the parent
        // constructors as a ConfigV3.
        this.configV4 = config;
    }

    public UserProfileDataV5(UserProfileDataV5 referData) {
        super(referData);
        // A null source config stays null; otherwise a new ConfigV4 is built from it.
        this.configV4 = referData.configV4 == null ? null : new ConfigV4(referData.configV4);
    }

    public UserProfileDataV5(Parcel in) {
        super(in);
        // ConfigV4's class loader lets readParcelable find its CREATOR.
        this.configV4 = in.readParcelable(ConfigV4.class.getClassLoader());
    }
}
