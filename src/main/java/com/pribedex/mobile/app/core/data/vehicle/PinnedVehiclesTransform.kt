/*
 * Starts the pinned-vehicle chain by passing each database Either through collectPinnedVehicles
 * inside a nested flow. The nested flow's emissions go straight to this collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<Vehicle>>>.transformPinnedVehicles(
    either: Either<VehicleRepositoryError, List<DBVehicle>>,
    strategyRef: Ref.ObjectRef<Repository.FetchStrategy>,
) {
    // strategyRef is shared by reference, so on success the strategy set further down is visible
    // to the caller afterwards.
    emitAll(flow { collectPinnedVehicles(either, strategyRef) })
}
