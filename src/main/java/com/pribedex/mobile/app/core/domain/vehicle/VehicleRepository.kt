/*
 * Defines the vehicle data contract in two kinds of call. One-shot suspend commands return Unit on
 * success. Flow-based reads emit Either values over time, so a read failure reaches the collector
 * as a value rather than as a thrown exception.
 */
package com.pribedex.mobile.app.core.domain.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * Every call except clear is scoped to a user id; fallible calls return VehicleRepositoryError on
 * the left of Either.
 */
interface VehicleRepository {

    suspend fun saveVehicles(userId: UserId, vehicles: ArrayList<Vehicle>): Either<VehicleRepositoryError, Unit>

    /**
     * The query is a Valid of any type, so the validated query's kind is not checked here. Because
     * only Unit comes back, any vehicles loaded must be observed through a read Flow such as
     * getVehiclesWithUserData.
     */
    suspend fun fetchMoreVehicles(userId: UserId, query: Valid<*>): Either<VehicleRepositoryError, Unit>

    suspend fun integrateTsp(vin: String, userId: UserId): Either<VehicleRepositoryError, Unit>

    suspend fun selectVehicle(vehicleId: String, userId: UserId): Either<VehicleRepositoryError, Unit>

    suspend fun pinVehicle(vehicleId: String, userId: UserId): Either<VehicleRepositoryError, Unit>

    suspend fun unpinVehicle(vehicleId: String, userId: UserId): Either<VehicleRepositoryError, Unit>

    /**
     * interval is nullable, so a null period is a valid argument. Each emission is either a
     * Vehicle or an error.
     */
    fun getVehicle(
        userId: UserId,
        id: String,
        retryWithException: Boolean,
        interval: Duration?,
    ): Flow<Either<VehicleRepositoryError, Vehicle>>

    fun getSelectedVehicle(
        userId: UserId,
        retryWithException: Boolean,
        interval: Duration?,
    ): Flow<Either<VehicleRepositoryError, Vehicle>>

    fun getVehiclesWithUserData(
        userId: UserId,
        query: Valid<*>,
    ): Flow<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>>

    /**
     * Pinned vehicles come back as a plain List, without the pagination used by
     * getVehiclesWithUserData.
     */
    fun getPinnedVehicles(userId: UserId): Flow<Either<VehicleRepositoryError, List<Vehicle>>>

    suspend fun clear(): Either<VehicleRepositoryError, Unit>
}
