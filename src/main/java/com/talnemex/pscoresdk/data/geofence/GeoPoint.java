/*
 * Holds a mutable latitude and longitude pair that can be sent through an Android Parcel and
 * compared by exact coordinate value. The parcel constructor and writeToParcel must keep the same
 * order, latitude then longitude, and CREATOR rebuilds instances through the parcel constructor.
 */
package com.talnemex.pscoresdk.data.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A point given by its latitude and longitude.
 */
public class GeoPoint extends Geography {
    private double latitude;
    private double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the two doubles in the order writeToParcel wrote them; swapping them would exchange
     * latitude and longitude.
     */
    protected GeoPoint(@NonNull Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means an instance of a subclass never equals a plain GeoPoint,
        // even with the same coordinates.
        if (o == null || getClass() != o.getClass()) return false;
        GeoPoint that = (GeoPoint) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit patterns hashed below.
        return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit pattern to 32 bits by XOR of its two halves; 0.0 has all bits zero, so
        // (0.0, 0.0) hashes to 0.
        long temp = Double.doubleToLongBits(latitude);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        return 31 * result + (int) (temp ^ (temp >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
}
