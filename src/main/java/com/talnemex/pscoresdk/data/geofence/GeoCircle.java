/*
 * Describes a circular area as a center inherited from GeoPoint plus a radius, so the circle is
 * itself a point and a Geography. Equality, hashing and parceling each handle the GeoPoint part
 * first and then the radius, and the parcel constructor must read in the same order that
 * writeToParcel writes.
 */
package com.talnemex.pscoresdk.data.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class GeoCircle extends GeoPoint {
    private double radius;

    public GeoCircle(
            double latitude,
            double longitude,
            double radius
    ) {
        super(latitude, longitude);

        this.radius = radius;
    }

    /**
     * super(in) consumes the inherited point's fields before the radius is read; reading in any
     * other order than writeToParcel would assign values to the wrong fields.
     */
    private GeoCircle(@NonNull Parcel in) {
        super(in);

        this.radius = in.readDouble();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a GeoCircle only ever equals another
        // GeoCircle.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GeoCircle geoCircle = (GeoCircle) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the bit-based hashCode.
        return Double.compare(geoCircle.radius, radius) == 0;
    }

    public Geography getCenter() {
        // Hands back the circle itself rather than a separate point, so the result shares state
        // with this object and reflects later setCenter calls.
        return this;
    }

    public double getRadius() {
        return radius;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        final long temp = Double.doubleToLongBits(radius);
        // Folds the 64-bit radius into an int by XOR-ing its high and low halves, then mixes it in
        // with the usual 31 multiplier.
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    /**
     * Moves the circle by rewriting the inherited coordinates; the radius is left unchanged.
     */
    public void setCenter(double latitude, double longitude) {
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    //----------------------------------------------------------------------------------------------
    //                                      region Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeDouble(radius);
    }

    public static final Parcelable.Creator<GeoCircle> CREATOR = new Parcelable.Creator<GeoCircle>() {
        @Override
        public GeoCircle createFromParcel(Parcel in) {
            return new GeoCircle(in);
        }

        @Override
        public GeoCircle[] newArray(int size) {
            return new GeoCircle[size];
        }
    };

    //----------------------------------------------------------------------------------------------
}
