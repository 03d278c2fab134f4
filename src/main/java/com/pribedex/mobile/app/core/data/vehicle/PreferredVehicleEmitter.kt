/*
 * Turns each remote vehicle-list result into a local update. On success it builds a query with
 * vehicles from the remote list, stores that query in the shared reference, saves the vehicles for
 * the customer and then swaps the trigger UUID so that combined flows read the stored vehicles
 * again.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PreferredVehicleEmitter(
    private val collector: FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>>,
    private val value: DBQueryWithVehicles,
    private val fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    private val customerUUID: UUID,
    private val vehicleQuery: Ref.ObjectRef<Any?>,
    private val repository: DefaultVehicleRepository,
    private val preferredVehicleChange: MutableStateFlow<UUID>,
) : FlowCollector<Either<VehicleRepositoryError, RemoteVehicleList>> {
    override suspend fun emit(response: Either<VehicleRepositoryError, RemoteVehicleList>) {
        // The outer Either carries a remote error. The inner one carries a failed local save, so
        // Right(Left(...)) means the fetch worked but saving did not.
        val result: Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>> = when (response) {
            is Either.Right -> Either.Right(arrow.core.raise.either {
                // Map the remote list onto the cached query
                val remoteVehicles = response.value.toDBQueryWithVehicles(
                    id = null,
                    userId = customerUUID,
                    query = "",
                    vehicles = value.vehicles
                )

                // This is set before the save, so the reference holds the new query even when
                // saving fails.
                vehicleQuery.element = remoteVehicles.query
                // On a save error, bind ends the block, so the trigger swap below is skipped.
                repository.localDataSource.saveVehicles(customerUUID, remoteVehicles.vehicles).bind()
                // Replace the trigger value with a fresh UUID
                do {
                    // The loop retries until compareAndSet wins. A fresh random UUID differs from
                    // the current one, so the state flow emits it and collectPreferredVehicle maps
                    // again with the new query.
                    val current = preferredVehicleChange.value
                    val new = UUID.randomUUID()
                } while (!preferredVehicleChange.compareAndSet(current, new))
            })

            is Either.Left -> response
        }
        // Exactly one value is emitted for each response received.
        collector.emit(result)
    }
}
