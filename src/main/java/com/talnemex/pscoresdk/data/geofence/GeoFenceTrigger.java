/*
 * Names the two geofence events, entry and exit, each tied to a lowercase string name. Parceling
 * writes only that string, and unparceling maps it back through getValueBy, so a name that is not
 * recognized comes back as null instead of a constant.
 */
package com.talnemex.pscoresdk.data.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum GeoFenceTrigger implements Parcelable {
    ENTRY("entry"),
    EXIT("exit");

    /**
     * The lowercase name is distinct from Enum.name(), which would give ENTRY or EXIT.
     */
    private final String name;

    GeoFenceTrigger(String name) {
        this.name = name;
    }

    /**
     * Case-sensitive linear lookup: "entry" gives ENTRY, while "ENTRY", an unknown string or null
     * gives null.
     */
    @Nullable
    public static GeoFenceTrigger getValueBy(@NonNull String name) {
        // Iterate through all elements of `values()` array.
        for (GeoFenceTrigger component : values()) {
            if (component.getName().equals(name)) return component;
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getName() {
        return name;
    }

    //----------------------------------------------------------------------------------------------
    //                                      Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written, so a round trip depends on getValueBy finding it again.
        dest.writeString(getName());
    }

    public static final Parcelable.Creator<GeoFenceTrigger> CREATOR = new Parcelable.Creator<GeoFenceTrigger>() {
        @Override
        public GeoFenceTrigger createFromParcel(Parcel in) {
            return GeoFenceTrigger.getValueBy(
                    in.readString()
            );
        }

        @Override
        public GeoFenceTrigger[] newArray(int size) {
            return new GeoFenceTrigger[size];
        }
    };

    //----------------------------------------------------------------------------------------------
}
