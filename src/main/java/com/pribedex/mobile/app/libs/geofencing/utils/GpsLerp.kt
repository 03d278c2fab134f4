/*
 * Yields ten locations along a straight path. The first is the start; each of the other nine is
 * projected from the one before by a Haversine step of speed times 0.1 meters along the bearing.
 * Progress is kept in the GpsLerp itself, not in the iterator, so every iterator from one instance
 * shares it.
 */
package com.pribedex.mobile.app.libs.geofencing.utils

import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.Coordinates as GeoCoordinates
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics
import com.pribedex.mobile.app.libs.geofencing.units.Angle
import com.pribedex.mobile.app.libs.geofencing.units.Distance
import com.pribedex.mobile.app.libs.geofencing.units.toAngle

class GpsLerp(private val start: Location) : Iterable<Location>{

    /**
     * Because index and current live in the outer class, a second iterator resumes where the first
     * stopped, and once ten points are out, new iterators return nothing.
     */
    private var index = 0
    private var current = start

    override fun iterator(): Iterator<Location> = GpsLerpIterator()

    /**
     * Ten points means the start plus nine steps. At speed 20 that is 2 meters per step, so the
     * last point is 18 meters from the start.
     */
    private val pointCount = 10

    private inner class GpsLerpIterator : Iterator<Location> {
        override fun hasNext(): Boolean = index < pointCount

        override fun next(): Location {
            if (index >= pointCount) {
                throw IllegalStateException("All points were calculated")
            }

            when(index) {
                // Setting current to start here makes the first point returned equal the start
                // itself.
                0 -> current = start
                else -> {
                    // Distance covered in a tenth of a second at the current speed
                    val distance = Distance(current.speed * 0.1, Distance.Unit.METER)
                    // A null bearing projects along 0 degrees. Speed and bearing are carried over
                    // unchanged.
                    current = Location(
                        coordinates = HaversineGeodesics.locationAtStepLength(
                            start = GeoCoordinates.fromDegrees(
                                latitude = current.coordinates.latitude,
                                longitude = current.coordinates.longitude
                            ),
                            bearing = (current.bearing ?: 0F).toAngle(),
                            meters = distance
                        ).let {
                            // Converts the projected point from Angle values back to plain degree
                            // coordinates.
                            Coordinates(
                                latitude = it.latitude.valueIn(Angle.Unit.DEGREES),
                                longitude = it.longitude.valueIn(Angle.Unit.DEGREES)
                            )
                        },
                        speed = current.speed,
                        bearing = current.bearing
                    )
                }
            }

            index += 1

            return current
        }
    }
}
