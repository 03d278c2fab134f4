/*
 * Fetches a vehicle by VIN from the remote source, retrying failed fetches after delays from the
 * repository's retry policy. It then saves the vehicle as the selected vehicle for the given id. A
 * fetch that still fails, or a failed save, is raised.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Suppress("ReturnCount")
internal suspend fun Raise<VehicleRepositoryError>.integrateTspBlock(
    repository: DefaultVehicleRepository,
    vehicleId: UUID,
    vin: String
) {
    val retryPolicy = repository.retryPolicy
    val initialDelayMs = 100.milliseconds
    val maxDelayMs = 60000.milliseconds
    val maxAttempts = 5
    var attempt = 0
    var vehicleResource = repository.remoteDataSource.fetchVehicle(vin, preCleared = true)
    // The first fetch happens before the loop, so attempt counts retries only. The policy gets 5
    // as its limit and 100 to 60000 ms as delay bounds.
    while (retryPolicy.shouldRetry(attempt, maxAttempts) && vehicleResource is Either.Left) {
        attempt++
        val delayValue =
            retryPolicy.computeDelay(
                attempt,
                initialDelayMs.inWholeMilliseconds,
                maxDelayMs.inWholeMilliseconds
            )
        delay(delayValue)
        vehicleResource = repository.remoteDataSource.fetchVehicle(vin, preCleared = true)
    }
    val finalVehicle = vehicleResource.bind()
    // Passing null for existing means the saved record is built only from the fresh remote data.
    val vehicle = finalVehicle.toDBVehicle(existing = null)
    repository.localDataSource
        .saveSelectedVehicle(vehicleId, vehicle)
        .bind()
}
