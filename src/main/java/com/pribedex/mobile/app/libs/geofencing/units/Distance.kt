package com.pribedex.mobile.app.libs.geofencing.units

/**
 * A distance in the given unit; valueIn converts it.
 */
data class Distance(val value: Double, val unit: Unit) {
    enum class Unit(val meters: Double) { METER(1.0) }

    fun valueIn(target: Unit): Double = value * unit.meters / target.meters
}
