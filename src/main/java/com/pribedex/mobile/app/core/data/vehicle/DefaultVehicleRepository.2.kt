/*
 * Serves vehicle data for a user by pairing a local store with a remote source, and wraps each
 * result in Either with a VehicleRepositoryError. Writes go through crud or importantCrud, which
 * run a Raise block on the default dispatcher and turn non-fatal exceptions into
 * VehicleCommonError. Reads build flows that emit the local result first and then a remote one,
 * turn thrown exceptions into Left values, drop repeated equal results and run upstream on the
 * default dispatcher. Vehicle lists are shared per user and query through memoizeShared and
 * inFlightFlows, while the selected vehicle follows the selected id as it changes.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.common.retryStrategy.FixedRetryPolicy
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.data.vehicle.local.datasource.DefaultVehicleLocalDataSource
import com.pribedex.mobile.app.core.data.vehicle.remote.datasource.VehicleRemoteDataSource
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.memoizeShared
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlin.time.Duration

/**
 * Because inFlightFlows is an instance field, shared vehicle-list flows are reused only by callers
 * of the same instance; appScope is used both by the Repository base and as the scope handed to
 * memoizeShared.
 */
@Singleton
class DefaultVehicleRepository(
    scheduler: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    private val localDataSource: DefaultVehicleLocalDataSource,
    private val remoteDataSource: VehicleRemoteDataSource,
    private val retryPolicy: FixedRetryPolicy,
) : Repository(scheduler, appScope), VehicleRepository {

    // Shared vehicle flows, keyed by user and query
    private val inFlightFlows = ConcurrentHashMap<Any, SharedFlow<*>>()

    // Runs in the repository scope so the write is not cancelled together with the caller
    private suspend fun <T> importantCrud(
        block: suspend Raise<VehicleRepositoryError>.() -> T,
    ): Either<VehicleRepositoryError, T> =
        scope.async(defaultDispatcher) { crud(block) }.await()

    /**
     * Unlike importantCrud, this runs in the caller's coroutine, so the caller's cancellation also
     * cancels the block.
     */
    private suspend fun <T> crud(
        block: suspend Raise<VehicleRepositoryError>.() -> T,
    ): Either<VehicleRepositoryError, T> =
        withContext(defaultDispatcher) {
            either {
                try {
                    block()
                } catch (e: Throwable) {
                    // nonFatalOrThrow rethrows fatal errors and cancellation, including the
                    // cancellation-type exception Arrow uses when bind short-circuits. That keeps
                    // a raised error or a cancelled coroutine from being rewrapped here; any other
                    // throwable becomes VehicleCommonError.
                    raise(VehicleRepositoryError.VehicleCommonError(fromThrowable(e.nonFatalOrThrow())))
                }
            }
        }

    private fun getPreferredVehicle(userId: UserId): Flow<Either<VehicleRepositoryError, Vehicle>> {
        // Placeholder query used only for the first local read; each successful remote step
        // replaces it.
        var query = DBVehicleQuery(UUID.randomUUID(), userId, "", 0, Iso8601Date(Date(0L)))
        val refreshRequests = MutableStateFlow(UUID.randomUUID())
        return flow {
            emit(either { localDataSource.getPreferredVehicle(userId, query).bind() })
        }.transformLatest { local ->
            emit(local)
            // A StateFlow hands its current value to each new collector, so the remote step runs
            // once straight after the local value. The collect then keeps suspending, so this flow
            // does not complete while it is collected.
            refreshRequests.collect {
                emit(either {
                    // If the remote query fails, bind ends this block with a Left, and query keeps
                    // its previous value.
                    query = remoteDataSource.getVehicleQuery(userId).bind()
                    localDataSource.getPreferredVehicle(userId, query).bind()
                })
            }
        }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
            .cancellable()
            .conflate()
    }

    /**
     * Runs through importantCrud, so the insert finishes even if the caller is cancelled midway.
     */
    override suspend fun saveVehicles(
        userId: UserId,
        vehicles: ArrayList<Vehicle>,
    ): Either<VehicleRepositoryError, Unit> = importantCrud {
        localDataSource.insertVehicles(userId, vehicles).bind()
    }

    override suspend fun fetchMoreVehicles(
        userId: UserId,
        query: Valid<*>,
    ): Either<VehicleRepositoryError, Unit> = crud {
        // If the remote fetch fails, bind stops here and nothing is inserted.
        val vehicles = remoteDataSource.getVehicles(userId, query).bind()
        localDataSource.insertVehicles(userId, vehicles).bind()
    }

    override suspend fun integrateTsp(
        vin: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> = importantCrud {
        localDataSource.integrateTsp(userId, vin).bind()
    }

    override suspend fun selectVehicle(
        vehicleId: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> =
        importantCrud {
            localDataSource.selectVehicle(userId, vehicleId).bind()
        }

    override suspend fun unpinVehicle(
        vehicleId: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> =
        importantCrud {
            localDataSource.unpinVehicle(userId, vehicleId).bind()
        }

    /**
     * Emits the local result, then the remote one. For example, local Right(v) followed by an
     * equal remote Right(v) yields only one emission. A remote Left still arrives after a local
     * Right, and the remote vehicle is not written to the local store.
     */
    override fun getVehicle(
        userId: UserId,
        id: String,
        retryWithException: Boolean,
        interval: Duration?,
    ): Flow<Either<VehicleRepositoryError, Vehicle>> {
        return flow {
            emit(either { localDataSource.getVehicle(id).bind() })
        }.transformLatest { local ->
            emit(local)
            emit(either { remoteDataSource.getVehicle(userId, id).bind() })
        }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
            .cancellable()
            .conflate()
    }

    private fun getSelectedVehicleId(
        userId: UserId,
        retryWithException: Boolean,
    ): Flow<Either<VehicleRepositoryError, String>> {
        val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        return flow {
            emit(either { localDataSource.getSelectedVehicleId(userId).bind() })
        }.transformLatest { local ->
            emit(local)
            // onSubscription emits Unit straight to this collector once it is subscribed, so one
            // remote read follows the local value without any outside trigger. The collect never
            // ends on its own.
            refreshRequests
                .onSubscription { emit(Unit) }
                .collect {
                    emit(either { remoteDataSource.getSelectedVehicleId(userId, retryWithException).bind() })
                }
        }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
            .cancellable()
            .conflate()
    }

    override fun getSelectedVehicle(
        userId: UserId,
        retryWithException: Boolean,
        interval: Duration?,
    ): Flow<Either<VehicleRepositoryError, Vehicle>> {
        // Each new id cancels the vehicle flow for the previous id. For example, local id a
        // followed by remote id b starts getVehicle for a, cancels it, then starts it again for b.
        // An id error is passed on as a Left vehicle result.
        return getSelectedVehicleId(userId, retryWithException).transformLatest { selectedId ->
            selectedId.fold(
                { emit(Either.Left(it)) },
                { emitAll(getVehicle(userId, it, retryWithException, interval)) },
            )
        }
    }

    override fun getVehiclesWithUserData(
        userId: UserId,
        query: Valid<*>,
    ): SharedFlow<Either<VehicleRepositoryError, List<Vehicle>>> {
        // Built on every call, but cold, so nothing runs until the flow is collected.
        val vehiclesFlow = flow {
            emit(either { localDataSource.getVehicles(userId, query).bind() })
        }.transformLatest { local ->
            emit(local)
            emit(either { remoteDataSource.getVehicles(userId, query).bind() })
        }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
            .cancellable()
            .conflate()
        // Pair compares its parts by equality, so calls with the same user and an equal query
        // produce the same key in inFlightFlows.
        return memoizeShared(
            Pair(userId, query),
            inFlightFlows,
            appScope,
            vehiclesFlow,
        )
    }

    override fun getPinnedVehicles(userId: UserId): Flow<Either<VehicleRepositoryError, List<Vehicle>>> {
        // Reads only the local store and emits once. The pass-through transformLatest keeps the
        // same operator chain as the other reads.
        return flow {
            emit(either { localDataSource.getPinnedVehicles(userId).bind() })
        }.transformLatest { emit(it) }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
            .cancellable()
            .conflate()
    }

    /**
     * Runs through importantCrud so that clearing the local vehicles is not cut short when the
     * caller is cancelled.
     */
    override suspend fun clear(): Either<VehicleRepositoryError, Unit> {
        return importantCrud {
            localDataSource.clearVehicles().bind()
        }
    }

    /**
     * Uses importantCrud like the other local writes, so a pin outlives a cancelled caller.
     */
    override suspend fun pinVehicle(
        vehicleId: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> =
        importantCrud {
            localDataSource.pinVehicle(userId, vehicleId).bind()
        }

    companion object
}
