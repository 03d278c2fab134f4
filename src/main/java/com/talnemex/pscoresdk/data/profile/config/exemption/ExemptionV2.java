/*
 * Adds a second flag to Exemption for taking the two-hour extension manually. Its copy, parcel,
 * equality and hash paths each run the Exemption step first and then handle the new flag. Its
 * parcel is therefore the Exemption byte followed by this one.
 */
package com.talnemex.pscoresdk.data.profile.config.exemption;

import android.os.Parcel;

import java.util.Objects;

/**
 * The driver exemption, second version: adds whether the two-hour extension may be taken manually.
 */
public class ExemptionV2 extends Exemption {
    private boolean is2HrExtensionManualAvailable;

    public ExemptionV2() {
    }

    public ExemptionV2(ExemptionV2 referData) {
        super(referData);
        this.is2HrExtensionManualAvailable = referData.is2HrExtensionManualAvailable;
    }

    public ExemptionV2(Parcel in) {
        super(in);
        // Read after super(in) has consumed the first byte. Swapping the order would swap the two
        // flags.
        this.is2HrExtensionManualAvailable = in.readByte() != 0;
    }

    public boolean is2HrExtensionManualAvailable() {
        return is2HrExtensionManualAvailable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(is2HrExtensionManualAvailable ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        // Exemption.equals has already checked that o is the same class, so the cast cannot fail
        // when it is reached. A null or different-class o stops at super.equals.
        return super.equals(o) && is2HrExtensionManualAvailable == ((ExemptionV2) o).is2HrExtensionManualAvailable;
    }

    @Override
    public int hashCode() {
        // Example: base flag true and manual flag false gives 31 * (31 + 1) + 1237 = 2229.
        return Objects.hash(super.hashCode(), is2HrExtensionManualAvailable);
    }

    public static final Creator<ExemptionV2> CREATOR = new Creator<ExemptionV2>() {
        @Override
        public ExemptionV2 createFromParcel(Parcel in) {
            return new ExemptionV2(in);
        }

        @Override
        public ExemptionV2[] newArray(int size) {
            return new ExemptionV2[size];
        }
    };
}
