/*
 * Makes a collector wait for the data source's transaction lock to be free before it receives a
 * query result with vehicles and user data. The wait and the emit happen in the caller's
 * coroutine.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Holds the value back until no transaction is running, then emits it.
internal suspend fun DefaultVehicleLocalDataSource.emitWhenUnlockedWithUserData(
    collector: FlowCollector<Either<VehicleRepositoryError, DBQueryWithVehiclesAndUserData>>,
    value: Either<VehicleRepositoryError, DBQueryWithVehiclesAndUserData>
) {
    // The first call suspends until the isLocked flow yields false. If that flow already reports
    // false, it returns without waiting.
    transactionLock.isLocked.first { !it }
    // The value passes through unchanged, so Left errors are also held back until the lock is
    // free.
    collector.emit(value)
}
