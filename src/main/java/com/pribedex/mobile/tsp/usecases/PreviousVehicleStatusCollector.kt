/*
 * Hands every item of a VehicleStatus flow to PreviousVehicleStatusEmitter, with a caller-owned
 * holder that keeps the last status seen.
 */
package com.pribedex.mobile.tsp.usecases

import com.pribedex.mobile.tsp.models.TspVehicleStatus
import com.pribedex.mobile.tsp.models.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun Flow<VehicleStatus>.collectWithPrevious(
    downstream: FlowCollector<TspVehicleStatus?>,
    previous: Ref.ObjectRef<VehicleStatus?>
) {
    collect(PreviousVehicleStatusEmitter(downstream, previous))
}
