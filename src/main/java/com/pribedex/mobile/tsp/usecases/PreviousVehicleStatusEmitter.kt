/*
 * Maps each raw status to a TSP status for downstream and uses the shared holder to tell a fresh
 * ignition start from a steady on or off state.
 */
package com.pribedex.mobile.tsp.usecases

import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState
import com.pribedex.mobile.tsp.models.TspVehicleStatus
import com.pribedex.mobile.tsp.models.VehicleStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class PreviousVehicleStatusEmitter(
    private val downstream: FlowCollector<TspVehicleStatus?>,
    private val previous: Ref.ObjectRef<VehicleStatus?>
) : FlowCollector<VehicleStatus> {
    override suspend fun emit(value: VehicleStatus) {
        val current = value
        val prev = previous.element
        val vin = current.vin
        val ignition = current.isIgnitionOn

        val tspStatus: TspVehicleStatus? = if (vin.isNullOrBlank()) {
            null
        } else {
            // STARTED only when the ignition has just switched on since the previous status
            val state = if ((prev?.isIgnitionOn == true) || !ignition) {
                if (ignition) TspIgnitionState.ON else TspIgnitionState.OFF
            } else {
                TspIgnitionState.STARTED
            }
            TspVehicleStatus(
                vin,
                state,
                current.isWheelsInMotion
            )
        }
        downstream.emit(tspStatus)
        // Runs after emitting, including for blank-VIN statuses, so the next comparison uses the
        // latest raw status.
        previous.element = value
    }
}
