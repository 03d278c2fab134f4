/*
 * Adapts a downstream collector of single-level Either results so it can receive nested Eithers,
 * collapsing each one as it arrives.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.flatten
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

// Flattens nested Either results before passing them downstream.
class EitherRightCollector(
    private val downstream: FlowCollector<Either<VehicleRepositoryError, Unit>>,
) : FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>> {
    override suspend fun emit(value: Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>) {
        // flatten keeps the outer Left if there is one and otherwise unwraps the inner value, so
        // Right(Left(e)) becomes Left(e) and Right(Right(Unit)) becomes Right(Unit).
        downstream.emit(value.flatten())
    }
}
