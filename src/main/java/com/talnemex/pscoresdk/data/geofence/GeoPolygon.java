/*
 * Describes an area as an ordered list of vertex points, built up one vertex at a time through
 * chained addPoint calls that skip points already present. Equality and hashing come straight from
 * the vertex list, so vertex order matters. Parceling writes the vertex count and then each
 * latitude and longitude pair, and the parcel constructor rebuilds a fresh GeoPoint from each
 * pair.
 */
package com.talnemex.pscoresdk.data.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GeoPolygon extends Geography {
    /**
     * Holds the vertices in insertion order; because the field is final, clear empties this list
     * rather than replacing it.
     */
    private final List<GeoPoint> geoPoints = new ArrayList<>();

    @SuppressWarnings("EmptyMethod")
    public GeoPolygon() {

    }

    private GeoPolygon(@NonNull Parcel in) {
        // The count written first tells the loop how many latitude and longitude pairs follow.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            double latitude = in.readDouble(), longitude = in.readDouble();

            this.geoPoints.add(
                    new GeoPoint(latitude, longitude)
            );
        }
    }

    public GeoPolygon addPoint(double latitude, double longitude) {
        return addPoint(new GeoPoint(latitude, longitude));
    }

    public GeoPolygon addPoint(GeoPoint geoPoint) {
        // Duplicates are detected with GeoPoint.equals, so adding the same coordinates twice keeps
        // one vertex, and the cost of each add grows with the list length.
        if (!this.geoPoints.contains(geoPoint)) {
            this.geoPoints.add(geoPoint);
        }

        return this;
    }

    public void clear() {
        this.geoPoints.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoPolygon that = (GeoPolygon) o;

        // List equality is order-sensitive: vertices A,B,C do not equal C,B,A even though they
        // trace the same outline.
        return geoPoints.equals(that.geoPoints);
    }

    public List<GeoPoint> getGeoPoints() {
        // Returns the backing list itself, not a copy, so changes made through it bypass the
        // duplicate check in addPoint.
        return this.geoPoints;
    }

    @Override
    public int hashCode() {
        return geoPoints.hashCode();
    }

    //----------------------------------------------------------------------------------------------
    //                                      region Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only each vertex's latitude and longitude are written, so every vertex comes back as a
        // plain GeoPoint.
        dest.writeInt(geoPoints.size());

        for (GeoPoint geoPoint : geoPoints) {
            dest.writeDouble(geoPoint.getLatitude());
            dest.writeDouble(geoPoint.getLongitude());
        }
    }

    public static final Parcelable.Creator<GeoPolygon> CREATOR = new Parcelable.Creator<GeoPolygon>() {
        @Override
        public GeoPolygon createFromParcel(Parcel in) {
            return new GeoPolygon(in);
        }

        @Override
        public GeoPolygon[] newArray(int size) {
            return new GeoPolygon[size];
        }
    };

    //----------------------------------------------------------------------------------------------
}
