/*
 * Adds an Exemption to the V6 config and keeps it through copying, equality, hashing and
 * parceling. The setter stores a copy, while the copy constructor passes on the same Exemption
 * object. Parcel data is the V6 layout followed by the exemption.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnemex.pscoresdk.data.profile.config.exemption.Exemption;

import java.util.Objects;

/**
 * The driver configuration with {@link Exemption}.
 */
@Deprecated
public class ConfigV7 extends ConfigV6 {

    /**
     * exemption stays null until it is set or read from a parcel.
     */
    public ConfigV7() {
    }

    /**
     * The driver exemption
     */
    private Exemption exemption;

    @Deprecated
    public Exemption getExemption() {
        // Returns the held object, not a copy.
        return exemption;
    }

    @Deprecated
    public void setExemption(Exemption exemption) {
        // Stores a copy, so the caller's Exemption can change without affecting this config.
        this.exemption = new Exemption(exemption);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ConfigV7 configV7 = (ConfigV7) o;
        // Compared after super.equals and an exact class match.
        return Objects.equals(exemption, configV7.exemption);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), exemption);
    }

    public ConfigV7(final ConfigV7 configV7){
        super(configV7);
        // Assigned without copying, so both configs then refer to one Exemption object.
        this.exemption = configV7.exemption;
    }

    public ConfigV7(final Parcel in) {
        super(in);
        // writeParcelable accepts null, so a config without an exemption reads back with null
        // here.
        exemption = in.readParcelable(Exemption.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the V6 data, matching the read order.
        dest.writeParcelable(exemption, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigV7> CREATOR = new Parcelable.Creator<ConfigV7>() {

        @Override
        public ConfigV7 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor.
            return new ConfigV7(source);
        }

        @Override
        public ConfigV7[] newArray(final int size) {
            return new ConfigV7[size];
        }

    };

}
