/*
 * Converts stored vehicles to domain vehicles and emits them as one Either, then records the fetch
 * strategy in the caller's holder. Errors raised inside the outer either block end it early and
 * are re-emitted as a Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.mappers.toVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<Either<VehicleRepositoryError, List<Vehicle>>>.emitPinnedVehicles(
    vehicles: List<DBVehicle>,
    strategyRef: Ref.ObjectRef<Repository.FetchStrategy>,
) {
    val result = either<VehicleRepositoryError, Unit> {
        val collectorRaise = FlowCollectorRaise(this, this@emitPinnedVehicles)
        // Pinned vehicles never trigger a remote fetch.
        val fetchStrategy: Repository.FetchStrategy = Repository.FetchStrategy.NoFetch

        // Each DBVehicle is mapped in order. The result is emitted as a value, so a failure here
        // goes downstream as a Left instead of aborting the outer block.
        val mapped = either<VehicleRepositoryError, List<Vehicle>> {
            vehicles.map { dbVehicle -> dbVehicle.toVehicle() }
        }
        collectorRaise.flowCollector.emit(mapped)

        // This write happens after the emit, so a collector that reads strategyRef during that
        // emission still sees the previous value.
        strategyRef.element = fetchStrategy
        if (fetchStrategy is Repository.FetchStrategy.RemoteFetch) {
            flow<Either<VehicleRepositoryError, List<Vehicle>>> { }
                .collect { remote -> collectorRaise.flowCollector.emit(remote) }
        }
    }
    if (result is Either.Left) {
        emitLeft(result.value)
    }
}
