/*
 * Serves vehicle data to the domain layer from a local store and a remote source, and reports
 * every outcome as an Either with a VehicleRepositoryError on the left. One-shot operations run
 * through crud, which moves the work onto the scheduler and turns non-fatal throwables into
 * VehicleCommonError. importantCrud runs the same work as a job of appScope. The read methods
 * return flows that show what the local store emits; remote results are written into the store,
 * and only remote failures go straight to collectors. Each read flow ends with the same chain:
 * catch into an error value, distinctUntilChanged, flowOn the scheduler, cancellable and conflate.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.common.retryStrategy.FixedRetryPolicy
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.datasource.DefaultVehicleLocalDataSource
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.mappers.toDBVehicle
import com.pribedex.mobile.app.core.data.vehicle.mappers.toPaginatedList
import com.pribedex.mobile.app.core.data.vehicle.mappers.toVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.datasource.VehicleRemoteDataSource
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.libs.utility.extensions.memoizeShared
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlin.time.Duration
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * Because the class is a singleton, one inFlightFlows map serves every caller that gets this
 * instance from the same component.
 */
@Singleton
class DefaultVehicleRepository @Inject constructor(
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
    internal val localDataSource: DefaultVehicleLocalDataSource,
    internal val remoteDataSource: VehicleRemoteDataSource,
    internal val retryPolicy: FixedRetryPolicy,
) : Repository(scheduler, appScope), VehicleRepository {

    // Shared vehicle flows, keyed by user and query
    private val inFlightFlows = ConcurrentHashMap<Pair<UserId, String>, SharedFlow<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>>>()

    // Runs in the repository scope so the write is not cancelled together with the caller
    private suspend fun <T> importantCrud(
        block: suspend Raise<VehicleRepositoryError>.() -> T,
    ): Either<VehicleRepositoryError, T> =
        appScope.async(scheduler) { crud(block) }.await()

    /**
     * The either builder turns any raise or bind failure inside block into a Left and a normal
     * return into a Right, and all of it runs on the scheduler.
     */
    private suspend fun <T> crud(
        block: suspend Raise<VehicleRepositoryError>.() -> T,
    ): Either<VehicleRepositoryError, T> =
        withContext(scheduler) {
            either {
                try {
                    block()
                } catch (e: Throwable) {
                    // A raise or bind() inside block leaves as an exception that is a
                    // CancellationException subtype. nonFatalOrThrow rethrows it, so the either
                    // builder still gets the original error instead of a VehicleCommonError
                    // wrapping it. Coroutine cancellation is rethrown in the same way instead of
                    // being reported as an error.
                    raise(VehicleRepositoryError.VehicleCommonError(fromThrowable(e.nonFatalOrThrow())))
                }
            }
        }

    override suspend fun saveVehicles(
        userId: UserId,
        vehicles: ArrayList<Vehicle>,
    ): Either<VehicleRepositoryError, Unit> = importantCrud {
        // Invoking the block with this hands it importantCrud's Raise scope, so errors it raises
        // become this call's Left.
        SaveVehiclesRaiseBlock(this@DefaultVehicleRepository, userId.uuid, vehicles)(this)
    }

    override suspend fun fetchMoreVehicles(
        userId: UserId,
        query: Valid<*>,
    ): Either<VehicleRepositoryError, Unit> = crud {
        // If the remote call fails, bind() stops the block and nothing is inserted.
        fetchMoreVehiclesBlock(this@DefaultVehicleRepository, query.value.toString(), userId.uuid)
    }

    override suspend fun integrateTsp(
        vin: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> = importantCrud {
        integrateTspBlock(this@DefaultVehicleRepository, userId.uuid, vin)
    }

    override suspend fun selectVehicle(
        vehicleId: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> =
        importantCrud {
            // The argument order is userId then vehicleId, the reverse of pinVehicle and
            // unpinVehicle; keep each order when editing.
            localDataSource.selectVehicle(userId.uuid, vehicleId).bind()
        }

    override suspend fun unpinVehicle(
        vehicleId: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> =
        importantCrud {
            localDataSource.unpinVehicle(vehicleId, userId.uuid).bind()
        }

    override suspend fun pinVehicle(
        vehicleId: String,
        userId: UserId,
    ): Either<VehicleRepositoryError, Unit> =
        importantCrud {
            localDataSource.pinVehicle(vehicleId, userId.uuid).bind()
        }

    /**
     * The stored vehicle, refreshed from remote: every interval when one is given, else once. A
     * remote result is stored and reaches collectors through the local flow.
     */
    override fun getVehicle(
        userId: UserId,
        id: String,
        retryWithException: Boolean,
        interval: Duration?,
    ): Flow<Either<VehicleRepositoryError, Vehicle>> = channelFlow {
        // The launched child collects the remote flow at the same time as the local collect below.
        // channelFlow stays open until both finish, so the remote refresh keeps running while the
        // local flow is collected.
        launch {
            // Successful remote values are not sent here. They are saved, and the local flow
            // re-emits the stored row.
            remoteDataSource.getVehicle(id, retryWithException, interval, null).collect { remote ->
                remote.fold(
                    { send(Either.Left(it)) },
                    { localDataSource.saveVehicle(userId.uuid, it.toDBVehicle(localDataSource.getVehicle(id).first())) },
                )
            }
        }
        // filterNotNull holds back emissions until a row exists for id. For an id that is not yet
        // stored, collectors see only remote errors until the first save lands.
        localDataSource.getVehicle(id).filterNotNull().collect { send(Either.Right(it.toVehicle())) }
    }
        .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
        .distinctUntilChanged()
        .flowOn(scheduler)
        .cancellable()
        .conflate()

    /**
     * transformLatest cancels the vehicle flow for the old id when the selection changes; while no
     * vehicle is selected it emits VehicleNotFoundError.
     */
    override fun getSelectedVehicle(
        userId: UserId,
        retryWithException: Boolean,
        interval: Duration?,
    ): Flow<Either<VehicleRepositoryError, Vehicle>> =
        localDataSource.getSelectedVehicleId(userId.uuid).transformLatest { selectedId ->
            if (selectedId != null) emitAll(getVehicle(userId, selectedId, retryWithException, interval))
            else emit(Either.Left(VehicleRepositoryError.VehicleNotFoundError(null)))
        }

    /**
     * The stored result of [query] with the user's pins and selection, after the first page is
     * fetched and stored again; calls with equal (userId, query) share one flow in appScope.
     */
    override fun getVehiclesWithUserData(
        userId: UserId,
        query: Valid<*>,
    ): Flow<Either<VehicleRepositoryError, PaginatedList<VehicleWithUserData>>> {
        // The string form of the query is the remote search term, the key for the local query row,
        // and part of the cache key. Queries whose values print the same therefore share data.
        val search = query.value.toString()
        val vehiclesFlow = channelFlow {
            launch {
                // Only the first page is requested here, with limit PAGE_SIZE (20) and offset 0.
                // It is requested once each time this channelFlow starts, while later pages come
                // through fetchMoreVehicles.
                remoteDataSource.fetchVehicles(PAGE_SIZE, 0, SERVICE_TYPES, search).fold(
                    { send(Either.Left(it)) },
                    { list -> localDataSource.saveQueriedVehicles(list.toDBQueryWithVehicles(null, userId.uuid, search, null)) },
                )
            }
            // The stored query result, not the remote response, is what collectors receive. A
            // successful fetch appears only after saveQueriedVehicles updates the store.
            localDataSource.getQueryWithVehiclesAndUserData(search, userId.uuid).collect {
                send(Either.Right(it.toPaginatedList()))
            }
        }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(scheduler)
            .cancellable()
            .conflate()
        // The flow built above is handed over and the flow returned comes from memoizeShared with
        // this key, cache and scope.
        return vehiclesFlow.memoizeShared(key = Pair(userId, search), cache = inFlightFlows, scope = appScope)
    }

    /**
     * The explicit type arguments make the mapped flow carry the error type, which lets catch emit
     * a Left into the same flow.
     */
    override fun getPinnedVehicles(userId: UserId): Flow<Either<VehicleRepositoryError, List<Vehicle>>> =
        localDataSource.getPinnedVehicles(userId.uuid)
            .map<_, Either<VehicleRepositoryError, List<Vehicle>>> { vehicles -> Either.Right(vehicles.map { it.toVehicle() }) }
            .catch { emit(Either.Left(VehicleRepositoryError.VehicleCommonError(fromThrowable(it)))) }
            .distinctUntilChanged()
            .flowOn(scheduler)
            .cancellable()
            .conflate()

    /**
     * clear goes through importantCrud, so the local wipe still runs if the caller is cancelled
     * while it is in progress.
     */
    override suspend fun clear(): Either<VehicleRepositoryError, Unit> {
        return importantCrud {
            localDataSource.clear().bind()
        }
    }

    companion object {
        /**
         * PAGE_SIZE sets the page length of the initial fetch in getVehiclesWithUserData, which
         * asks for 20 vehicles starting at offset 0.
         */
        private const val PAGE_SIZE = 20

        // The service types every vehicle request asks for.
        private val SERVICE_TYPES = listOf(APIServiceTypes.BYPASS, APIServiceTypes.PREPASS_PLUS, APIServiceTypes.TOLLS)
    }
}
