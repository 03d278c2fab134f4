/*
 * Holds one flag about the two-hour extension and moves it between processes as an Android
 * Parcelable. Copying, equality and hashing are built on that flag alone. The parcel layout is a
 * single byte, 1 for true and 0 for false, and subclasses append their own fields after it.
 */
package com.talnemex.pscoresdk.data.profile.config.exemption;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The driver exemption: whether the two-hour extension is available.
 */
public class Exemption implements Parcelable {
    private boolean is2HrExtensionAvailable;

    public Exemption() {
    }

    public Exemption(Exemption referData) {
        this.is2HrExtensionAvailable = referData.is2HrExtensionAvailable;
    }

    public Exemption(Parcel in) {
        // Any nonzero byte reads as true, not only the 1 that writeToParcel writes.
        this.is2HrExtensionAvailable = in.readByte() != 0;
    }

    public boolean isIs2HrExtensionAvailable() {
        return is2HrExtensionAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(is2HrExtensionAvailable ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The class check keeps an Exemption from equaling an ExemptionV2 with the same flag. It
        // also lets subclasses cast safely after calling this method.
        return is2HrExtensionAvailable == ((Exemption) o).is2HrExtensionAvailable;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: true hashes to 1 and false to 0.
        return is2HrExtensionAvailable ? 1 : 0;
    }

    public static final Creator<Exemption> CREATOR = new Creator<Exemption>() {
        @Override
        public Exemption createFromParcel(Parcel in) {
            return new Exemption(in);
        }

        @Override
        public Exemption[] newArray(int size) {
            return new Exemption[size];
        }
    };
}
