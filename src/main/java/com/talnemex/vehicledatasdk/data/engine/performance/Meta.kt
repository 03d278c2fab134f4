/*
 * Trip-level identifiers and counters: asset, device, driver, engine and vehicle ids, reading and
 * trip counts, and the starting odometer.
 */
package com.talnemex.vehicledatasdk.data.engine.performance

//meta部分
data class Meta (
    val asset_id:Long,
    val device_id:Long,
    val driver_external_id:String,
    val driver_id:Long,
    val engine_readings_count:Int,
    val esn:String,
    val odometer_start:Double,
    val performance_group_id:String,
    val power_unit_id:String,
    val total_trip_count:Int,
    val vin:String
){
    /**
     * Constant 1 outside the constructor, so copy cannot change it.
     */
    val version:Int =1
}
