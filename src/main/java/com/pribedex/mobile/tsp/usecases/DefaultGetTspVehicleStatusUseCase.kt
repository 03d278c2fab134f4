/*
 * Turns the repository's vehicle status stream into TSP statuses, giving each collection its own
 * holder for the last status so ignition starts are judged per collector.
 */
package com.pribedex.mobile.tsp.usecases

import com.pribedex.mobile.tsp.data.TspVehicleStatusRepository
import com.pribedex.mobile.tsp.models.TspVehicleStatus
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DefaultGetTspVehicleStatusUseCase @Inject constructor(
    private val repo: TspVehicleStatusRepository
) : GetTspVehicleStatusUseCase {
    // Each collector compares every status with its own previous one.
    override fun invoke(): Flow<TspVehicleStatus?> = flow {
        // A new empty holder makes the first status compare against null.
        repo.vehicleStatusFlow.collectWithPrevious(this, Ref.ObjectRef())
    }
}
