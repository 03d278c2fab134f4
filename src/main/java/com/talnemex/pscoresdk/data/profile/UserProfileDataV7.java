/*
 * Extends the V6 profile with a ConfigV6, which adds two boolean display options, and keeps it
 * through copying, equality, hashing and parceling. Because ConfigV6 extends ConfigV5, one config
 * object serves both the V6 and V7 levels. setConfigV6 gives each level a separate copy, while the
 * field constructor lets those levels share the caller's object. Parcel data is the V6 layout
 * followed by configV6.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV6;

import java.util.Map;
import java.util.Objects;

/**
 * The user profile data V7 and configV6 with GreyOut Timers and HideNoDvir boolean options
 */
@Deprecated
public class UserProfileDataV7 extends UserProfileDataV6 {
    /**
     * configV6 starts null, and getConfigV6 returns null until it is set.
     */
    public UserProfileDataV7() {
    }

    /**
     * Return the user config.
     * @return {@link ConfigV6}.
     */
    public ConfigV6 getConfigV6(){
        return configV6;
    }

    public void setConfigV6(ConfigV6 config) {
        // Runs the V6 setter first, which also fills the lower levels. Example: after
        // setConfigV6(c), getConfigV5() and getConfigV6() return two distinct objects, and neither
        // of them is c.
        setConfigV5(config);
        configV6 = new ConfigV6(config);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required. super.equals already compares configV5 and the lower
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserProfileDataV7 that = (UserProfileDataV7) o;
        return Objects.equals(configV6, that.configV6);
    }

    @Override
    public int hashCode() {
        // Mixes in the superclass hash so that equal profiles hash alike.
        return Objects.hash(super.hashCode(), configV6);
    }

    /**
     * The user config
     */
    private ConfigV6 configV6;


    /**
     * Creates new {@link UserProfileDataV7} instance
     */
    public UserProfileDataV7(final long id, final String name, final String email, final boolean isActive, final String timezone, final Details details,
                             final ConfigV6 config, final Role role, final HomeTerminal homeTerminal, final Carrier carrier,
                             final Map<String, String> feedbackTypes, final boolean isShowEventsOnVehicleDriving, final boolean isEManualDefaultToEnglish) {
        super(id, name, email, isActive, timezone, details, config, role, homeTerminal, carrier,
                feedbackTypes, isShowEventsOnVehicleDriving, isEManualDefaultToEnglish);
        // Kept uncopied. The V6 constructor stores this same object as configV5, so getConfigV5()
        // == getConfigV6() holds on the new profile.
        this.configV6 = config;
    }

    public UserProfileDataV7(final UserProfileDataV7 userProfileDataV7){
        super(userProfileDataV7);
        // A null configV6 in the source stays null.
        this.configV6 = userProfileDataV7.configV6 == null ? null : new ConfigV6(userProfileDataV7.configV6);
    }

    public UserProfileDataV7(final Parcel in) {
        super(in);
        // configV6 sits after the V6 data. A profile built by the field constructor writes its
        // shared config once per level, so after unparceling each level holds a separate object.
        configV6 = in.readParcelable(ConfigV6.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, matching the read order of the Parcel constructor.
        dest.writeParcelable(configV6, flags);
    }

    /**
     * Helper to create {@link UserProfileDataV7}
     */
    public static final Parcelable.Creator<UserProfileDataV7> CREATOR = new Parcelable.Creator<UserProfileDataV7>() {

        @Override
        public UserProfileDataV7 createFromParcel(final Parcel source) {
            // Rebuilds the V6 fields first and then configV6.
            return new UserProfileDataV7(source);
        }

        @Override
        public UserProfileDataV7[] newArray(final int size) {
            return new UserProfileDataV7[size];
        }

    };
}
