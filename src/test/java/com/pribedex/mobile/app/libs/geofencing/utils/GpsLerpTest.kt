package com.pribedex.mobile.app.libs.geofencing.utils

import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics
import org.junit.Assert.assertEquals
import org.junit.Test
import com.pribedex.mobile.app.libs.geofencing.Coordinates as GeoCoordinates

// Each GPS fix is spread into ten points a tenth of a second apart along the heading, so fast trucks don't skip small fences.
class GpsLerpTest {

    private fun meters(a: Location, b: Location) = HaversineGeodesics.distance(
        GeoCoordinates.fromDegrees(a.coordinates.latitude, a.coordinates.longitude),
        GeoCoordinates.fromDegrees(b.coordinates.latitude, b.coordinates.longitude),
    )

    @Test
    fun `haversine distance matches known great-circle distances`() {
        fun at(latitude: Double, longitude: Double) = Location(Coordinates(longitude, latitude))
        assertEquals(111_195.0, meters(at(0.0, 0.0), at(1.0, 0.0)), 1.0)
        assertEquals(111_195.0 * 0.5, meters(at(60.0, 10.0), at(60.0, 11.0)), 60.0)
    }

    @Test
    fun `ten points are projected along the bearing at the current speed`() {
        val start = Location(Coordinates(longitude = -97.0, latitude = 30.0), speed = 25f, bearing = 90f)
        val points = GpsLerp(start).toList()

        assertEquals(10, points.size)
        assertEquals(start, points.first())
        assertEquals(0.9 * 25, meters(start, points.last()), 0.01)
        // Heading east keeps the latitude and moves the longitude up.
        assertEquals(30.0, points.last().coordinates.latitude, 1e-6)
        assertEquals(true, points.last().coordinates.longitude > -97.0)
        assertEquals(listOf(90f), points.map { it.bearing }.distinct())
    }
}
