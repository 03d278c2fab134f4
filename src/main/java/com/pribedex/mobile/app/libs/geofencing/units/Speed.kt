/*
 * Speed has only a private constructor and no fields; its nested Unit pairs a distance unit with a
 * time unit.
 */
package com.pribedex.mobile.app.libs.geofencing.units

class Speed private constructor() {

    override fun equals(other: Any?): Boolean = when (other) {
        is Speed -> throw NullPointerException("desiredUnit")
        else -> false
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }

    data class Unit(val distanceUnit: Distance.Unit, val timeUnit: Time.Unit) {
        companion object {
            /**
             * The default is meters per second.
             */
            val DEFAULT = Unit(distanceUnit = Distance.Unit.METER, timeUnit = Time.Unit.SECOND)
        }
    }
}
