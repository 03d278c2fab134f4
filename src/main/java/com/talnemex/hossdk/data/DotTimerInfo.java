/*
 * Mutable holder for a named timer, with an available time, start and pause millisecond values and
 * an exception-used flag, all set and read through plain accessors. It extends Version, so its
 * version field is fixed at construction to the class depth below Version, which is 1 for a direct
 * DotTimerInfo instance. equals and hashCode cover the five own fields but not version.
 */
package com.talnemex.hossdk.data;

import java.util.Objects;

public class DotTimerInfo extends Version {
    private String name;
    private long availableTime;
    private long startMillis;
    private long pauseMillis;
    private boolean isExceptionUsed;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps subclass instances unequal to a
        // DotTimerInfo, so equality stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        DotTimerInfo that = (DotTimerInfo) o;
        return availableTime == that.availableTime && startMillis == that.startMillis
                && pauseMillis == that.pauseMillis && isExceptionUsed == that.isExceptionUsed
                && Objects.equals(name, that.name);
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
        return Objects.hash(name, availableTime, startMillis, pauseMillis, isExceptionUsed);
    }

    public boolean isExceptionUsed() {
        return isExceptionUsed;
    }

    public void setAvailableTime(long availableTime) {
        this.availableTime = availableTime;
    }

    public void setExceptionUsed(boolean exceptionUsed) {
        isExceptionUsed = exceptionUsed;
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
}
