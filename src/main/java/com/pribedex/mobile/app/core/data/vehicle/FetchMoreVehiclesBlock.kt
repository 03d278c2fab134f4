/*
 * Loads the next page of vehicles for a provider and account. It reads the stored query once, uses
 * its vehicle count as the remote offset, then fetches and saves the page. A Left from the fetch
 * or the save is raised through bind and ends the block early.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID

internal suspend fun Raise<VehicleRepositoryError>.fetchMoreVehiclesBlock(
    repository: DefaultVehicleRepository,
    provider: String,
    accountId: UUID
) {
    // Only the first emission is taken. It is null when nothing is stored, which gives offset 0
    // and a null query id.
    val dbQWV =
        repository.localDataSource.getQueryWithVehicles(provider, accountId)
            .firstOrNull()

    // Every vehicle already stored for the query counts towards the offset
    val offsetData = dbQWV?.vehicles?.size ?: 0

    val queryID = dbQWV?.query?.id

    val fetchMoreStrategy = listOf(
        APIServiceTypes.BYPASS,
        APIServiceTypes.PREPASS_PLUS,
        APIServiceTypes.TOLLS
    )

    // Fetches a page of 20 starting after the cached vehicles. For example, 45 cached requests
    // items 45 to 64.
    val vehicles = repository.remoteDataSource.fetchVehicles(
        20,
        offset = offsetData,
        serviceTypes = fetchMoreStrategy,
        query = provider
    ).bind()

    val dbVehicles =
        vehicles.toDBQueryWithVehicles(queryID, accountId, provider, dbQWV?.vehicles)

    repository.localDataSource.saveMoreQueriedVehicles(dbVehicles).bind()
}
