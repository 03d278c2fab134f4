/*
 * Final-field event record joining an event name, timestamp and type with a list of Alert values
 * and one Payload, with version fixed at 1. Equality and hashing cascade into Alert and Payload,
 * and version is left out at every level.
 */
package com.talnemex.pscoresdk.data.engine.performance;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class PerformanceEventData {
    public final int version;

    public final String event;
    public final long timestamp;
    public final String type;
    public final List<Alert> alert;

    public final Payload payload;

    public PerformanceEventData(String event, long timestamp, String type, List<Alert> alert, Payload payload) {
        this.version = 1;
        this.event = event;
        this.timestamp = timestamp;
        this.type = type;
        this.alert = alert;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PerformanceEventData)) return false;
        PerformanceEventData that = (PerformanceEventData) o;
        // The alert lists match only when they hold equal Alerts in the same order. A null alert
        // or payload equals only another null.
        return timestamp == that.timestamp && Objects.equals(event, that.event) && Objects.equals(type, that.type) && Objects.equals(alert, that.alert) && Objects.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(event, timestamp, type, alert, payload);
    }

    @NonNull
    @Override
    public String toString() {
        // Ends with Object.toString, which is the class name, '@' and the hex form of the
        // overridden hashCode, so equal objects print the same suffix.
        return "PerformanceEventData{" +
                "type='" + type + '\'' +
                ", alert=" + alert +
                ", payload=" + payload +
                ", event='" + event + '\'' +
                ", timestamp=" + timestamp +
                "} " + super.toString();
    }
}
