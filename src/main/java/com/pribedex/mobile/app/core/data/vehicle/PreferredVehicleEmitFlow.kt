/*
 * Routes one result of a local vehicle query into the collector. A successful query goes to
 * PreferredVehicleFetchFlow, which runs in a nested flow whose values are forwarded. A failed
 * query goes straight to emitLeft without touching the fetch state.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The two refs and the state flow are passed through as they are, so the fetch step reads and
 * updates the same objects the caller holds across calls.
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle?>>.PreferredVehicleEmitFlow(
    either: Either<VehicleRepositoryError, DBQueryWithVehicles>,
    fetchStrategyRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    repository: DefaultVehicleRepository,
    uuid: UUID,
    remoteRef: Ref.ObjectRef<Any?>,
    stateFlow: MutableStateFlow<UUID>
) = when (either) {
    is Either.Right -> emitAll(
        flow {
            // emitAll suspends until this inner flow completes, so the local value and any fetch
            // errors arrive in order before the next query result is handled.
            PreferredVehicleFetchFlow(
                vehicles = either.value,
                fetchStrategyRef = fetchStrategyRef,
                repository = repository,
                uuid = uuid,
                remoteRef = remoteRef,
                stateFlow = stateFlow,
            )
        }
    )
    is Either.Left -> emitLeft(either.value)
}
