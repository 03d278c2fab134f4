/*
 * Wraps a VehicleDao so that writes return Either results and reads are Flows that absorb errors.
 * Every write goes through transaction: it switches to the IO dispatcher, holds the shared
 * transaction lock, and turns a thrown exception into a VehicleCommonError. The user-scoped read
 * flows replace a failure with an empty list or null and drop repeated equal values. The query
 * read flows drop nulls and end silently on error. They also move upstream work onto the
 * dispatcher, pass through transactionAware, and debounce.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.datasource.DataSource
import com.pribedex.mobile.app.core.data.common.datasource.RoomTransactionLock
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate.DBUserVehicleSelectedUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher

/**
 * The dispatcher parameter has no val, so the dispatcher used in the member functions is the one
 * inherited from DataSource, as is transactionLock.
 */
class DefaultVehicleLocalDataSource @Inject constructor(
    internal val vehicleDao: VehicleDao,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
    lock: RoomTransactionLock
) : DataSource(lock, dispatcher), VehicleLocalDataSource {

    /**
     * Runs [block] on the dispatcher while holding the transaction lock; any non-fatal
     * throwable is raised as a [VehicleRepositoryError.VehicleCommonError].
     */
    private suspend inline fun <T> transaction(
        noinline block: suspend Raise<VehicleRepositoryError>.() -> T
    ): Either<VehicleRepositoryError, T> =
        withContext(dispatcher) {
            // The either block sits inside the lock, so an error comes back through lock as a Left
            // value rather than as an exception escaping it.
            transactionLock.lock {
                // Errors that block raises itself come back unchanged; only thrown exceptions are
                // wrapped as VehicleCommonError.
                either {
                    catch({ block() }) { e ->
                        raise(VehicleRepositoryError.VehicleCommonError(fromThrowable(e)))
                    }
                }
            }
        }

    /**
     * On success this returns Right(Unit).
     */
    override suspend fun clear(): Either<VehicleRepositoryError, Unit> =
        transaction { vehicleDao.clear() }

    /**
     * The DAO call sits inside the flow builder, so a throw from the call itself happens during
     * collection and is caught. After the fallback empty list is emitted, the flow completes and
     * sends no more updates.
     */
    override fun getPinnedVehicles(user: UUID): Flow<List<DBVehicle>> =
        flow { emitAll(vehicleDao.observePinnedUserVehicles(user)) }
            .catch { emit(emptyList()) }
            .distinctUntilChanged()

    /**
     * Nothing is emitted until the DAO yields a non-null row, and an error ends the flow with no
     * fallback value. flowOn moves only the stages above it onto the dispatcher. For example,
     * values at 0, 100 and 250 ms pass the 300 ms debounce as one value, the 250 ms one, delivered
     * at about 550 ms.
     */
    override fun getQueryWithVehicles(query: String, user: UUID): Flow<DBQueryWithVehicles> =
        vehicleDao.observeQueryWithVehicles(query, user).filterNotNull()
            .catch { }
            .flowOn(dispatcher)
            .transactionAware()
            .distinctUntilChanged()
            .debounce(if (isTestDispatcher) 0.milliseconds else 300.milliseconds)

    /**
     * This uses the same pipeline as getQueryWithVehicles, over the user-data query.
     */
    override fun getQueryWithVehiclesAndUserData(
        query: String,
        user: UUID
    ): Flow<DBQueryWithVehiclesAndUserData> =
        vehicleDao.observeQueryWithUserVehicles(query, user).filterNotNull()
            .catch { }
            .flowOn(dispatcher)
            .transactionAware()
            .distinctUntilChanged()
            .debounce(if (isTestDispatcher) 0.milliseconds else 300.milliseconds)

    /**
     * A fallback null after an error looks the same as having no selected vehicle.
     */
    override fun getSelectedVehicleId(user: UUID): Flow<String?> =
        flow { emitAll(vehicleDao.getSelectedVehicleId(user).map { it?.value }) }
            .catch { emit(null) }
            .distinctUntilChanged()

    /**
     * Null while no vehicle has this id.
     */
    override fun getVehicle(id: String): Flow<DBVehicle?> =
        vehicleDao.observeVehicle(id)
            .catch { emit(null) }
            .distinctUntilChanged()

    /**
     * Unlike getPinnedVehicles, the DAO call runs when this method is called, so a throw from the
     * call itself is not caught by catch.
     */
    override fun getVehicles(user: UUID): Flow<List<DBVehicle>> =
        vehicleDao.observeUserVehicles(user)
            .catch { emit(emptyList()) }
            .distinctUntilChanged()

    /**
     * The arguments are vin then user here, but the DAO update takes user then vin.
     */
    override suspend fun pinVehicle(vin: String, user: UUID) =
        transaction { vehicleDao.partialUpsertUserVehicleCrossRef(DBUserVehiclePinnedUpdate(user, Vin(vin), true)) }

    override suspend fun saveMoreQueriedVehicles(vehicles: DBQueryWithVehicles) =
        transaction { saveMoreQueriedVehiclesBlock(vehicles) }

    override suspend fun saveQueriedVehicles(vehicles: DBQueryWithVehicles) =
        transaction { saveQueriedVehiclesBlock(vehicles) }

    override suspend fun saveSelectedVehicle(user: UUID, vehicle: DBVehicle) =
        transaction {
            // The vehicle row is upserted first, so the selected flag that follows points at a
            // vehicle already saved for this user.
            vehicleDao.upsertUserVehicle(user, vehicle)
            vehicleDao.partialUpsertUserVehicleCrossRef(DBUserVehicleSelectedUpdate(user, vehicle.id))
        }

    override suspend fun saveVehicle(user: UUID, vehicle: DBVehicle) =
        transaction { vehicleDao.upsertUserVehicle(user, vehicle) }

    override suspend fun saveVehicles(user: UUID, vehicles: List<DBVehicle>) =
        transaction { vehicleDao.upsertUserVehicles(user, vehicles) }

    /**
     * Unlike saveSelectedVehicle, this writes no vehicle row; it changes only the cross-ref.
     */
    override suspend fun selectVehicle(user: UUID, vin: String) =
        transaction { vehicleDao.partialUpsertUserVehicleCrossRef(DBUserVehicleSelectedUpdate(user, Vin(vin))) }

    /**
     * Arguments come as vin then user, as in pinVehicle, and the pinned flag is set to false.
     */
    override suspend fun unpinVehicle(vin: String, user: UUID) =
        transaction { vehicleDao.partialUpsertUserVehicleCrossRef(DBUserVehiclePinnedUpdate(user, Vin(vin), false)) }
}
