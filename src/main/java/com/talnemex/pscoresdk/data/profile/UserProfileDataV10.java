/*
 * Extends the V9 profile with a ConfigV9 held next to the configuration of the parent levels. The
 * setter passes the same config to setConfigV8 and then keeps its own instance, while the field
 * constructor stores the reference it is given. Parceling appends this config after every field
 * the parent writes, and the Parcel constructor reads it back in that same order.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV9;

import java.util.Map;
import java.util.Objects;

/**
 * User profile data with the configuration v9.
 */
@Deprecated
public class UserProfileDataV10 extends UserProfileDataV9 {

    // Configuration.
    private ConfigV9 configV9;

    public UserProfileDataV10() {
        super();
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
        // Because this compares getClass rather than using instanceof, a UserProfileDataV10 never
        // equals an instance of a subclass such as UserProfileDataV11, even when the fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileDataV10 that = (UserProfileDataV10) o;
        // A null configV9 on both sides counts as equal.
        return Objects.equals(configV9, that.configV9);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), configV9);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after super.writeToParcel, because the Parcel constructor calls super(in)
        // before it reads this value.
        dest.writeParcelable(this.configV9, flags);
    }

    public static final Creator<UserProfileDataV10> CREATOR
            = new Creator<UserProfileDataV10>() {

        @Override
        public UserProfileDataV10 createFromParcel(Parcel in) {
            return new UserProfileDataV10(in);
        }

        @Override
        public UserProfileDataV10[] newArray(int size) {
            return new UserProfileDataV10[size];
        }
    };

    ///////////////////////////////////
    //            Getter             //
    ///////////////////////////////////
    public ConfigV9 getConfigV9() {
        return configV9;
    }

    ///////////////////////////////////
    //            Setter             //
    ///////////////////////////////////
    public void setConfigV9(ConfigV9 config) {
        // The parent-level setter runs first so the inherited configuration is set from the same
        // object. This field then gets a new ConfigV9 built from config rather than the caller's
        // instance.
        setConfigV8(config);
        this.configV9 = new ConfigV9(config);
    }

    ///////////////////////////////////
    //          Constructors         //
    ///////////////////////////////////
    public UserProfileDataV10(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, ConfigV9 config, Role role, HomeTerminal homeTerminal, Carrier carrier, Map<String, String> defaultUserOptions, boolean isDeleted, boolean isUnassigned) {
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
        // Keeps the caller's object itself, so later changes to config show through getConfigV9.
        // The same object was also passed up through super.
        this.configV9 = config;
    }

    public UserProfileDataV10(UserProfileDataV10 referData) {
        super(referData);
        // A null source config stays null instead of being passed to the ConfigV9 constructor.
        this.configV9 = referData.configV9 == null ? null : new ConfigV9(referData.configV9);
    }

    public UserProfileDataV10(Parcel in) {
        super(in);
        // The class loader of ConfigV9 lets readParcelable find that class's CREATOR.
        this.configV9 = in.readParcelable(ConfigV9.class.getClassLoader());
    }
}
