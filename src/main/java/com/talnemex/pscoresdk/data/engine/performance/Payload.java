/*
 * Final-field snapshot of 39 values plus a version fixed at 1. They are time and fuel totals as
 * doubles, counts as ints, datetime and source strings, a list of Error records, a nested Meta and
 * a nested list of doubles. equals and hashCode cover all 39 values but not version. They reach
 * into Meta, Error and the lists through those types' own equals and hashCode.
 * PerformanceEventData holds one Payload, so its equality depends on this one.
 */
package com.talnemex.pscoresdk.data.engine.performance;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class Payload {
    /**
     * Always 1, because the only constructor sets it, and it is not part of equals, hashCode or
     * toString.
     */
    public final int version;

    public final double avg_engine_load;
    public final double coast_out_gear_time;
    public final double cruise_control_time;
    public final double distance_drive;
    public final double drive_time;
    public final double engine_time;
    /**
     * Element equality comes from Error.equals, so two payloads match only when their lists hold
     * equal Error values in the same order. A null list equals only another null list.
     */
    public final List<Error> errors;
    public final int excessive_overspeed_count;
    public final double excessive_overspeed_time;
    public final int excessive_rpm_count;
    public final double excessive_rpm_time;
    public final String extract_begin_datetime;
    public final String extract_end_datetime;
    public final String gear_data_source;
    public final double intertrip_idle_time;
    /**
     * Compared with Meta.equals and hashed with Meta.hashCode, so every Meta field except its
     * version takes part in Payload equality.
     */
    public final Meta meta;
    public final double moving_fuel_used;
    public final double moving_time;
    public final int over_rpm_count;
    public final double over_rpm_max_duration;
    public final double over_rpm_max_value;
    public final double over_rpm_time;
    public final int over_speed_count;
    public final double over_speed_max_duration;
    public final double over_speed_time;
    public final double pto_fuel_used;
    public final double pto_time;
    public final int short_idle_count;
    public final double short_idle_fuel_used;
    public final double short_idle_time;
    /**
     * Each row is a list of boxed Double. List.equals compares rows in order and each element with
     * Double.equals, which, like Double.compare, treats NaN as equal to NaN. Rows may differ in
     * length, and nothing here checks the shape.
     */
    public final List<List<Double>> speed_rpm_matrix;
    public final int stop_idle_count;
    public final double stop_idle_fuel_used;
    public final double stop_idle_time;
    public final int stop_idle_warning_count;
    public final double top_gear_time;
    public final double total_fuel_used;
    public final double total_idle_fuel_used;
    public final double total_idle_time;


    /**
     * All 39 values are positional and many neighbours are doubles. Swapping two of them, such as
     * moving_fuel_used and moving_time, compiles and stores the wrong values without any error.
     */
    public Payload(double avg_engine_load, double coast_out_gear_time, double cruise_control_time, double distance_drive, double drive_time, double engine_time, List<Error> errors, int excessive_overspeed_count, double excessive_overspeed_time, int excessive_rpm_count, double excessive_rpm_time, String extract_begin_datetime, String extract_end_datetime, String gear_data_source, double intertrip_idle_time, Meta meta, double moving_fuel_used, double moving_time, int over_rpm_count, double over_rpm_max_duration, double over_rpm_max_value, double over_rpm_time, int over_speed_count, double over_speed_max_duration, double over_speed_time, double pto_fuel_used, double pto_time, int short_idle_count, double short_idle_fuel_used, double short_idle_time, List<List<Double>> speed_rpm_matrix, int stop_idle_count, double stop_idle_fuel_used, double stop_idle_time, int stop_idle_warning_count, double top_gear_time, double total_fuel_used, double total_idle_fuel_used, double total_idle_time) {
        this.version = 1;
        this.avg_engine_load = avg_engine_load;
        this.coast_out_gear_time = coast_out_gear_time;
        this.cruise_control_time = cruise_control_time;
        this.distance_drive = distance_drive;
        this.drive_time = drive_time;
        this.engine_time = engine_time;
        // The list reference is stored as given. Later changes to the caller's list show up in
        // this Payload and change what equals and hashCode return.
        this.errors = errors;
        this.excessive_overspeed_count = excessive_overspeed_count;
        this.excessive_overspeed_time = excessive_overspeed_time;
        this.excessive_rpm_count = excessive_rpm_count;
        this.excessive_rpm_time = excessive_rpm_time;
        this.extract_begin_datetime = extract_begin_datetime;
        this.extract_end_datetime = extract_end_datetime;
        this.gear_data_source = gear_data_source;
        this.intertrip_idle_time = intertrip_idle_time;
        this.meta = meta;
        this.moving_fuel_used = moving_fuel_used;
        this.moving_time = moving_time;
        this.over_rpm_count = over_rpm_count;
        this.over_rpm_max_duration = over_rpm_max_duration;
        this.over_rpm_max_value = over_rpm_max_value;
        this.over_rpm_time = over_rpm_time;
        this.over_speed_count = over_speed_count;
        this.over_speed_max_duration = over_speed_max_duration;
        this.over_speed_time = over_speed_time;
        this.pto_fuel_used = pto_fuel_used;
        this.pto_time = pto_time;
        this.short_idle_count = short_idle_count;
        this.short_idle_fuel_used = short_idle_fuel_used;
        this.short_idle_time = short_idle_time;
        // Stored by reference like errors, and the inner row lists are shared as well.
        this.speed_rpm_matrix = speed_rpm_matrix;
        this.stop_idle_count = stop_idle_count;
        this.stop_idle_fuel_used = stop_idle_fuel_used;
        this.stop_idle_time = stop_idle_time;
        this.stop_idle_warning_count = stop_idle_warning_count;
        this.top_gear_time = top_gear_time;
        this.total_fuel_used = total_fuel_used;
        this.total_idle_fuel_used = total_idle_fuel_used;
        this.total_idle_time = total_idle_time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and a null o fails this test and returns false.
        if (!(o instanceof Payload)) return false;
        Payload payload = (Payload) o;
        // Checks the 33 primitive fields before the six object fields, so most mismatches are
        // found without calling Objects.equals. Double.compare makes NaN match NaN and 0.0 differ
        // from -0.0; for example, distance_drive 0.0 against -0.0 returns false.
        return Double.compare(payload.avg_engine_load, avg_engine_load) == 0 && Double.compare(payload.coast_out_gear_time, coast_out_gear_time) == 0 && Double.compare(payload.cruise_control_time, cruise_control_time) == 0 && Double.compare(payload.distance_drive, distance_drive) == 0 && Double.compare(payload.drive_time, drive_time) == 0 && Double.compare(payload.engine_time, engine_time) == 0 && excessive_overspeed_count == payload.excessive_overspeed_count && Double.compare(payload.excessive_overspeed_time, excessive_overspeed_time) == 0 && excessive_rpm_count == payload.excessive_rpm_count && Double.compare(payload.excessive_rpm_time, excessive_rpm_time) == 0 && Double.compare(payload.intertrip_idle_time, intertrip_idle_time) == 0 && Double.compare(payload.moving_fuel_used, moving_fuel_used) == 0 && Double.compare(payload.moving_time, moving_time) == 0 && over_rpm_count == payload.over_rpm_count && Double.compare(payload.over_rpm_max_duration, over_rpm_max_duration) == 0 && Double.compare(payload.over_rpm_max_value, over_rpm_max_value) == 0 && Double.compare(payload.over_rpm_time, over_rpm_time) == 0 && over_speed_count == payload.over_speed_count && Double.compare(payload.over_speed_max_duration, over_speed_max_duration) == 0 && Double.compare(payload.over_speed_time, over_speed_time) == 0 && Double.compare(payload.pto_fuel_used, pto_fuel_used) == 0 && Double.compare(payload.pto_time, pto_time) == 0 && short_idle_count == payload.short_idle_count && Double.compare(payload.short_idle_fuel_used, short_idle_fuel_used) == 0 && Double.compare(payload.short_idle_time, short_idle_time) == 0 && stop_idle_count == payload.stop_idle_count && Double.compare(payload.stop_idle_fuel_used, stop_idle_fuel_used) == 0 && Double.compare(payload.stop_idle_time, stop_idle_time) == 0 && stop_idle_warning_count == payload.stop_idle_warning_count && Double.compare(payload.top_gear_time, top_gear_time) == 0 && Double.compare(payload.total_fuel_used, total_fuel_used) == 0 && Double.compare(payload.total_idle_fuel_used, total_idle_fuel_used) == 0 && Double.compare(payload.total_idle_time, total_idle_time) == 0 && Objects.equals(errors, payload.errors) && Objects.equals(extract_begin_datetime, payload.extract_begin_datetime) && Objects.equals(extract_end_datetime, payload.extract_end_datetime) && Objects.equals(gear_data_source, payload.gear_data_source) && Objects.equals(meta, payload.meta) && Objects.equals(speed_rpm_matrix, payload.speed_rpm_matrix);
    }

    @Override
    public int hashCode() {
        // Objects.hash places the 39 values in an array, boxing each primitive, and folds them
        // with factor 31 in this order. A null errors, meta or speed_rpm_matrix contributes 0.
        // Double.hashCode agrees with the Double.compare checks in equals, so equal payloads hash
        // alike.
        return Objects.hash(avg_engine_load, coast_out_gear_time, cruise_control_time, distance_drive, drive_time, engine_time, errors, excessive_overspeed_count, excessive_overspeed_time, excessive_rpm_count, excessive_rpm_time, extract_begin_datetime, extract_end_datetime, gear_data_source, intertrip_idle_time, meta, moving_fuel_used, moving_time, over_rpm_count, over_rpm_max_duration, over_rpm_max_value, over_rpm_time, over_speed_count, over_speed_max_duration, over_speed_time, pto_fuel_used, pto_time, short_idle_count, short_idle_fuel_used, short_idle_time, speed_rpm_matrix, stop_idle_count, stop_idle_fuel_used, stop_idle_time, stop_idle_warning_count, top_gear_time, total_fuel_used, total_idle_fuel_used, total_idle_time);
    }

    @NonNull
    @Override
    public String toString() {
        // errors and meta are printed through their own toString methods, so an entry reads like
        // errors=[Error{duration=..., ...}]. A null list or meta prints as null.
        return "Payload{" +
                "avg_engine_load=" + avg_engine_load +
                ", coast_out_gear_time=" + coast_out_gear_time +
                ", cruise_control_time=" + cruise_control_time +
                ", distance_drive=" + distance_drive +
                ", drive_time=" + drive_time +
                ", engine_time=" + engine_time +
                ", errors=" + errors +
                ", excessive_overspeed_count=" + excessive_overspeed_count +
                ", excessive_overspeed_time=" + excessive_overspeed_time +
                ", excessive_rpm_count=" + excessive_rpm_count +
                ", excessive_rpm_time=" + excessive_rpm_time +
                ", extract_begin_datetime='" + extract_begin_datetime + '\'' +
                ", extract_end_datetime='" + extract_end_datetime + '\'' +
                ", gear_data_source='" + gear_data_source + '\'' +
                ", intertrip_idle_time=" + intertrip_idle_time +
                ", meta=" + meta +
                ", moving_fuel_used=" + moving_fuel_used +
                ", moving_time=" + moving_time +
                ", over_rpm_count=" + over_rpm_count +
                ", over_rpm_max_duration=" + over_rpm_max_duration +
                ", over_rpm_max_value=" + over_rpm_max_value +
                ", over_rpm_time=" + over_rpm_time +
                ", over_speed_count=" + over_speed_count +
                ", over_speed_max_duration=" + over_speed_max_duration +
                ", over_speed_time=" + over_speed_time +
                ", pto_fuel_used=" + pto_fuel_used +
                ", pto_time=" + pto_time +
                ", short_idle_count=" + short_idle_count +
                ", short_idle_fuel_used=" + short_idle_fuel_used +
                ", short_idle_time=" + short_idle_time +
                ", speed_rpm_matrix=" + speed_rpm_matrix +
                ", stop_idle_count=" + stop_idle_count +
                ", stop_idle_fuel_used=" + stop_idle_fuel_used +
                ", stop_idle_time=" + stop_idle_time +
                ", stop_idle_warning_count=" + stop_idle_warning_count +
                ", top_gear_time=" + top_gear_time +
                ", total_fuel_used=" + total_fuel_used +
                ", total_idle_fuel_used=" + total_idle_fuel_used +
                ", total_idle_time=" + total_idle_time +
                '}';
    }
}
