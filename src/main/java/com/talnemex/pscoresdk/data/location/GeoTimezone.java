/*
 * Pairs a geographic point with a timezone identifier and is itself a GeoPoint, so it can be
 * passed wherever a point is expected and sent through Android's Parcelable mechanism. The Parcel
 * constructor, which CREATOR calls, reads the superclass fields first and then the timezone id,
 * matching the order writeToParcel writes them.
 */
package com.talnemex.pscoresdk.data.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.data.geofence.GeoPoint;

import java.util.Objects;

public class GeoTimezone extends GeoPoint  {

    private String timezoneId;

    public GeoTimezone(double latitude, double longitude, String timezoneId) {
        super(latitude, longitude);
        this.timezoneId = timezoneId;
    }

    /**
     * Returns this same object rather than a separate GeoPoint, so later changes to it are seen
     * through the returned reference.
     */
    public GeoPoint getLocation() {
        return this;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass fields must be written first because the Parcel constructor reads them in
        // that same order before the id; swapping either side corrupts the read.
        super.writeToParcel(out, flags);
        out.writeString(this.timezoneId);
    }

    public GeoTimezone(@NonNull Parcel in) {
        super(in);
        this.timezoneId = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is used instead of instanceof, so a GeoTimezone never equals a
        // plain GeoPoint, even at the same coordinates.
        if (o == null || (this.getClass() != o.getClass())) return false;
        if (!super.equals(o)) return false;
        GeoTimezone that = (GeoTimezone) o;
        return Objects.equals(this.timezoneId, that.timezoneId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), timezoneId);
    }

    /**
     * The id takes part in equals and hashCode, so don't change it while the instance is a key in
     * a hash-based collection.
     */
    public void setTimezoneId(@NonNull String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public static final Parcelable.Creator<GeoTimezone> CREATOR = new Parcelable.Creator<GeoTimezone>() {
        @Override
        public GeoTimezone createFromParcel(Parcel source) {
            return new GeoTimezone(source);
        }

        @Override
        public GeoTimezone[] newArray(int size) {
            return new GeoTimezone[size];
        }
    };
}
