/*
 * Computes great-circle distance and forward destination on a sphere of fixed radius. Every angle
 * is converted to radians through Angle.valueIn, and every length to meters through
 * Distance.valueIn.
 */
package com.pribedex.mobile.app.libs.geofencing.geo

import com.pribedex.mobile.app.libs.geofencing.Coordinates
import com.pribedex.mobile.app.libs.geofencing.units.Angle
import com.pribedex.mobile.app.libs.geofencing.units.Distance
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle distances and destinations on a spherical earth (haversine formula).
 */
class HaversineGeodesics {
    companion object {
        /**
         * Mean earth radius; both methods use it to turn arc angles into meters and back.
         */
        private const val EARTH_RADIUS_METERS = 6_371_000.0

        /** The distance in meters between the two points. */
        fun distance(from: Coordinates, to: Coordinates): Double {
            val lat1 = from.latitude.valueIn(Angle.Unit.RADIANS)
            val lat2 = to.latitude.valueIn(Angle.Unit.RADIANS)
            val dLat = lat2 - lat1
            val dLon = to.longitude.valueIn(Angle.Unit.RADIANS) - from.longitude.valueIn(Angle.Unit.RADIANS)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
            // Rounding can push a slightly above 1 for near-antipodal points, which would make
            // asin return NaN, so it is clamped. Equal points give a = 0 and a distance of 0.
            return 2 * EARTH_RADIUS_METERS * asin(sqrt(a.coerceIn(0.0, 1.0)))
        }

        /** The point reached from start after the given distance along the given bearing. */
        fun locationAtStepLength(start: Coordinates, bearing: Angle, meters: Distance): Coordinates {
            val d = meters.valueIn(Distance.Unit.METER) / EARTH_RADIUS_METERS
            val brg = bearing.valueIn(Angle.Unit.RADIANS)
            val lat1 = start.latitude.valueIn(Angle.Unit.RADIANS)
            val lon1 = start.longitude.valueIn(Angle.Unit.RADIANS)
            val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(brg))
            // The longitude is not wrapped, so a step across the antimeridian can give a value
            // beyond ±180°.
            val lon2 = lon1 + atan2(sin(brg) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))
            return Coordinates(Angle(lat2, Angle.Unit.RADIANS), Angle(lon2, Angle.Unit.RADIANS))
        }
    }
}
