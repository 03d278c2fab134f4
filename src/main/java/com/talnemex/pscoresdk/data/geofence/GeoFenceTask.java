/*
 * Bundles a Geography area with the trigger that fires it and a delay, falling back to ENTRY and
 * DEFAULT_GEO_FENCE_DELAY when only the area is given. Setters return the task so calls can be
 * chained. Parceling writes the concrete Geography class name before the area itself, so the
 * reader can load that class before unparceling the area. The trigger and the delay follow, and
 * the private parcel constructor reads everything back in that same order.
 */
package com.talnemex.pscoresdk.data.geofence;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

public class GeoFenceTask implements Parcelable {
    private static final String TAG = "GeoFenceTask";

    /**
     * Value given to delay when the caller does not supply one.
     */
    public static final long DEFAULT_GEO_FENCE_DELAY = 10;

    private Geography geography;
    /**
     * These initial values only survive the one-argument constructor; the three-argument
     * constructor overwrites both, even with null.
     */
    private GeoFenceTrigger geoFenceTrigger = GeoFenceTrigger.ENTRY;
    private long delay = DEFAULT_GEO_FENCE_DELAY;

    public GeoFenceTask(Geography geography) {
        this.geography = geography;
    }

    public GeoFenceTask(
            Geography geography,
            GeoFenceTrigger geoFenceTrigger,
            long delay
    ) {
        this.geography = geography;
        this.geoFenceTrigger = geoFenceTrigger;
        this.delay = delay;
    }

    private GeoFenceTask(@NonNull Parcel in) {
        // The class name written first lets readParcelable use that class's loader, so a GeoCircle
        // or GeoPolygon comes back as its own type.
        String className = in.readString();

        try {
            this.geography = in.readParcelable(Class.forName(className).getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "GeoFenceTask: failed to read the parcelable.", e);
        }

        // Goes through GeoFenceTrigger.CREATOR, which yields null for a name it does not
        // recognize.
        this.geoFenceTrigger = in.readParcelable(GeoFenceTrigger.class.getClassLoader());
        this.delay = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoFenceTask that = (GeoFenceTask) o;

        if (delay != that.delay) return false;
        // Null-safe comparison: two tasks that both have a null geography count as equal here.
        if (geography != null ? !geography.equals(that.geography) : that.geography != null)
            return false;
        // Enum constants are singletons, so an identity comparison is enough and also handles
        // null.
        return geoFenceTrigger == that.geoFenceTrigger;
    }

    public long getDelay() {
        return this.delay;
    }

    public GeoFenceTrigger getGeoFenceTrigger() {
        return geoFenceTrigger;
    }

    public Geography getGeography() {
        return this.geography;
    }

    @Override
    public int hashCode() {
        int result = geography != null ? geography.hashCode() : 0;
        result = 31 * result + (geoFenceTrigger != null ? geoFenceTrigger.hashCode() : 0);
        result = 31 * result + (int) (delay ^ (delay >>> 32));
        return result;
    }

    public GeoFenceTask setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public GeoFenceTask setGeoFenceTrigger(GeoFenceTrigger geoFenceTrigger) {
        this.geoFenceTrigger = geoFenceTrigger;
        return this;
    }

    public GeoFenceTask setGeography(Geography geography) {
        this.geography = geography;
        return this;
    }

    //----------------------------------------------------------------------------------------------
    //                                      Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling getClass requires geography to be non-null whenever the task is parceled.
        dest.writeString(geography.getClass().getName());
        dest.writeParcelable(this.geography, flags);
        dest.writeParcelable(geoFenceTrigger, flags);
        dest.writeLong(delay);
    }

    public static final Parcelable.Creator<GeoFenceTask> CREATOR = new Parcelable.Creator<GeoFenceTask>() {
        @Override
        public GeoFenceTask createFromParcel(Parcel in) {
            return new GeoFenceTask(in);
        }

        @Override
        public GeoFenceTask[] newArray(int size) {
            return new GeoFenceTask[size];
        }
    };

    //----------------------------------------------------------------------------------------------
}
