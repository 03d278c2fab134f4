/*
 * Parcelable holder for a timer's visibility flag, an array of longs, a status string and a
 * duration, marked deprecated. Values are set through the full constructor or the setters. They
 * travel between processes through writeToParcel and the Parcel constructor, which must handle the
 * fields in one fixed order. equals and hashCode compare the array by its contents.
 */
package com.talnemex.hossdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
public class TimerData implements Parcelable {
    public static final Parcelable.Creator<TimerData> CREATOR = new Creator<TimerData>() {
        @Override
        public TimerData createFromParcel(Parcel in) {
            return new TimerData(in);
        }

        @Override
        public TimerData[] newArray(int size) {
            return new TimerData[size];
        }
    };
    private boolean isTimerVisible;
    /**
     * The constructor and the setter store the given array reference, and the getter returns that
     * same reference, so a change made by either side shows through to the other.
     */
    private long[] timerArcData;
    private String timerStatus;
    private long duration;

    public TimerData() {
    }

    public TimerData(boolean isTimerVisible, long[] timerArcData, String timerStatus, long duration) {
        this.isTimerVisible = isTimerVisible;
        this.timerArcData = timerArcData;
        this.timerStatus = timerStatus;
        this.duration = duration;
    }

    public TimerData(Parcel in) {
        // Reads mirror writeToParcel exactly: a byte for the flag, then the long array, the string
        // and the long; a null array written there comes back as null.
        isTimerVisible = in.readByte() != 0;
        timerArcData = in.createLongArray();
        timerStatus = in.readString();
        duration = in.readLong();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimerData timerData = (TimerData) o;

        if (isTimerVisible != timerData.isTimerVisible) return false;
        if (duration != timerData.duration) return false;
        // Arrays.equals compares elements, so two instances holding equal but distinct arrays are
        // equal, whereas plain equals would compare references.
        if (!Arrays.equals(timerArcData, timerData.timerArcData))
            return false;
        return timerStatus != null ? timerStatus.equals(timerData.timerStatus) : timerData.timerStatus == null;

    }

    @Override
    public int hashCode() {
        int result = (isTimerVisible ? 1 : 0);
        result = 31 * result + Arrays.hashCode(timerArcData);
        result = 31 * result + (timerStatus != null ? timerStatus.hashCode() : 0);
        // Folds the 64-bit duration into 32 bits by XOR of its halves: 2^32 + 5 gives (2^32 + 5) ^
        // 1 = 2^32 + 4, which the int cast truncates to 4.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isTimerVisible ? 1 : 0));
        parcel.writeLongArray(timerArcData);
        parcel.writeString(timerStatus);
        parcel.writeLong(duration);
    }

    public long getDuration() {
        return duration;
    }

    public long[] getTimerArcData() {
        return timerArcData;
    }

    public String getTimerStatus() {
        return timerStatus;
    }

    public boolean isTimerVisible() {
        return isTimerVisible;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimerArcData(long[] timerArcData) {
        this.timerArcData = timerArcData;
    }

    public void setTimerStatus(String timerStatus) {
        this.timerStatus = timerStatus;
    }

    public void setTimerVisible(boolean timerVisible) {
        isTimerVisible = timerVisible;
    }
}
