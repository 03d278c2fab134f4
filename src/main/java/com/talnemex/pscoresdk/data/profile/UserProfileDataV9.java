/*
 * Extends the V8 profile with a ConfigV8, which carries an ExemptionV2, and keeps it through
 * copying, equality, hashing and parceling. setConfigV8 passes the config down through every older
 * setter, each of which keeps its own copy. The field constructor stores one shared object at
 * every config level. Parcel data is the V8 layout followed by configV8, read back in the same
 * order.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV8;

import java.util.Map;
import java.util.Objects;

/**
 * The user profile V9 with {@link ConfigV8}.
 */
@Deprecated
public class UserProfileDataV9 extends UserProfileDataV8 {

    /**
     * configV8 starts null.
     */
    public UserProfileDataV9() {
    }

    /**
     * Return a user config.
     * @return {@link ConfigV8}.
     */
    public ConfigV8 getConfigV8(){
        // Returns the live object, so edits through it change this profile.
        return configV8;
    }

    public void setConfigV8(ConfigV8 config) {
        // Cascades through setConfigV7, setConfigV6 and setConfigV5 down to setConfigV4, so one
        // call fills every config level with its own copy.
        setConfigV7(config);
        // config must be non-null, because the ConfigV8 copy constructor reads from it.
        configV8 = new ConfigV8(config);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Strict class check: a subclass instance with equal fields still compares unequal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserProfileDataV9 that = (UserProfileDataV9) o;
        return Objects.equals(configV8, that.configV8);
    }

    @Override
    public int hashCode() {
        // Keeps hashCode consistent with equals by including the superclass hash.
        return Objects.hash(super.hashCode(), configV8);
    }

    /**
     * The user config
     */
    private ConfigV8 configV8;


    /**
     * Creates new {@link UserProfileDataV9} instance
     */
    public UserProfileDataV9(final long id, final String name, final String email, final boolean isActive, final String timezone, final Details details,
                             final ConfigV8 config, final Role role, final HomeTerminal homeTerminal, final Carrier carrier,
                             final Map<String, String> feedbackTypes, final boolean isShowEventsOnVehicleDriving, final boolean isEManualDefaultToEnglish) {
        super(id, name, email, isActive, timezone, details, config, role, homeTerminal, carrier,
                feedbackTypes, isShowEventsOnVehicleDriving, isEManualDefaultToEnglish);
        // Four fields, configV5 through configV8, now refer to this one object, because each
        // constructor up the chain stores it uncopied.
        this.configV8 = config;
    }

    public UserProfileDataV9(final UserProfileDataV9 userProfileDataV9){
        super(userProfileDataV9);
        // A source without configV8 gives a copy without one.
        this.configV8 = userProfileDataV9.configV8 == null ? null : new ConfigV8(userProfileDataV9.configV8);
    }

    public UserProfileDataV9(final Parcel in) {
        super(in);
        // configV8 follows the V8 data in the parcel.
        configV8 = in.readParcelable(ConfigV8.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass so that the Parcel constructor reads it last.
        dest.writeParcelable(configV8, flags);
    }

    /**
     * Helper to create {@link UserProfileDataV9}
     */
    public static final Parcelable.Creator<UserProfileDataV9> CREATOR = new Parcelable.Creator<UserProfileDataV9>() {

        @Override
        public UserProfileDataV9 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor.
            return new UserProfileDataV9(source);
        }

        @Override
        public UserProfileDataV9[] newArray(final int size) {
            return new UserProfileDataV9[size];
        }

    };

}
