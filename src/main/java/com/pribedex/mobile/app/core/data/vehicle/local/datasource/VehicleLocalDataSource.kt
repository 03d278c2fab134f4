/*
 * Declares the local vehicle store contract: reads are Flows that callers collect for updates, and
 * mutations are suspend calls returning Either. Reads are keyed by a user UUID, a query string
 * plus user, or a vehicle id alone. Writes take DB entity types such as DBVehicle and
 * DBQueryWithVehicles, so callers pass stored shapes, not domain models.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Stored vehicles and their links to users; writes report failures as a Left.
 */
interface VehicleLocalDataSource {
    suspend fun clear(): Either<VehicleRepositoryError, Unit>
    fun getPinnedVehicles(user: UUID): Flow<List<DBVehicle>>
    fun getQueryWithVehicles(query: String, user: UUID): Flow<DBQueryWithVehicles>
    fun getQueryWithVehiclesAndUserData(query: String, user: UUID): Flow<DBQueryWithVehiclesAndUserData>
    fun getSelectedVehicleId(user: UUID): Flow<String?>
    /**
     * Takes only an id, so unlike the other reads it is not scoped to a user.
     */
    fun getVehicle(id: String): Flow<DBVehicle?>
    fun getVehicles(user: UUID): Flow<List<DBVehicle>>
    /**
     * Argument order here and in unpinVehicle is vin then user, the reverse of selectVehicle,
     * which takes user then vin.
     */
    suspend fun pinVehicle(vin: String, user: UUID): Either<VehicleRepositoryError, Unit>
    suspend fun saveMoreQueriedVehicles(vehicles: DBQueryWithVehicles): Either<VehicleRepositoryError, Unit>
    suspend fun saveQueriedVehicles(vehicles: DBQueryWithVehicles): Either<VehicleRepositoryError, Unit>
    suspend fun saveSelectedVehicle(user: UUID, vehicle: DBVehicle): Either<VehicleRepositoryError, Unit>
    suspend fun saveVehicle(user: UUID, vehicle: DBVehicle): Either<VehicleRepositoryError, Unit>
    suspend fun saveVehicles(user: UUID, vehicles: List<DBVehicle>): Either<VehicleRepositoryError, Unit>
    /**
     * Takes user first and then vin; swapping the two with pinVehicle's order still compiles only
     * if both are misused together, so check call sites.
     */
    suspend fun selectVehicle(user: UUID, vin: String): Either<VehicleRepositoryError, Unit>
    suspend fun unpinVehicle(vin: String, user: UUID): Either<VehicleRepositoryError, Unit>
}
