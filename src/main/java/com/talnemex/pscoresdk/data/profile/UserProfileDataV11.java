/*
 * Extends the V10 profile with a ConfigV10 held next to the configurations of the parent levels.
 * setConfigV10 sends the config down through setConfigV9 before storing a new instance, while the
 * field constructor keeps the reference passed in. Parceling writes this config after all
 * inherited data, and the Parcel constructor reads it after super(in), in the same order.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV10;

import java.util.Map;
import java.util.Objects;

/**
 * User profile data with the configuration v10.
 */
public class UserProfileDataV11 extends UserProfileDataV10 {

    // Configuration.
    private ConfigV10 configV10;

    public UserProfileDataV11() {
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
        // Because of the getClass test, only another UserProfileDataV11 of exactly this class can
        // be equal. The parent check then compares all inherited fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserProfileDataV11 that = (UserProfileDataV11) o;
        // Two null configs count as equal.
        return Objects.equals(configV10, that.configV10);
    }

    @Override
    public int hashCode() {
        // The parent hash and this config are combined, so profiles that are equal under equals
        // also hash alike.
        return Objects.hash(super.hashCode(), configV10);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Kept after the parent write so the Parcel constructor, which reads the inherited fields
        // first, finds this value next.
        dest.writeParcelable(this.configV10, flags);
    }

    public static final Creator<UserProfileDataV11> CREATOR
            = new Creator<UserProfileDataV11>() {

        @Override
        public UserProfileDataV11 createFromParcel(Parcel in) {
            return new UserProfileDataV11(in);
        }

        @Override
        public UserProfileDataV11[] newArray(int size) {
            return new UserProfileDataV11[size];
        }
    };

    ///////////////////////////////////
    //            Getter             //
    ///////////////////////////////////
    public ConfigV10 getConfigV10() {
        return configV10;
    }

    ///////////////////////////////////
    //            Setter             //
    ///////////////////////////////////
    public void setConfigV10(ConfigV10 config) {
        // setConfigV9 runs first and in turn calls setConfigV8, so the inherited levels are set
        // from the same object. This level then keeps a new ConfigV10 built from config.
        setConfigV9(config);
        this.configV10 = new ConfigV10(config);
    }

    ///////////////////////////////////
    //          Constructors         //
    ///////////////////////////////////
    public UserProfileDataV11(long userId, String firstName, String lastName, boolean isOnline, String displayName, Details details, ConfigV10 config, Role role, HomeTerminal homeTerminal, Carrier carrier, Map<String, String> defaultUserOptions, boolean isDeleted, boolean isUnassigned) {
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
        // Stores the passed reference; super also hands that same instance to the parent levels as
        // a ConfigV9.
        this.configV10 = config;
    }

    public UserProfileDataV11(UserProfileDataV11 referData) {
        super(referData);
        // Null stays null; otherwise the ConfigV10 copy constructor builds a separate object.
        this.configV10 = referData.configV10 == null ? null : new ConfigV10(referData.configV10);
    }

    public UserProfileDataV11(Parcel in) {
        super(in);
        // Uses ConfigV10's class loader so readParcelable can locate its CREATOR.
        this.configV10 = in.readParcelable(ConfigV10.class.getClassLoader());
    }
}
