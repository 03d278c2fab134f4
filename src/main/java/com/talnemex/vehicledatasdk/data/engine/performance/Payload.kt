/*
 * Holds one engine performance report as an immutable value: fuel, time and distance figures,
 * event counts, a matrix of Double rows, the extract window, a Meta block and a list of Error
 * entries.
 */
package com.talnemex.vehicledatasdk.data.engine.performance

/**
 * Every property is a non-null val, so callers must supply all values up front, and a changed
 * report can only come from copy; the begin and end datetimes stay unparsed Strings.
 */
data class Payload (

    val avg_engine_load : Double,
    val coast_out_gear_time : Double,
    val cruise_control_time : Double,
    val distance_drive : Double,
    val drive_time : Double,
    val engine_time : Double,
    val errors : List<Error>,
    val excessive_overspeed_count : Int,
    val excessive_overspeed_time : Double,
    val excessive_rpm_count : Int,
    val excessive_rpm_time : Double,
    val extract_begin_datetime : String,
    val extract_end_datetime : String,
    val gear_data_source : String,
    val intertrip_idle_time : Double,
    val meta : Meta,
    val moving_fuel_used : Double,
    val moving_time : Double,
    val over_rpm_count : Int,
    val over_rpm_max_duration : Double,
    val over_rpm_max_value : Double,
    val over_rpm_time : Double,
    val over_speed_count : Int,
    val over_speed_max_duration : Double,
    val over_speed_time : Double,
    val pto_fuel_used : Double,
    val pto_time : Double,
    val short_idle_count : Int,
    val short_idle_fuel_used : Double,
    val short_idle_time : Double,
    val speed_rpm_matrix : List<List<Double>>,
    val stop_idle_count : Int,
    val stop_idle_fuel_used : Double,
    val stop_idle_time : Double,
    val stop_idle_warning_count : Int,
    val top_gear_time : Double,
    val total_fuel_used : Double,
    val total_idle_fuel_used : Double,
    val total_idle_time : Double
                   ) {
    /**
     * Declared in the body rather than the constructor, so it is always 1, cannot be passed in,
     * and is left out of equals, hashCode, toString and copy.
     */
    val version = 1
}
