package com.pribedex.mobile.app.core.domain.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Every call except refreshVehicles is scoped to an account id; fallible calls return
 * VehicleRepositoryError on the left of Either.
 */
interface VehicleRepository {

    suspend fun selectVehicle(vehicleId: String, accountId: UUID): Either<VehicleRepositoryError, Unit>

    fun observeVehicleSelection(accountId: UUID, vehicle: Any?): SharedFlow<Unit>

    fun observeVehicleSearch(
        accountId: UUID,
        query: String,
        isRequestTriggered: Boolean,
        debounceDuration: Duration?,
    ): Flow<List<Vehicle>>

    suspend fun pinVehicle(vehicleId: String, accountId: UUID): Either<VehicleRepositoryError, Unit>

    suspend fun unpinVehicle(vehicleId: String, accountId: UUID): Either<VehicleRepositoryError, Unit>

    fun observeVehicles(accountId: UUID): Flow<List<Vehicle>>

    /**
     * Takes no account id and yields only Unit on success, so any fresh list must be read from a
     * flow such as observeVehicles.
     */
    suspend fun refreshVehicles(): Either<VehicleRepositoryError, Unit>

    /**
     * Returns no Either, so failures here are not reported as a VehicleRepositoryError value.
     */
    suspend fun updateVehicles(accountId: UUID, vehicleNumbers: ArrayList<VehicleNumber>)

    suspend fun updateVehicleData(
        accountId: UUID,
        update: Any?,
    ): Either<VehicleRepositoryError, Unit>

    fun observeVehicleUpdates(
        accountId: UUID,
        isRequestTriggered: Boolean,
        debounceDuration: Duration?,
    ): Flow<List<Vehicle>>

    suspend fun getVehicle(vehicleId: String, accountId: UUID): Either<VehicleRepositoryError, Vehicle>
}
