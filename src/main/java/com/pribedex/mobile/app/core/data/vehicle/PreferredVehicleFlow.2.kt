package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cold flow: nothing runs until it is collected. The same resultRef and stateFlow instances are
 * shared by every collection of one instance.
 */
class PreferredVehicleFlow(
    private val upstream: Flow<*>,
    private val request: Any?,
    private val remoteFetch: Repository.FetchStrategy.RemoteFetch,
    private val vehicleId: UUID,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val repository: DefaultVehicleRepository,
    private val stateFlow: MutableStateFlow<Any?>,
) : Flow<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>> {
    /**
     * Each collect makes a fresh collector and collects upstream again, so two collections mean
     * two passes over upstream.
     */
    override suspend fun collect(collector: FlowCollector<Either<VehicleRepositoryError, Either<VehicleRepositoryError, Unit>>>) {
        upstream.collect(
            PreferredVehicleCollector(
                downstream = collector,
                request = request,
                remoteFetch = remoteFetch,
                vehicleId = vehicleId,
                resultRef = resultRef,
                repository = repository,
                stateFlow = stateFlow,
            )
        )
    }
}
