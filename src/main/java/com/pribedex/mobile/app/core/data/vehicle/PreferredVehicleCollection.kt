/*
 * Runs the preferred-vehicle pipeline and reports its outcome to a single downstream collector. A
 * cold flow wraps fetchPreferredVehicle. PreferredVehicleFlow takes that flow along with the
 * vehicle id, result reference and state flow, and PreferredVehicleResultFlow collapses the nested
 * Either results that PreferredVehicleFlow produces. Everything is collected inside an either
 * block, so an error raised during collection ends it and is then emitted downstream as a Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun DefaultVehicleRepository.collectPreferredVehicle(
    downstream: FlowCollector<Either<VehicleRepositoryError, Unit>>,
    request: Any?,
    remoteFetch: Repository.FetchStrategy.RemoteFetch,
    vehicleId: UUID,
    resultRef: Ref.ObjectRef<Any?>,
    stateFlow: MutableStateFlow<UUID>,
) {
    either<VehicleRepositoryError, Unit> {
        // Pairs the either block's Raise scope with downstream, so the collector can raise into
        // this block as well as forward values.
        val raiseCollector = FlowCollectorRaise(this, downstream)
        // Because this is built with the flow builder, fetchPreferredVehicle is not called until
        // the chain below collects it.
        val flow = remoteFetchFlow(
            request = request,
            remoteFetch = remoteFetch,
            repository = this@collectPreferredVehicle,
        )
        // Suspends until the whole chain completes or a raise exits the either block.
        raiseCollector.emitAll(
            PreferredVehicleResultFlow(
                PreferredVehicleFlow(
                    upstream = flow,
                    request = request,
                    remoteFetch = remoteFetch,
                    vehicleId = vehicleId,
                    resultRef = resultRef,
                    repository = this@collectPreferredVehicle,
                    stateFlow = stateFlow,
                )
            )
        )
    }.onLeft { err ->
        // A raised error is forwarded downstream as a Left value.
        downstream.emitLeft(err)
    }
}

// The remote step's request: fetchPreferredVehicle's result for the stored vehicles.
private fun remoteFetchFlow(
    request: Any?,
    remoteFetch: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultVehicleRepository,
) = flow<Either<VehicleRepositoryError, RemoteVehicleList>> { fetchPreferredVehicle(request, remoteFetch, repository) }
