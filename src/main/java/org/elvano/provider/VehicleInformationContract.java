/*
 * Holds a Parcelable record of two strings and a boolean. writeToParcel and CREATOR must keep the
 * same order a, b, c, or reading back mixes up the fields.
 */
package org.elvano.provider;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleInformationContract {

    public static class VehicleInformation implements Parcelable {
        public String a;
        public String b;
        public boolean c;

        public static final Creator<VehicleInformation> CREATOR = new Creator<VehicleInformation>() {
            @Override
            public final VehicleInformation createFromParcel(Parcel in) {
                VehicleInformation vehicleInformation = new VehicleInformation();
                vehicleInformation.a = in.readString();
                vehicleInformation.b = in.readString();
                // c is written as a boxed Boolean through writeValue, so it is read back with
                // readValue and unboxed.
                vehicleInformation.c = (Boolean) in.readValue(Boolean.class.getClassLoader());
                return vehicleInformation;
            }

            @Override
            public final VehicleInformation[] newArray(int size) {
                // Returns an array of nulls of the requested length, as Parcelable.Creator
                // expects.
                return (new VehicleInformation[size]);
            }

        };

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(a);
            dest.writeString(b);
            dest.writeValue(c);
        }
    }
}
