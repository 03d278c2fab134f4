/*
 * Parcelable holder for a named timer with an available time and start and pause millisecond
 * values, the same four fields that DotTimerInfo carries apart from its exception flag. Instances
 * are filled through setters and sent across processes by writeToParcel. CREATOR then rebuilds
 * them through the private Parcel constructor.
 */
package com.talnemex.hossdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TimerDataV2 implements Parcelable {
    public static final Creator<TimerDataV2> CREATOR = new Creator<TimerDataV2>() {
        @Override
        public TimerDataV2 createFromParcel(Parcel parcel) {
            return new TimerDataV2(parcel);
        }

        @Override
        public TimerDataV2[] newArray(int size) {
            return new TimerDataV2[size];
        }
    };
    private String name;
    private long availableTime;
    private long startMillis;
    private long pauseMillis;

    public TimerDataV2() {
    }

    /**
     * Private, so parcels are read only through CREATOR. The read order of name, availableTime,
     * startMillis and pauseMillis must match writeToParcel, since a Parcel carries no field names.
     */
    private TimerDataV2(Parcel parcel) {
        name = parcel.readString();
        availableTime = parcel.readLong();
        startMillis = parcel.readLong();
        pauseMillis = parcel.readLong();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps equality symmetric, and Objects.equals treats two null
        // names as equal.
        if (o == null || getClass() != o.getClass()) return false;
        TimerDataV2 that = (TimerDataV2) o;
        return availableTime == that.availableTime && startMillis == that.startMillis
                && pauseMillis == that.pauseMillis && Objects.equals(name, that.name);
    }

    public long getAvailableTime() {
        return availableTime;
    }

    public String getName() {
        return name;
    }

    public long getPauseMillis() {
        return pauseMillis;
    }

    public long getStartMillis() {
        return startMillis;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal instances give equal hashes.
        return Objects.hash(name, availableTime, startMillis, pauseMillis);
    }

    public void setAvailableTime(long availableTime) {
        this.availableTime = availableTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPauseMillis(long pauseMillis) {
        this.pauseMillis = pauseMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeLong(availableTime);
        parcel.writeLong(startMillis);
        parcel.writeLong(pauseMillis);
    }
}
