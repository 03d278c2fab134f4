/*
 * Extends UserProfileData.Config.DriverIndication with an int mileage limit and carries it through
 * copying, Parcel transport, equality and hashing. Each path defers to the parent first, so the
 * parcel holds the parent's fields followed by one int.
 */
package com.talnemex.pscoresdk.data.profile.config.indication;

import android.os.Parcel;

import com.talnemex.pscoresdk.data.profile.UserProfileData;

import java.util.Objects;

/**
 * Driver indication, second version: adds the mileage limit.
 */
public class DriverIndicationV2 extends UserProfileData.Config.DriverIndication {
    /**
     * Zero after the no-argument constructor.
     */
    private int mileageLimit;

    public DriverIndicationV2() {
    }

    public DriverIndicationV2(DriverIndicationV2 referData) {
        super(referData);
        this.mileageLimit = referData.mileageLimit;
    }

    public DriverIndicationV2(Parcel in) {
        super(in);
        // Read after the parent's fields, in the same order that writeToParcel writes them;
        // reversing either side would misread the parcel.
        this.mileageLimit = in.readInt();
    }

    public int getMileageLimit() {
        return mileageLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mileageLimit);
    }

    @Override
    public boolean equals(Object o) {
        // The && runs the cast only after the parent's equals has returned true.
        return super.equals(o) && mileageLimit == ((DriverIndicationV2) o).mileageLimit;
    }

    @Override
    public int hashCode() {
        // Combines the parent's hash with the limit, so two equal indications also hash equally.
        return Objects.hash(super.hashCode(), mileageLimit);
    }

    public static final Creator<DriverIndicationV2> CREATOR = new Creator<DriverIndicationV2>() {
        @Override
        public DriverIndicationV2 createFromParcel(Parcel in) {
            return new DriverIndicationV2(in);
        }

        @Override
        public DriverIndicationV2[] newArray(int size) {
            return new DriverIndicationV2[size];
        }
    };
}
