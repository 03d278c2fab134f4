package com.pribedex.mobile.app.core.location.source.gps

import android.Manifest
import android.location.Location
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import com.pribedex.mobile.app.core.googleplay.PlayServicesAvailabilityMonitor
import com.pribedex.mobile.app.core.location.source.common.LocationSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@Singleton
class FusedLocationSource @Inject constructor(
    private val gmsLocationSource: GMSLocationSource,
    private val systemLocationSource: SystemLocationSource,
    private val playServicesMonitor: PlayServicesAvailabilityMonitor,
) : LocationSource {

    private val requiredPermissions = nonEmptyListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun getRequiredPermissions(): NonEmptyList<String> {
        return requiredPermissions
    }

    /**
     * Observes the availability of Google Play Services and emits location updates from
     * `gmsLocationSource` while Google Play Services are available, otherwise from
     * `systemLocationSource`.
     *
     * @return A `Flow` of locations, switching between `gmsLocationSource`
     *         and `systemLocationSource` whenever the Google Play Services availability changes.
     */
    override fun observeLocation(interval: Duration): Flow<Location?> =
        playServicesMonitor.availability.transformLatest { areGmsCoreServicesAvailable ->
            val sourceToUse = if (areGmsCoreServicesAvailable) {
                gmsLocationSource
            } else {
                systemLocationSource
            }

            // transformLatest cancels the previous source's collection and waits for it to finish
            // before collecting the new one, so that source's update removal runs before the other
            // source starts.
            emitAll(sourceToUse.observeLocation(interval))
        }

    /**
     * Only the GMS source is stopped here. Both sources' stop() are no-ops, and updates end only
     * when collection is cancelled.
     */
    override fun stop() {
        gmsLocationSource.stop()
    }
}
