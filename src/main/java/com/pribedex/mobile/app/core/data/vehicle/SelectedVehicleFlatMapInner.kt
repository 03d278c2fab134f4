/*
 * Resolves one selected-vehicle id result into vehicle results for the collector, keyed to the
 * user given by uuid.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SelectedVehicleFlatMapInner(
    private val either: Either<VehicleRepositoryError, VehicleId?>,
    private val repository: DefaultVehicleRepository,
    private val uuid: UUID,
    private val forceRefresh: Boolean,
    private val timeout: Duration,
) {
    suspend fun emitTo(collector: FlowCollector<Either<VehicleRepositoryError, Vehicle?>>) {
        // A Left error is passed on as a Left, and no repository call is made.
        when (either) {
            is Either.Left -> collector.emitLeft(either.value)

            is Either.Right -> {
                val id = either.value?.value
                // Example: a Right holding no VehicleId gives a single Right(null), meaning no
                // vehicle is selected. Any other id streams the repository's vehicle results for
                // that user.
                val source = when (id) {
                    null -> flowOf(Either.Right(null))
                    else -> repository.getVehicle(UserId(uuid), id, forceRefresh, timeout)
                }
                // emitAll suspends until the source completes, so emitTo returns only then.
                collector.emitAll(source)
            }
        }
    }
}
