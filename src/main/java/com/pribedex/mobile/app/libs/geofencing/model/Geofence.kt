/*
 * Abstract fence with a center, a radius and a direction step, plus a heading check.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import com.pribedex.mobile.app.core.domain.common.models.Location
import kotlin.math.abs
import kotlin.math.min

abstract class Geofence {
    abstract val radius: Double
    abstract val coordinates: PPCoordinates
    abstract val directionOfTravel: Int

    fun isOnCourse(course: Location): Boolean {
        // each direction step covers 22.5 degrees of the compass
        val fenceDegrees = directionOfTravel * 22.5
        val difference = (course.bearing ?: 0f) - fenceDegrees
        // Uses the shorter arc: step 2 is 45°, so bearing 350 gives min(55, 305) = 55 and returns
        // false; a null bearing counts as 0.
        return min(360 - abs(difference), abs(difference)) <= 45
    }
}
