package com.pribedex.mobile.app.libs.geofencing.geo

import com.pribedex.mobile.app.core.domain.common.models.Location
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ProcessBearings {

    var bearings: CopyOnWriteArrayList<*>? = null

    companion object {

        /**
         * Average bearings together
         * @param list the locations, the first one being the origin of every bearing
         * @return The average bearing by comparing the first location in the list with each location
         */
        @JvmStatic
        fun averageBearing(list: List<Location>): Float {
            // Throws on an empty list; every bearing is measured from this first location, never
            // between neighbours.
            val source = list.first()
            var totalSin = 0.0
            var totalCos = 0.0
            for (i in 1 until list.size) {
                val destination = list[i]
                val lat1 = Math.toRadians(source.coordinates.latitude)
                val long1 = Math.toRadians(source.coordinates.longitude)
                val lat2 = Math.toRadians(destination.coordinates.latitude)
                val long2 = Math.toRadians(destination.coordinates.longitude)
                val dLong = long2 - long1

                val y = (sin(dLong) * cos(lat2))
                val x =
                    (cos(lat1) * sin(lat2) - (sin(lat1) * cos(lat2) * cos(dLong)))

                // atan2 gives -180..180 once converted; adding 360 and taking the remainder maps
                // it into 0..360, so -90 becomes 270.
                var bearing = atan2(y, x)

                //convert to degrees
                bearing = Math.toDegrees(bearing)

                //normalize bearing
                bearing = (bearing + 360) % 360
                totalSin += sin(Math.toRadians(bearing))
                totalCos += cos(Math.toRadians(bearing))
            }
            // With a single location the loop adds nothing, so this divides 0 by 0 and returns
            // NaN.
            val count = list.size - 1
            val bearing = ((Math.toDegrees(atan2(totalSin / count, totalCos / count)) + 360) % 360).toFloat()
            return bearing
        }
    }
}
