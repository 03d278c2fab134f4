/*
 * Builds geofencing Alert models with a helper whose defaults make a valid alert, then varies one
 * field at a time. isOnCourse is checked with bearings on each side of the 45 degree limit, and
 * isInvalid with each kind of bad input.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import com.pribedex.mobile.app.core.domain.common.models.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Drive mode: an alert geofence is only registered when valid, and only fires for a heading within 45 degrees of its direction.
class AlertTest {

    private fun alert(
        id: String = "a1",
        radius: Double = 150.0,
        coordinates: PPCoordinates = PPCoordinates(longitude = -97.74, latitude = 30.27),
        directionOfTravel: Int = 0,
    ) = Alert(null, "category", 1, id, "type", "Low bridge", radius, coordinates, directionOfTravel, false)

    /**
     * Only the bearing is set; other Location fields keep their defaults.
     */
    private fun course(bearing: Float?) = Location(bearing = bearing)

    @Test
    fun `the heading must lie within 45 degrees of the fence direction, either way round north`() {
        val north = alert(directionOfTravel = 0)
        // 350 is 10 degrees from 0 across north, so the difference wraps instead of being 350.
        assertTrue(north.isOnCourse(course(350f)))
        assertTrue(north.isOnCourse(course(45f)))
        assertFalse(north.isOnCourse(course(46f)))
        // A fix with no bearing counts as on course.
        assertTrue(north.isOnCourse(course(null)))
        // Direction 12 is 270 degrees (west).
        val west = alert(directionOfTravel = 12)
        assertTrue(west.isOnCourse(course(300f)))
        // 300 lies 30 degrees from west and passes; 200 lies 70 degrees away and fails.
        assertFalse(west.isOnCourse(course(200f)))
    }

    @Test
    fun `out-of-range coordinates, an empty id or a non-positive radius make the alert invalid`() {
        assertFalse(alert().isInvalid())
        assertEquals(
            listOf(true, true, true, true),
            listOf(
                alert(coordinates = PPCoordinates(longitude = 0.0, latitude = 91.0)),
                alert(coordinates = PPCoordinates(longitude = -181.0, latitude = 0.0)),
                alert(id = ""),
                alert(radius = 0.0),
            ).map { it.isInvalid() },
        )
    }
}
