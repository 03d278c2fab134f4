/*
 * Turns the location source into a stream of domain Location values, gated on runtime permissions
 * and switched between raw and predicted positions by remote config. observeLocations restarts
 * whenever the permission state emits. getLocationWithPrediction restarts whenever the configs
 * emit. Both config branches produce Either values, which foldPredictedLocation collapses into
 * location objects before they are mapped to Location.
 */
package com.pribedex.mobile.app.core.location.monitor.prediction

import arrow.core.Either
import arrow.core.raise.ensure
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsEvent
import com.pribedex.mobile.app.core.location.monitor.LocationMonitor
import com.pribedex.mobile.app.core.location.monitor.LocationMonitorError
import com.pribedex.mobile.app.core.location.monitor.prediction.util.foldPredictedLocation
import com.pribedex.mobile.app.core.location.monitor.prediction.util.transformToCalculateBearing
import com.pribedex.mobile.app.core.location.monitor.prediction.util.transformToIncludePredictions
import com.pribedex.mobile.app.core.location.source.common.LocationSource
import com.pribedex.mobile.app.core.permissions.monitor.PermissionMonitor
import com.pribedex.mobile.app.libs.utility.eitherFlow
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class LocationWithPredictionMonitor @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val locationSource: LocationSource,
    private val permissionMonitor: PermissionMonitor,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
) : LocationMonitor {
    /**
     * Read once at construction, so the permission set and the permission flow built from it stay
     * fixed for this instance's lifetime.
     */
    private val requiredPermissions = locationSource.getRequiredPermissions()
    private val permissionFlow = permissionMonitor.observeRuntimePermissions(*requiredPermissions.toTypedArray())

    /**
     * Returns every required permission, whether or not it is currently granted.
     */
    override val missingPermissions get() = requiredPermissions

    /**
     * flatMapLatest cancels the running location stream on each permission emission. Revoking a
     * permission therefore stops updates, and granting it starts a fresh stream.
     */
    override fun observeLocations(duration: Duration): Flow<Either<LocationMonitorError, Location>> =
        permissionFlow.flatMapLatest { permissionsGranted ->
            eitherFlow<LocationMonitorError, Location> {
                ensure(permissionsGranted) {
                    // The !! assumes the source reports at least one required permission. The
                    // error carries the whole required list.
                    LocationMonitorError.PermissionsNeeded(requiredPermissions.toNonEmptyListOrNull()!!)
                }
                // Reached only when permissions are granted, since ensure short-circuits with the
                // PermissionsNeeded error otherwise.
                emitAllRight(getLocationWithPrediction(duration))
            }
        }

    /**
     * Each config emission cancels the previous inner flow and calls observeLocation again, so a
     * config change restarts location observation.
     */
    private fun getLocationWithPrediction(duration: Duration): Flow<Location> =
        runtimeConfigMonitor.configs
            .flatMapLatest { configs ->
                val predictionDuration =
                    configs["location_prediction_duration_iso"].resolveOrDefault(5.seconds, null)
                // False and 5 seconds are the fallbacks passed to resolveOrDefault, so prediction
                // stays off with a 5-second horizon unless config says otherwise.
                val locationPredictionEnabled = configs["location_prediction"].resolveOrDefault(false, null)
                if (locationPredictionEnabled) {
                    // Only the prediction branch stops the source before observing it again.
                    locationSource.stop()
                    // Logged once per config emission, not once per location.
                    analyticsHelper.logEvent(CommonLocationAnalyticsEvent.LocationPredictionActive)
                    // Nulls are dropped first, then the bearing step runs, then predictions are
                    // added using the configured horizon.
                    locationSource.observeLocation(duration)
                        .filterNotNull()
                        .transformToCalculateBearing()
                        .transformToIncludePredictions(predictionDuration)
                } else {
                    analyticsHelper.logEvent(CommonLocationAnalyticsEvent.LocationPredictionInactive)
                    // Wrapping each location in Right gives this branch the same element type as
                    // the prediction branch, so foldPredictedLocation handles both.
                    locationSource.observeLocation(duration)
                        .filterNotNull()
                        .map { Either.Right(it) }
                }
            }
            .foldPredictedLocation()
            .map { location ->
                Location(
                    coordinates =
                        Coordinates(
                            longitude = location.longitude,
                            latitude = location.latitude,
                        ),
                    coordinatesAccuracy = location.accuracy,
                    speed = location.speed,
                    bearing = location.bearing.takeIf { location.hasBearing() },
                    bearingAccuracyDegrees =
                        location.bearingAccuracyDegrees.takeIf { location.hasBearingAccuracy() },
                )
            }
}
