/*
 * Uploads locally stored GPS locations to the tolls event hub, on a timer set by runtime config
 * and only while the network is up. The first call to start() launches two collectors in the
 * application scope. One keeps the selected vehicle's transponder number current. The other calls
 * send() whenever the timer ticks or connectivity changes to connected. send() posts the pending
 * locations per device in batches and deletes each batch once it is accepted or rejected for data
 * quality. stop() flushes once if the device is online.
 */
package com.pribedex.mobile.app.feature.drive.tolls

import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.data.tolls.DefaultTollsEventHubRepository
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.tolls.models.GpsTraceEvent
import com.pribedex.mobile.app.core.domain.tolls.models.GpsTraceResult
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DefaultTollsEventHubLocationManager @Inject constructor(
    private val networkMonitor: NetworkConnectivityMonitor,
    val repository: DefaultTollsEventHubRepository,
    private val selectedVehicleUseCase: GetSelectedVehicleUseCase,
    runtimeConfigMonitor: RuntimeConfigMonitor,
    @ApplicationScope val appScope: CoroutineScope,
) : TollsEventHubLocationManager {
    /**
     * Running both observers inside lazy means repeated start() calls launch the collectors only
     * once.
     */
    private val lazyValue = lazy {
        observeSelectedVehicle()
        observeSynchronizationTrigger()
    }

    /**
     * Set to null when no vehicle is selected or the selected-vehicle result is a failure.
     */
    var selectedVehicleId: String? = null

    /**
     * Emits at once, then after each interval until cancelled, so a 10-minute interval ticks at 0,
     * 10 and 20 minutes.
     */
    private fun sendIntervalFlow(interval: Duration): Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(interval)
        }
    }

    /**
     * combine re-emits on a tick or a connectivity change, using the latest of each, so regaining
     * connection also triggers a send. A config change restarts the timer through flatMapLatest,
     * and the new timer ticks at once. The filter drops ticks while offline.
     */
    private val synchronizationFlow: Flow<Boolean> =
        combine(
            runtimeConfigMonitor.configs.flatMapLatest { configs ->
                sendIntervalFlow(
                    configs["toll_verification_send_interval_iso"].resolveOrDefault(
                        default = 10.minutes,
                        null
                    )
                )
            },
            networkMonitor.connectivityFlow
        ) { _, isConnected -> isConnected }.filter { it }

    override suspend fun start() {
        lazyValue.value
    }

    override suspend fun stop() {
        // Reads the current connectivity once instead of waiting for it to change.
        if (networkMonitor.connectivityFlow.first()) {
            send()
        }
    }

    fun observeSelectedVehicle() {
        appScope.launch {
            GetSelectedVehicleUseCase.createSelectedVehicleFlow(selectedVehicleUseCase)
                .collect { result ->
                    val selectedVehicle: Vehicle? = result.getOrNull()
                    selectedVehicleId = selectedVehicle?.transponderNumber
                }
        }
    }

    fun observeSynchronizationTrigger() {
        appScope.launch {
            synchronizationFlow.collect {
                send()
            }
        }
    }

    private suspend fun send() {
        repository.localDataSource.getAll()
            .groupBy { it.deviceId }
            .forEach { (deviceId, pendingLocations) ->

                pendingLocations.chunked(20)
                    .forEach { payload ->
                        val event = GpsTraceEvent(
                            postedTime = Instant.now().epochSecond,
                            deviceNumber = deviceId,
                            gpsLocations = payload,
                        )

                        // Each batch is settled on its own, so a Retry result leaves only that
                        // batch stored while later batches are still posted.
                        when (repository.postGPSLocations(event)) {
                            is GpsTraceResult.Success, GpsTraceResult.Failure.DataQuality -> {
                                // Batches rejected for data quality are deleted too, so they are
                                // not posted again.
                                repository.localDataSource.dao.removeByIds(ArrayList(payload.map { it.id.toLong() }))
                            }

                            is GpsTraceResult.Failure.Retry -> {
                                // Locations stay stored for a later attempt
                            }
                        }
                    }
            }
    }
}
