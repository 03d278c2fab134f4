/*
 * Adds a ConfigV5 to the profile fields kept by UserProfileDataV5, and keeps it through copying,
 * equality, hashing and Android parceling. setConfigV5 first hands the config to setConfigV4 and
 * then keeps its own ConfigV5 copy, so each level of the class chain holds its own object. The
 * field constructor instead stores the caller's object as it is. Parcel data is the superclass
 * layout followed by configV5, and subclasses append after that.
 */
package com.talnemex.pscoresdk.data.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.config.ConfigV5;

import java.util.Map;
import java.util.Objects;

/**
 * The user profile V6 with {@link ConfigV5}.
 */
@Deprecated
public class UserProfileDataV6 extends UserProfileDataV5 {

    /**
     * configV5 stays null until it is set, so getConfigV5 returns null on a profile built this
     * way.
     */
    public UserProfileDataV6() {
    }

    /**
     * Return the user config.
     * @return {@link ConfigV5}.
     */
    @Deprecated
    public ConfigV5 getConfigV5(){
        // Returns the held object itself, so changes made through it alter this profile.
        return configV5;
    }

    @Deprecated
    public void setConfigV5(ConfigV5 config) {
        // The superclass level is updated first with the same argument. config must not be null,
        // because the ConfigV5 copy constructor below reads its fields.
        setConfigV4(config);
        // Keeps a copy, so later edits to the caller's config do not reach this profile.
        configV5 = new ConfigV5(config);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a V6 never equals a V7 or later subclass instance,
        // even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserProfileDataV6 that = (UserProfileDataV6) o;
        return Objects.equals(configV5, that.configV5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), configV5);
    }

    /**
     * The user config
     */
    private ConfigV5 configV5;


    /**
     * Creates new {@link UserProfileDataV6} instance
     */
    public UserProfileDataV6(final long id, final String name, final String email, final boolean isActive, final String timezone, final Details details,
                             final ConfigV5 config, final Role role, final HomeTerminal homeTerminal, final Carrier carrier,
                             final Map<String, String> feedbackTypes, final boolean isShowEventsOnVehicleDriving, final boolean isEManualDefaultToEnglish) {
        super(id, name, email, isActive, timezone, details, config, role, homeTerminal, carrier,
                feedbackTypes, isShowEventsOnVehicleDriving, isEManualDefaultToEnglish);
        // Stored without a copy, unlike setConfigV5. The same object was also passed up to the
        // superclass constructor.
        this.configV5 = config;
    }

    public UserProfileDataV6(final UserProfileDataV6 userProfileDataV6){
        super(userProfileDataV6);
        // A null configV5 stays null; the ConfigV5 copy constructor would dereference it.
        this.configV5 = userProfileDataV6.configV5 == null ? null : new ConfigV5(userProfileDataV6.configV5);
    }

    public UserProfileDataV6(final Parcel in) {
        super(in);
        // Must read from the point where writeToParcel wrote, after every superclass field.
        // readParcelable rebuilds whatever concrete class was written, so a ConfigV6 held here
        // comes back as a ConfigV6.
        configV5 = in.readParcelable(ConfigV5.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(configV5, flags);
    }

    /**
     * Helper to create {@link UserProfileDataV6}
     */
    public static final Parcelable.Creator<UserProfileDataV6> CREATOR = new Parcelable.Creator<UserProfileDataV6>() {

        @Override
        public UserProfileDataV6 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor, which reads the superclass fields before
            // configV5.
            return new UserProfileDataV6(source);
        }

        @Override
        public UserProfileDataV6[] newArray(final int size) {
            return new UserProfileDataV6[size];
        }

    };
}
