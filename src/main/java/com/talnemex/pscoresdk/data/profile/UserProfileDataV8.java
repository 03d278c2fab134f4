/*
 * Extends the V7 profile with a ConfigV7, which carries an Exemption, and keeps it through
 * copying, equality, hashing and parceling. setConfigV7 cascades through the older setters so that
 * every config level gets its own copy. The field constructor stores one shared object at each
 * level. The parcel layout is the V7 data followed by configV7.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV7;

import java.util.Map;
import java.util.Objects;

/**
 * The user profile V8 with {@link ConfigV7}.
 */
@Deprecated
public class UserProfileDataV8 extends UserProfileDataV7 {
    /**
     * configV7 stays null until setConfigV7 is called or a parcel fills it.
     */
    public UserProfileDataV8() {
    }

    /**
     * Return a user config.
     * @return {@link ConfigV7}.
     */
    public ConfigV7 getConfigV7(){
        // Returns the held object, not a copy.
        return configV7;
    }

    public void setConfigV7(ConfigV7 config) {
        // setConfigV6 runs first, so the V5, V6 and V7 levels each get a separate copy from this
        // one call.
        setConfigV6(config);
        // config must be non-null, because the ConfigV7 copy constructor reads from it.
        configV7 = new ConfigV7(config);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A V8 only equals another V8 whose lower-level fields already match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserProfileDataV8 that = (UserProfileDataV8) o;
        return Objects.equals(configV7, that.configV7);
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with configV7 so that equal profiles hash alike.
        return Objects.hash(super.hashCode(), configV7);
    }

    /**
     * The user config
     */
    private ConfigV7 configV7;


    /**
     * Creates new {@link UserProfileDataV8} instance
     */
    public UserProfileDataV8(final long id, final String name, final String email, final boolean isActive, final String timezone, final Details details,
                             final ConfigV7 config, final Role role, final HomeTerminal homeTerminal, final Carrier carrier,
                             final Map<String, String> feedbackTypes, final boolean isShowEventsOnVehicleDriving, final boolean isEManualDefaultToEnglish) {
        super(id, name, email, isActive, timezone, details, config, role, homeTerminal, carrier,
                feedbackTypes, isShowEventsOnVehicleDriving, isEManualDefaultToEnglish);
        // After construction, configV5, configV6 and configV7 are the same object, because the V6
        // and V7 constructors also store the argument uncopied.
        this.configV7 = config;
    }

    public UserProfileDataV8(final UserProfileDataV8 userProfileDataV8){
        super(userProfileDataV8);
        // A null configV7 stays null. The copy still shares its Exemption with the source.
        this.configV7 = userProfileDataV8.configV7 == null ? null : new ConfigV7(userProfileDataV8.configV7);
    }

    public UserProfileDataV8(final Parcel in) {
        super(in);
        // Read after all V7 data, in the order writeToParcel writes it.
        configV7 = in.readParcelable(ConfigV7.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the superclass data; the Parcel constructor depends on this position.
        dest.writeParcelable(configV7, flags);
    }

    /**
     * Helper to create {@link UserProfileDataV8}
     */
    public static final Parcelable.Creator<UserProfileDataV8> CREATOR = new Parcelable.Creator<UserProfileDataV8>() {

        @Override
        public UserProfileDataV8 createFromParcel(final Parcel source) {
            // Rebuilds the profile from the superclass fields down to configV7.
            return new UserProfileDataV8(source);
        }

        @Override
        public UserProfileDataV8[] newArray(final int size) {
            return new UserProfileDataV8[size];
        }

    };
}
