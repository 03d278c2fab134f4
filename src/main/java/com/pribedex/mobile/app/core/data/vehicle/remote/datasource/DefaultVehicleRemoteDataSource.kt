/*
 * Fetches vehicle lists and single vehicles from VehicleService and returns failures as
 * VehicleRepositoryError values. Both fetch methods go through concurrentCompute on a
 * ConcurrentHashMap keyed by their arguments, using the application scope, so calls with equal
 * arguments share one ConcurrentDeferred entry. Requests run on the IO dispatcher, and thrown
 * exceptions are caught and mapped with fromThrowable. getVehicle builds a polling flow on
 * fetchVehicle. Before each call it waits out whatever remains of the interval since the last
 * fetch.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.datasource

import arrow.core.Either
import arrow.core.flatten
import arrow.core.raise.catch
import arrow.core.raise.either
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromResponse
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.util.extensions.toErrorMessage
import com.pribedex.mobile.app.core.data.vehicle.analytics.VehicleAnalyticsProperties
import com.pribedex.mobile.app.core.data.vehicle.remote.api.VehicleService
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicleList
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemotePreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.libs.utility.extensions.ConcurrentDeferred
import com.pribedex.mobile.app.libs.utility.extensions.concurrentCompute
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

@Singleton
class DefaultVehicleRemoteDataSource @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val service: VehicleService,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope
) : VehicleRemoteDataSource {

    /**
     * Keyed by the whole request. FetchVehiclesParams is a data class, so equal limit, offset,
     * service types and query give the same key.
     */
    private val fetchVehiclesCache =
        ConcurrentHashMap<FetchVehiclesParams, ConcurrentDeferred<Either<VehicleRepositoryError, RemoteVehicleList>>>()

    /**
     * Keyed by VIN and the preCleared flag, because the two flag values call different endpoints
     * and produce different RemoteVehicle subtypes.
     */
    private val vehicleCache =
        ConcurrentHashMap<Pair<VehicleId, Boolean>, ConcurrentDeferred<Either<VehicleRepositoryError, RemoteVehicle>>>()

    /**
     * The trailing mapLeft and flatten handle a Left produced by concurrentCompute itself. They
     * map its throwable to VehicleCommonError and merge the nested Either into one result.
     */
    override suspend fun fetchVehicles(
        limit: Int,
        offset: Int,
        serviceTypes: List<APIServiceTypes>,
        query: String
    ): Either<VehicleRepositoryError, RemoteVehicleList> = fetchVehiclesCache.concurrentCompute(
        scope,
        FetchVehiclesParams(limit, offset, serviceTypes, query)
    ) {
        // Inside either, raise short-circuits with the given error. catch turns any exception
        // thrown by the request into a VehicleCommonError rather than letting it escape.
        either {
            catch({
                val response = withContext(dispatcher) {
                    // Don't include 'UNKNOWN' service types in the request
                    val theServiceTypes =
                        serviceTypes.filter { it != APIServiceTypes.UNKNOWN }.map { it.getCode() }.joinToString(",")
                    service.listVehicles(
                        limit,
                        offset,
                        theServiceTypes,
                        query
                    )
                }

                // Only 200 and 204 count as success, so another 2xx code such as 201 is raised
                // through fromResponse. A 200 without a body and any 204 both yield an empty
                // APIVehicleList().
                if (response.isSuccessful && (response.code() == 200 || response.code() == 204)) {
                    val vehicleList =
                        if (response.code() == 200) response.body() ?: APIVehicleList() else APIVehicleList()

                    RemoteVehicleList(vehicleList, Date())
                } else {
                    raise(VehicleRepositoryError.VehicleCommonError(response.fromResponse()))
                }
            }) { throwable ->
                raise(
                    VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable())
                )
            }
        }
    }.mapLeft { throwable ->
        VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable())
    }.flatten()

    /**
     * Emits each fetchVehicle result, Left or Right, and keeps polling after failures. It stops
     * when the collector's coroutine is cancelled or, with a null duration, after the first
     * result.
     */
    override fun getVehicle(
        id: String,
        preCleared: Boolean,
        duration: Duration?,
        date: Date?
    ): Flow<Either<VehicleRepositoryError, RemoteVehicle>> = flow {
        either<VehicleRepositoryError, Unit> {
            // Seeded with the caller's date, so the first fetch waits until date plus duration. A
            // null date makes the first fetch immediate.
            var lastVehicleFetched: Date? = date

            while (currentCoroutineContext().isActive) {
                val interval = duration?.inWholeMilliseconds ?: 0L
                // Example: last fetch at 10_000 ms, interval 30_000 ms, now 25_000 ms gives a
                // remaining wait of 15_000 ms. Once now is past 40_000 ms the value turns negative
                // and is clamped to 0 on the next line.
                val remaining =
                    (lastVehicleFetched?.time ?: 0L) + interval - System.currentTimeMillis()

                delay(remaining.coerceAtLeast(0L).milliseconds)
                val vehicle = fetchVehicle(id, preCleared)
                // A failed fetch carries no fetched time, so the current time is used instead.
                // This makes failures also wait a full interval before the next attempt.
                lastVehicleFetched = vehicle.getOrNull()?.fetched ?: Date()

                emit(vehicle)

                if (duration == null) break
            }
        }.swap()
            .tap { error ->
                emitLeft(error)
            }
    }.catch {
        // An exception escaping the loop becomes a single Left emission and ends the flow. After
        // that, distinctUntilChanged drops a result equal to the previous one, such as a vehicle
        // with the same fetched Date. The conflated buffer means a slow collector only sees the
        // newest result.
        emitLeft(VehicleRepositoryError.VehicleCommonError(it.fromThrowable()))
    }.distinctUntilChanged()
        .buffer(Channel.CONFLATED)

    /**
     * preCleared chooses the endpoint. True yields a TspVehicle from getVehicleStatus, and false
     * yields a Vehicle from getVehicle plus a status ping. Call errors are logged to analytics and
     * then raised, and thrown exceptions become VehicleCommonError.
     */
    override suspend fun fetchVehicle(
        vin: String,
        preCleared: Boolean
    ): Either<VehicleRepositoryError, RemoteVehicle> = vehicleCache.concurrentCompute(
        scope,
        Pair(VehicleId(vin), preCleared)
    ) {
        either {
            catch({
                val response: Either<CallError, RemoteVehicle> = withContext(dispatcher) {
                    when (preCleared) {
                        true -> {
                            service.getVehicleStatus(vin).fold(
                                ifLeft = {
                                    Either.Left(it)
                                },
                                ifRight = {
                                    Either.Right(RemoteVehicle.TspVehicle(it, Date()))
                                }
                            )
                        }

                        false -> {
                            // pingVehicleStatus runs only after getVehicle succeeds, and its
                            // failure never fails the result. HTTP 404 gives PENDING, any other
                            // error gives UNKNOWN, and success gives PRE_CLEARED.
                            service.getVehicle(vin).fold(
                                ifLeft = {
                                    Either.Left(it)
                                },
                                ifRight = { vehicle ->
                                    val fetched = Date()
                                    val preClearedStatus = service.pingVehicleStatus(vin).fold(
                                        ifLeft = {
                                            when {
                                                // The API gives a 404 if the vehicle's endpoint status is pending
                                                it is HttpError && it.code == 404 -> RemotePreClearedStatus.PENDING
                                                else -> RemotePreClearedStatus.UNKNOWN
                                            }
                                        },
                                        ifRight = {
                                            RemotePreClearedStatus.PRE_CLEARED
                                        }
                                    )

                                    Either.Right(
                                        RemoteVehicle.Vehicle(
                                            vehicle,
                                            fetched,
                                            preClearedStatus
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                // Every call error is logged with its message and the VIN before it is raised, so
                // analytics sees both not-found and other failures.
                response.fold(
                    ifLeft = { callError ->
                        analyticsHelper.logEvent(
                            CommonAnalyticsEvent.VehicleStatusFetchError,
                            setOf(
                                VehicleAnalyticsProperties.VehicleAnalyticStatusProperty(callError.toErrorMessage()),
                                CommonAnalyticsProperty.VinProperty(vin)
                            )
                        )
                        val commonError = callError.fromCallError()
                        if (commonError is CommonError.HttpError && commonError.code == 404) {
                            // A 404 from either endpoint is reported as a missing vehicle. Every
                            // other call error becomes VehicleCommonError at the next raise.
                            raise(
                                VehicleRepositoryError.VehicleNotFoundError(
                                    VehicleId(vin)
                                )
                            )
                        } else {
                            raise(
                                VehicleRepositoryError.VehicleCommonError(
                                    commonError
                                )
                            )
                        }
                    },
                    ifRight = { it }
                )
            }) { throwable ->
                raise(
                    VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable())
                )
            }
        }
    }.mapLeft { throwable ->
        VehicleRepositoryError.VehicleCommonError(throwable.fromThrowable())
    }.flatten()

    /**
     * Cache key for fetchVehicles. List equality compares elements in order, so the same service
     * types in a different order create a separate entry.
     */
    data class FetchVehiclesParams(
        val limit: Int,
        val offset: Int,
        val serviceTypes: List<APIServiceTypes>,
        val query: String
    )
}
