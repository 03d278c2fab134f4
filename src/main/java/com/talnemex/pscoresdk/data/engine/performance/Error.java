/*
 * Final-field record of a duration, start and end strings, an active flag and a type, with version
 * fixed at 1. equals, hashCode and toString cover every field except version.
 */
package com.talnemex.pscoresdk.data.engine.performance;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Inside this package the simple name Error resolves to this class, not java.lang.Error.
 */
public class Error {
    public final int version;

    public final double duration;
    public final String start;
    public final String end;
    public final boolean active;
    public final String type;

    public Error(double duration, String start, String end, boolean active, String type) {
        this.version = 1;
        this.duration = duration;
        this.start = start;
        this.end = end;
        this.active = active;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Error)) return false;
        Error error = (Error) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This stays
        // consistent with the Double hash that Objects.hash uses.
        return Double.compare(error.duration, duration) == 0 && Objects.equals(start, error.start) && Objects.equals(end, error.end) && active == error.active && Objects.equals(type, error.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(duration, start, end, active, type);
    }

    @NonNull
    @Override
    public String toString() {
        return "Error{" +
                "duration=" + duration +
                ", start=" + start +
                ", end=" + end +
                ", active=" + active +
                ", type='" + type + '\'' +
                '}';
    }
}
