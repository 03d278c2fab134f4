/*
 * Adds a type string to BasicEvent. Equality, hashing and parceling each run the parent's logic
 * first and then handle type, so the parcel holds event, timestamp and type in that order.
 */
package com.talnemex.pscoresdk.data.engine.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CriticalEvent extends BasicEvent {
    @SerializedName("type")
    public String type;

    public CriticalEvent(String event, long timestamp, String type) {
        super(event, timestamp);
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CriticalEvent)) return false;
        // Delegates to BasicEvent.equals to compare event and timestamp before type is checked.
        if (!super.equals(o)) return false;

        CriticalEvent that = (CriticalEvent) o;

        return type != null ? type.equals(that.type) : that.type == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
    }

    /**
     * super(in) must run first so that event and timestamp are read before type, matching the
     * order in writeToParcel.
     */
    public CriticalEvent(Parcel in) {
        super(in);
        this.type = in.readString();
    }

    /**
     * Android looks up the static CREATOR of the concrete class. This field hides BasicEvent's, so
     * unparceling builds a CriticalEvent.
     */
    public static final Parcelable.Creator<CriticalEvent> CREATOR = new Parcelable.Creator<CriticalEvent>() {
        @Override
        public CriticalEvent createFromParcel(Parcel source) {
            return new CriticalEvent(source);
        }

        @Override
        public CriticalEvent[] newArray(int size) {
            return new CriticalEvent[size];
        }
    };
}
