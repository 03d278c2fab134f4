/*
 * Adds two boolean options, grey-out timers and hiding the no-DVIR button, to the V5 config, and
 * keeps them through copying, equality, hashing and parceling. Each flag is one byte in the
 * parcel, written after the V5 data in a fixed order that the Parcel constructor mirrors.
 */
package com.talnemex.pscoresdk.data.profile.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The driver configuration with GreyOut Timers and HideNoDvir boolean options
 */
@Deprecated
public class ConfigV6 extends ConfigV5 {
    /**
     * Both flags start false.
     */
    public ConfigV6() {
    }

    /**
     * Enable\disable Grey Out Timers
     */
    private boolean isGreyOutTimers;

    /**
     * Enable\disable Hide No DVIR
     */
    private boolean isHideNoDvirButton;

    public boolean isGreyOutTimers() {
        // Plain getter and setter pairs follow; they only set or return the flag, with no side
        // effects.
        return isGreyOutTimers;
    }

    public void setGreyOutTimers(boolean greyOutTimers) {
        isGreyOutTimers = greyOutTimers;
    }

    public boolean isHideNoDvirButton() {
        return isHideNoDvirButton;
    }

    public void setHideNoDvirButton(boolean hideNoDvirButton) {
        isHideNoDvirButton = hideNoDvirButton;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final ConfigV6 configV6 = (ConfigV6) o;
        // Objects.equals on autoboxed booleans gives the same result as == would.
        return Objects.equals(isGreyOutTimers, configV6.isGreyOutTimers)
                && Objects.equals(isHideNoDvirButton, configV6.isHideNoDvirButton);
    }

    @Override
    public int hashCode() {
        // Both flags join the superclass hash so that equal configs hash alike.
        return Objects.hash(super.hashCode(), isGreyOutTimers, isHideNoDvirButton);
    }

    public ConfigV6(final ConfigV6 configV6){
        super(configV6);
        // configV6 must be non-null; both flags are read directly from it.
        this.isGreyOutTimers = configV6.isGreyOutTimers;
        this.isHideNoDvirButton = configV6.isHideNoDvirButton;
    }

    public ConfigV6(final Parcel in) {
        super(in);
        // Read in the order written: grey-out first, then hide-no-DVIR. Swapping either side would
        // swap the flags.
        this.isGreyOutTimers = in.readByte() != 0;
        this.isHideNoDvirButton = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // 1 for true and 0 for false; the reader treats any non-zero byte as true.
        dest.writeByte(this.isGreyOutTimers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHideNoDvirButton ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigV6> CREATOR = new Parcelable.Creator<ConfigV6>() {

        @Override
        public ConfigV6 createFromParcel(final Parcel source) {
            // Delegates to the Parcel constructor.
            return new ConfigV6(source);
        }

        @Override
        public ConfigV6[] newArray(final int size) {
            return new ConfigV6[size];
        }

    };

}
