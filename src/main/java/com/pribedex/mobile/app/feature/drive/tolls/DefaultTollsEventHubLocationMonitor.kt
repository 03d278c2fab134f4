/*
 * Records device locations as pending GPS trace rows for the vehicle the manager reports as
 * selected. start launches one collection in the application scope. Each runtime config emission
 * restarts location observation with an interval read from the config. Each non-null location
 * becomes a DBPendingGpsTraceLocation that is upserted through the manager's repository DAO. The
 * manager starts when collection begins and stops when it ends, so stop, which cancels the job,
 * also stops the manager.
 */
package com.pribedex.mobile.app.feature.drive.tolls

import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation
import com.pribedex.mobile.app.core.domain.common.models.toDirectionOfTravel
import com.pribedex.mobile.app.core.location.monitor.LocationMonitor
import java.time.Instant
import java.util.TimeZone
import kotlin.time.Duration.Companion.seconds
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultTollsEventHubLocationMonitor @Inject constructor(
    private val locationMonitor: LocationMonitor,
    private val locationManager: DefaultTollsEventHubLocationManager,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
    @ApplicationScope private val appScope: CoroutineScope,
): TollsEventHubLocationMonitor {
    /**
     * Holds the collection launched by start; it is null until start runs, so calling stop before
     * start does nothing.
     */
    private var job: Job? = null

    override fun start() {
        job = appScope.launch {
            // flatMapLatest cancels the running location observation whenever a new config map
            // arrives, so a changed interval applies from then on; results whose getOrNull is null
            // are dropped.
            runtimeConfigMonitor.configs
                .flatMapLatest { configs ->
                    val interval = configs["toll_verification_collection_interval_iso"]
                        .resolveOrDefault(30.seconds, null)
                    locationMonitor.observeLocations(interval)
                        .map { result ->
                            result.getOrNull()
                        }
                        .filterNotNull()
                }
                .onStart {
                    // Runs when collection begins, before the first config is handled. The manager
                    // launches its observers only on its first start.
                    locationManager.start()
                }
                .onCompletion {
                    // onCompletion also runs on cancellation, and NonCancellable lets the
                    // suspending stop call finish inside the already-cancelled coroutine.
                    withContext(NonCancellable) {
                        locationManager.stop()
                    }
                }
                .collect { location ->
                    val currentVehicleId = locationManager.selectedVehicleId ?: return@collect
                    val coordinates = location.coordinates
                    val speed = location.speed
                    // Time is stored as epoch seconds plus the zone offset converted from
                    // milliseconds to seconds; for example, a +02:00 zone gives 7200000 / 1000 =
                    // 7200.
                    val pendingLocation = DBPendingGpsTraceLocation(
                        0,
                        coordinates.latitude,
                        coordinates.longitude,
                        Instant.now().epochSecond,
                        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000L,
                        // An unknown speed (0) is stored as -1.
                        if (speed == 0f) -1.0 else speed.toDouble(),
                        location.toDirectionOfTravel().code,
                        location.coordinatesAccuracy.toDouble(),
                        currentVehicleId
                    )
                    locationManager.repository.localDataSource.dao
                        .upsert(pendingLocation)
                }
        }
    }

    override fun stop() {
        job?.cancel()
    }
}
