/*
 * Waits until the data source's transaction lock is released before handing a vehicles query
 * result to the collector. It mirrors the user-data variant for the other result type.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Holds the value back until no transaction is running, then emits it.
internal suspend fun DefaultVehicleLocalDataSource.emitWhenUnlockedWithVehicles(
    collector: FlowCollector<Either<VehicleRepositoryError, DBQueryWithVehicles>>,
    value: Either<VehicleRepositoryError, DBQueryWithVehicles>
) {
    // This returns on the first false from isLocked and ignores any later changes.
    transactionLock.isLocked.first { !it }
    // Both Right results and Left errors are emitted here only after that wait.
    collector.emit(value)
}
