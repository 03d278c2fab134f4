/*
 * Extends ConfigV8 with one boolean and carries it through copying, equality, hashing and Android
 * Parcel transport. Each of these paths handles the parent's state first, through the matching
 * ConfigV8 call, and then this flag. A ConfigV9 parcel therefore holds the ConfigV8 fields
 * followed by one flag byte.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The driver configuration with the Canada rule set flag.
 */
public class ConfigV9 extends ConfigV8 {
    private boolean isCanadaRuleSetEnabled;

    public ConfigV9() {
    }

    public boolean isCanadaRuleSetEnabled() {
        return isCanadaRuleSetEnabled;
    }

    public void setCanadaRuleSetEnabled(boolean canadaRuleSetEnabled) {
        isCanadaRuleSetEnabled = canadaRuleSetEnabled;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof means a ConfigV9 never equals a ConfigV8
        // or a subclass instance, even when all shared fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return isCanadaRuleSetEnabled == ((ConfigV9) o).isCanadaRuleSetEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), isCanadaRuleSetEnabled);
    }

    public ConfigV9(final ConfigV9 configV9) {
        super(configV9);
        this.isCanadaRuleSetEnabled = configV9.isCanadaRuleSetEnabled;
    }

    public ConfigV9(final Parcel in) {
        super(in);
        // Must stay after super(in), because the parcel is read in the order writeToParcel wrote
        // it. Any nonzero byte reads as true.
        isCanadaRuleSetEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isCanadaRuleSetEnabled ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild ConfigV9 objects and arrays from a
     * parcel, so without it a ConfigV9 could not be unparceled.
     */
    public static final Parcelable.Creator<ConfigV9> CREATOR = new Parcelable.Creator<ConfigV9>() {
        @Override
        public ConfigV9 createFromParcel(final Parcel source) {
            return new ConfigV9(source);
        }

        @Override
        public ConfigV9[] newArray(final int size) {
            return new ConfigV9[size];
        }
    };
}
