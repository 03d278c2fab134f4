/*
 * Extends DriverIndicationV2 with the UPS exemption flag. The flag is appended after every
 * inherited field in the parcel and combined with the inherited equality and hash. A V3 parcel
 * therefore reads as the base fields, then the V2 mileage int, then this flag byte.
 */
package com.talnemex.pscoresdk.data.profile.config.indication;

import android.os.Parcel;

import java.util.Objects;

/**
 * Driver indication, third version: adds the UPS exemption flag.
 */
public class DriverIndicationV3 extends DriverIndicationV2 {
    private boolean upsExemption;

    public DriverIndicationV3() {
    }

    public DriverIndicationV3(DriverIndicationV3 referData) {
        super(referData);
        this.upsExemption = referData.upsExemption;
    }

    public DriverIndicationV3(Parcel in) {
        super(in);
        // Must come after super(in) has read the mileage int. Any nonzero byte reads as true.
        this.upsExemption = in.readByte() != 0;
    }

    public boolean getUpsExemption() {
        return upsExemption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(upsExemption ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        // Relies on the short-circuit && so the cast to DriverIndicationV3 happens only after the
        // inherited checks pass.
        return super.equals(o) && upsExemption == ((DriverIndicationV3) o).upsExemption;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), upsExemption);
    }

    public static final Creator<DriverIndicationV3> CREATOR = new Creator<DriverIndicationV3>() {
        @Override
        public DriverIndicationV3 createFromParcel(Parcel in) {
            return new DriverIndicationV3(in);
        }

        @Override
        public DriverIndicationV3[] newArray(int size) {
            return new DriverIndicationV3[size];
        }
    };
}
