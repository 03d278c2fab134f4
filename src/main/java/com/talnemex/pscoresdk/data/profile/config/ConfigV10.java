/*
 * Extends ConfigV9 with one sleeper berth split flag and keeps it through copying, equality,
 * hashing and parceling. The flag travels as a single byte after all ConfigV9 data, so the Parcel
 * constructor and writeToParcel must keep that order.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The driver configuration.
 */
public class ConfigV10 extends ConfigV9 {
    /**
     * Enable\disable sleeper berth split
     */
    private boolean isSleeperBerthSplitEnabled;

    /**
     * The flag starts false.
     */
    public ConfigV10() {
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ConfigV10 configV10 = (ConfigV10) o;
        // Compared only after an exact class match and super.equals, so a subclass instance never
        // equals a ConfigV10.
        return isSleeperBerthSplitEnabled == configV10.isSleeperBerthSplitEnabled;
    }

    @Override
    public int hashCode() {
        // Includes the superclass hash so that equal configs hash alike.
        return Objects.hash(super.hashCode(), isSleeperBerthSplitEnabled);
    }

    /**
     * Returns whether or not the sleeper berth split setting is enabled.
     *
     * @return {@code true} if sleeper berth split setting is enabled.
     */
    public boolean isSleeperBerthSplitEnabled() {
        return isSleeperBerthSplitEnabled;
    }

    public void setSleeperBerthSplitEnabled(boolean sleeperBerthSplitEnabled) {
        isSleeperBerthSplitEnabled = sleeperBerthSplitEnabled;
    }

    public ConfigV10(final ConfigV10 configV10){
        // configV10 must be non-null, because the flag is read straight from it.
        super(configV10);
        this.isSleeperBerthSplitEnabled = configV10.isSleeperBerthSplitEnabled;
    }

    public ConfigV10(final Parcel in) {
        super(in);
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        isSleeperBerthSplitEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the ConfigV9 data, where the Parcel constructor reads it.
        dest.writeByte(this.isSleeperBerthSplitEnabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigV10> CREATOR = new Parcelable.Creator<ConfigV10>() {

        @Override
        public ConfigV10 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor, which restores the ConfigV9 data before the
            // flag.
            return new ConfigV10(source);
        }

        @Override
        public ConfigV10[] newArray(final int size) {
            return new ConfigV10[size];
        }

    };
}
