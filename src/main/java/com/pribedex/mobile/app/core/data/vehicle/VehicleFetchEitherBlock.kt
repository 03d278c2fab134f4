/*
 * Runs one remote fetch-and-save of a vehicle and reports the outcome to a collector of
 * Either<VehicleRepositoryError, Unit>. invoke builds a flow over VehicleFetchFlow results.
 * VehicleSaveFlow stores each fetched vehicle, and EitherUnwrapFlow flattens the outcomes before
 * they are passed to a FlowCollectorRaise. Any error that ends the either block is emitted to the
 * same collector as a Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.UUID
import kotlin.time.Duration

/**
 * Converts VehicleFetchFlowBlock to a Flow, chains through save and unwrap.
 */
class VehicleFetchEitherBlock(
    private val dbVehicle: DBVehicle?,
    private val fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultVehicleRepository,
    private val key: String,
    private val forceRefresh: Boolean,
    private val timeout: Duration?,
    private val vehicleId: UUID
) {
    suspend fun invoke(collector: FlowCollector<Either<VehicleRepositoryError, Unit>>) {
        val result: Either<VehicleRepositoryError, Unit> = either {
            // Pairs this either scope with the caller's collector; emitAll below feeds the
            // unwrapped results into it.
            val forFlowRaise = FlowCollectorRaise(this, collector)

            // This flow is cold: VehicleFetchFlow is only built and run when saveFlow collects it,
            // which happens inside emitAll.
            val collectEitherFlowBlock = flow<Either<VehicleRepositoryError, RemoteVehicle>> {
                val fetchFlowBlock = VehicleFetchFlow(
                    cached = dbVehicle,
                    fetchStrategy = fetchStrategy,
                    repository = repository,
                    vehicleId = key,
                    forceRefresh = forceRefresh,
                    timeout = timeout
                )

                // Fetched results go from this flow's collector on to the VehicleSaveCollector.
                fetchFlowBlock.emitTo(collector = this)
            }

            // The fetch is keyed by the string key, while the save uses vehicleId as a UUID.
            val saveFlow = VehicleSaveFlow(
                flow = collectEitherFlowBlock,
                dbVehicle = dbVehicle,
                fetchStrategy = fetchStrategy,
                repository = repository,
                vehicleId = vehicleId
            )

            forFlowRaise.emitAll(EitherUnwrapFlow(saveFlow))
        }

        // A Left here means something was raised inside the either block. It is sent to the
        // collector instead of being thrown.
        if (result is Either.Left) {
            collector.emitLeft(result.value)
        }
    }
}
