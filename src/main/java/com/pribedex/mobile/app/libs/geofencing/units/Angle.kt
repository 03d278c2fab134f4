package com.pribedex.mobile.app.libs.geofencing.units

/**
 * An angle in the given unit; valueIn converts it.
 */
data class Angle(val value: Double, val unit: Unit) {
    enum class Unit { DEGREES, RADIANS }

    fun valueIn(target: Unit): Double = when {
        target == unit -> value
        target == Unit.RADIANS -> Math.toRadians(value)
        else -> Math.toDegrees(value)
    }
}
