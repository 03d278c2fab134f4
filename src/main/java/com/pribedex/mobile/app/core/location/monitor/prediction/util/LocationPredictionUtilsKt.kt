/*
 * Turns raw location fixes into a stream that fills the gaps between fixes with dead-reckoned
 * positions. transformToCalculateBearing gives bearingless fixes a bearing computed from the
 * previous fix. transformToIncludePredictions emits each real fix as Right, then steps forward
 * along that bearing at the fix's speed once per interval, emitting Left, until a newer fix
 * arrives. foldPredictedLocation unwraps both sides back to plain Location, so the three are meant
 * to be chained in that order.
 */
package com.pribedex.mobile.app.core.location.monitor.prediction.util

import android.location.Location
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.pribedex.mobile.app.core.location.monitor.prediction.LocationWithBearing
import com.pribedex.mobile.app.core.location.monitor.prediction.PredictedLocation
import com.pribedex.mobile.app.libs.geofencing.Coordinates
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics
import com.pribedex.mobile.app.libs.geofencing.units.Angle
import com.pribedex.mobile.app.libs.geofencing.units.Distance
import com.pribedex.mobile.app.libs.geofencing.units.toAngle
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

fun Flow<LocationWithBearing>.transformToIncludePredictions(intervalMillis: Duration)
    : Flow<Either<PredictedLocation, Location>> {
    // transformLatest cancels the running prediction loop whenever a new fix arrives, so
    // predictions always extrapolate from the latest real fix.
    return transformLatest { locationUpdate ->
        var location = locationUpdate.location
        emit(value = location.right())
        if (!currentCoroutineContext().isActive) return@transformLatest
        delay(intervalMillis)
        while (true) {
            // For example, 500 ms gives 0.5 s, so at a speed of 10 m/s each step advances 5 m.
            val intervalSeconds = intervalMillis.toDouble(DurationUnit.SECONDS)
            require(intervalSeconds >= 0.0) { "interval should be greater or equal to 0.0" }
            // Each step starts from the previous prediction, so the distance accumulates; without
            // a bearing, the same position is re-emitted every interval.
            location = if (location.hasBearing()) {
                HaversineGeodesics.locationAtStepLength(
                    Coordinates(location.latitude.toAngle(), location.longitude.toAngle()),
                    location.bearing.toAngle(),
                    Distance(intervalSeconds * location.speed, Distance.Unit.METER)
                ).let { (lat, lng) ->
                    Location(location).apply {
                        // Location's copy constructor keeps the speed and bearing, so the next
                        // iteration steps along the same heading.
                        latitude = lat.valueIn(Angle.Unit.DEGREES)
                        longitude = lng.valueIn(Angle.Unit.DEGREES)
                    }
                }
            } else location
            emit(value = PredictedLocation(location).left())
            if (!currentCoroutineContext().isActive) return@transformLatest
            delay(intervalMillis)
        }
    }
}

/**
 * Both sides map to plain Location, so consumers can no longer tell predicted positions from
 * measured ones.
 */
fun Flow<Either<PredictedLocation, Location>>.foldPredictedLocation() = flow {
    collect { either ->
        when (either) {
            is Either.Left -> {
                emit(either.value.location)
            }

            is Either.Right -> emit(either.value)
        }
    }
}

/**
 * Derives a bearing from the previous location when an update has none;
 * only updates that end up with a bearing are emitted.
 * */
fun Flow<Location>.transformToCalculateBearing(): Flow<LocationWithBearing> {
    // Declared outside the flow builder, so this state is shared by every collection of the
    // returned flow and survives re-collection.
    var lastLocation: Location? = null
    return flow {
        collect { coordinate ->
            if (!coordinate.hasBearing() && lastLocation != null) {
                val lat1 = Math.toRadians(lastLocation!!.latitude)
                val lon1 = Math.toRadians(lastLocation!!.longitude)
                val lat2 = Math.toRadians(coordinate.latitude)
                val lon2 = Math.toRadians(coordinate.longitude)
                //       Utilize option whenever there is no bearing information

                val dLon = lon2 - lon1
                // This is the initial great-circle bearing formula from the previous point to the
                // current one.
                val y = sin(dLon) * cos(lat2)
                val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)

                var bearing = Math.toDegrees(atan2(y, x))
                // atan2 yields -180..180 degrees; for example, -90 becomes 270, normalising the
                // result to 0..360.
                bearing = (bearing + 360) % 360

                // This mutates the incoming Location in place rather than copying it.
                coordinate.bearing = bearing.toFloat()
            }
            // The fix is stored even without a bearing, so the next fix can derive one; a first
            // fix with no bearing is therefore dropped.
            lastLocation = coordinate
            if (coordinate.hasBearing()) {
                require(value = coordinate.hasBearing()) { "Location must have a bearing" }
                emit(value = LocationWithBearing(coordinate))
            }
        }
    }
}
