/*
 * Flattens the nested Either results of the save step so downstream sees one
 * Either<VehicleRepositoryError, Unit> per item.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.flatten
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector

class EitherUnwrapCollector(
    private val downstream: FlowCollector<Either<VehicleRepositoryError, Unit>>
) : FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>> {

    override suspend fun emit(value: Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>) {
        // An outer Left stays as it is, Right(Left(e)) becomes Left(e), and Right(Right(Unit))
        // becomes Right(Unit).
        val flattened = value.flatten()

        downstream.emit(flattened)
    }
}
