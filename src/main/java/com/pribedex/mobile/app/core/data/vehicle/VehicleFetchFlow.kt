package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class VehicleFetchFlow(
    private val cached: DBVehicle?,
    private val fetchStrategy: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultVehicleRepository,
    private val vehicleId: String,
    private val forceRefresh: Boolean,
    private val timeout: Duration,
) {
    suspend fun emitTo(collector: FlowCollector<Either<VehicleRepositoryError, RemoteVehicle>>) {
        val result: Either<VehicleRepositoryError, Unit> = either {
            // The bridge ties emissions to this either scope, so a raise during emitAll stops the
            // block.
            val bridge = FlowCollectorRaise(this, collector)
            // This is null when there is no cached row, no lastModified, or no date.
            val ifModifiedSince = cached?.lastModified?.date
            // True only if a cached row exists with both accountNumber and transponderNumber
            // non-null. A missing cache gives false.
            val seed = cached?.run { accountNumber != null && transponderNumber != null } == true

            // The cached row's last-modified date is passed along with the remote fetch.
            val remote = repository.remoteDataSource.fetchVehicle(
                vehicleId, forceRefresh, timeout, ifModifiedSince
            )

            // Remote results are filtered depending on whether the cached row carries both identifiers.
            val tolerant = skipNotFound(remote, seed)
            bridge.emitAll(tolerant)
        }

        // A raise is emitted as a single Left after any values already forwarded.
        if (result is Either.Left) {
            emitLeft(collector, result.value)
        }
    }
}
