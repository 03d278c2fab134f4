/*
 * Final-field value holding a timestamp and a type string, with version fixed at 1 by the
 * constructor.
 */
package com.talnemex.pscoresdk.data.engine.performance;

import androidx.annotation.NonNull;

import java.util.Objects;

public class Alert {
    public final int version;

    public final long timestamp;
    public final String type;


    public Alert(long timestamp, String type) {
        this.version = 1;
        this.timestamp = timestamp;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Alert)) return false;
        Alert alert = (Alert) o;
        // version is left out here, and also in hashCode and toString.
        return timestamp == alert.timestamp && Objects.equals(type, alert.type);
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31*(31+hash(timestamp))+hash(type), so timestamp 1 with type null
        // yields 31*32 = 992.
        return Objects.hash(timestamp, type);
    }

    @NonNull
    @Override
    public String toString() {
        return "Alert{" +
                "timestamp=" + timestamp +
                ", type='" + type + '\'' +
                '}';
    }
}
