/*
 * Turns the driver's duty-status stream into a vehicle-status stream by pairing it with the
 * repository's VIN. Each duty status is compared with the previous one to log on-duty/driving
 * switches and derive ignition and wheels-in-motion, and combine merges the newest result with the
 * newest VIN.
 */
package com.pribedex.mobile.tsp.usecases

import com.talnemex.hossdk.data.HosStatus
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import com.pribedex.mobile.tsp.data.TspVehicleStatusRepository
import com.pribedex.mobile.tsp.models.TspVehicleStatus
import com.pribedex.mobile.tsp.platformscience.monitor.CvdHosDutyStatusMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Computes the current [TspVehicleStatus] by combining:
 * - [CvdHosDutyStatusMonitor] for the current driver duty status, from which ignition state and wheels-moving are derived
 * - [TspVehicleStatusRepository] for the VIN
 * - [AnalyticsHelper] (side effect) to fire analytics events when a duty status transition occurs
 *
 * No status is emitted while the VIN is missing or blank.
 */
class PlatformScienceGetTspVehicleStatusUseCase @Inject constructor(
    repo: TspVehicleStatusRepository,
    hosDutyStatusMonitor: CvdHosDutyStatusMonitor,
    private val analyticsHelper: AnalyticsHelper,
) : GetTspVehicleStatusUseCase {

    data class EngineProperties(val ignitionState: TspIgnitionState, val isWheelsInMotion: Boolean)

    /**
     * lastStatus lives inside the flow builder, so each collector tracks transitions on its own,
     * starting from null.
     */
    private fun getEngineProperties(upstream: Flow<HosStatus?>) = flow {
        var lastStatus: HosStatus? = null
        upstream.collect { newStatus ->
            val isOnDutyToDriving = lastStatus == HosStatus.ON_DUTY && newStatus == HosStatus.DRIVING
            val isDrivingToOnDuty = lastStatus == HosStatus.DRIVING && newStatus == HosStatus.ON_DUTY
            val isStillActive = (lastStatus == HosStatus.DRIVING && newStatus == HosStatus.DRIVING) ||
                (lastStatus == HosStatus.ON_DUTY && newStatus == HosStatus.ON_DUTY)
            // A null previous status counts as rest, so a first ON_DUTY or DRIVING gives STARTED.
            // Example: null→DRIVING gives STARTED, DRIVING→DRIVING gives ON, and DRIVING→OFF_DUTY
            // gives OFF with wheels false.
            val isRestToMoving = (lastStatus == null || lastStatus == HosStatus.OFF_DUTY ||
                lastStatus == HosStatus.SLEEPER || lastStatus == HosStatus.UNASSIGNED) &&
                (newStatus == HosStatus.ON_DUTY || newStatus == HosStatus.DRIVING)

            if (isOnDutyToDriving) analyticsHelper.logEvent(CommonAnalyticsEvent.OnDutyToDriving)
            else if (isDrivingToOnDuty) analyticsHelper.logEvent(CommonAnalyticsEvent.DrivingToOnDuty)
            // Depends only on the new status, so ON_DUTY also reports wheels moving.
            val isWheelsInMotion = newStatus == HosStatus.ON_DUTY || newStatus == HosStatus.DRIVING
            val ignitionState = when {
                // leaving rest or switching between on-duty and driving counts as a fresh start
                isRestToMoving || isOnDutyToDriving || isDrivingToOnDuty -> TspIgnitionState.STARTED
                isStillActive -> TspIgnitionState.ON
                else -> TspIgnitionState.OFF
            }

            emit(EngineProperties(ignitionState, isWheelsInMotion))

            // Updated after emitting; a null status yields OFF and resets, so the next ON_DUTY is
            // STARTED again.
            lastStatus = newStatus
        }
    }

    private val freshEngineProperties = hosDutyStatusMonitor.driverDutyStatus.let(::getEngineProperties)
    private val freshVin = repo.vehicleStatusFlow.map { it.vin }

    /**
     * Emits only once both flows have produced a value, then again on each change using the
     * other's latest; a null or blank VIN maps to null.
     */
    override fun invoke(): Flow<TspVehicleStatus?> = freshEngineProperties.combine(freshVin) { engineState, vin ->
        if (!vin.isNullOrBlank()) {
            TspVehicleStatus(vin = vin, tspIgnitionState = engineState.ignitionState, isWheelsInMotion = engineState.isWheelsInMotion)
        } else {
            null
        }
    }
}
