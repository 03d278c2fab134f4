/*
 * Wraps PreferredVehicleEmitFlow in its own flow and forwards everything it emits into this
 * collector.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Every argument is passed on unchanged, so the shared refs and the state flow stay the same
 * objects.
 */
internal suspend fun FlowCollector<Either<VehicleRepositoryError, Vehicle?>>.PreferredVehicleMapFlow(
    either: Either<VehicleRepositoryError, DBQueryWithVehicles>,
    fetchStrategyRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    repository: DefaultVehicleRepository,
    uuid: UUID,
    remoteRef: Ref.ObjectRef<Any?>,
    stateFlow: MutableStateFlow<UUID>,
) = emitAll(
    flow {
        // Since emitAll waits for this flow to finish, the next call starts only after the local
        // emission and any remote fetch are done.
        PreferredVehicleEmitFlow(
            either = either,
            fetchStrategyRef = fetchStrategyRef,
            repository = repository,
            uuid = uuid,
            remoteRef = remoteRef,
            stateFlow = stateFlow,
        )
    }
)
