/*
 * Pairs an event name with a long timestamp that Gson turns into JSON and Android can write to a
 * Parcel. CriticalEvent extends it and reuses its equality, hashing and parcel layout.
 */
package com.talnemex.pscoresdk.data.engine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BasicEvent implements Parcelable {

    @SerializedName("event")
    public String event;
    @SerializedName("timestamp")
    public long timestamp;

    public BasicEvent(String event, long timestamp) {
        this.event = event;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BasicEvent)) return false;

        BasicEvent that = (BasicEvent) o;

        if (timestamp != that.timestamp) return false;
        return event != null ? event.equals(that.event) : that.event == null;
    }

    @Override
    public int hashCode() {
        int result = event != null ? event.hashCode() : 0;
        // Folds the 64-bit timestamp into 32 bits: for timestamp 4294967296 the shift gives 1, the
        // XOR gives 0x100000001, and the int cast keeps 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the string and then the long in this order, and subclasses
        // append their own fields after these two.
        dest.writeString(this.event);
        dest.writeLong(this.timestamp);
    }


    public BasicEvent(Parcel in) {
        this.event = in.readString();
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<BasicEvent> CREATOR = new Parcelable.Creator<BasicEvent>() {
        @Override
        public BasicEvent createFromParcel(Parcel source) {
            return new BasicEvent(source);
        }

        @Override
        public BasicEvent[] newArray(int size) {
            return new BasicEvent[size];
        }
    };
}
