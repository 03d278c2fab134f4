/*
 * Looks up a user's preferred vehicle and stores it as the locally selected vehicle, or emits Unit
 * on the shared flow when there is none; a failure from the local selection is emitted downstream
 * as a Left.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.single

private suspend fun FlowCollector<Either<VehicleRepositoryError, Unit>>.fetchSelectedVehicle(
    userId: UUID,
    fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultVehicleRepository,
    sharedFlow: MutableSharedFlow<Unit>,
) {
    either<VehicleRepositoryError, Unit> {
        // single() expects exactly one emission, and getOrNull turns a failed lookup into null, so
        // an error here takes the same branch as having no preferred vehicle.
        val preferredVehicle = repository
            .getPreferredVehicle(userId)
            .single()
            .getOrNull()

        if (preferredVehicle != null) {
            repository.localDataSource.selectVehicle(
                userId,
                preferredVehicle.id
            ).bind()
        } else {
            sharedFlow.emit(Unit)
        }
    }.onLeft {
        emitLeft(it)
    }
}
