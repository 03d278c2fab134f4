/*
 * Sends alert events to a remote API, and keeps an event in a local offline database when sending
 * fails so it can be read back later. uploadAlertEvent first waits on the network monitor, then
 * posts the event through a shared per-alert-id map. It turns any failure into a CommonError
 * through the crud wrapper, then decides on success or failure whether to store or delete the
 * local copy. The other methods read, count or clear that local store. The domain, API and
 * database models are converted field by field, with the display status enum mapped separately in
 * each direction.
 */
package com.pribedex.mobile.app.core.data.alertEvent

import arrow.core.Either
import arrow.core.flatten
import arrow.core.raise.Raise
import arrow.core.raise.catch
import arrow.core.raise.either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.alertEvent.local.AlertEventDao
import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBAlertEvent
import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBDisplayStatus
import com.pribedex.mobile.app.core.data.alertEvent.remote.AlertEventApiService
import com.pribedex.mobile.app.core.data.alertEvent.remote.dtos.APIAlertEvent
import com.pribedex.mobile.app.core.data.alertEvent.remote.dtos.APIDisplayStatus
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository
import com.pribedex.mobile.app.core.domain.alertEvent.models.AlertEvent
import com.pribedex.mobile.app.core.domain.alertEvent.models.DisplayedStatus
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.libs.utility.extensions.ConcurrentDeferred
import com.pribedex.mobile.app.libs.utility.extensions.concurrentCompute
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * Implementation of [AlertEventRepository]
 */
@Singleton
class DefaultAlertEventRepository @Inject constructor(
    private val alertEventDao: AlertEventDao,
    private val alertApiService: AlertEventApiService,
    private val analyticsHelper: AnalyticsHelper,
    private val networkMonitor: NetworkConnectivityMonitor,

    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) : Repository(scheduler, appScope), AlertEventRepository {
    /**
     * Pending sends keyed by alert id. The repository is a singleton, so this map is shared by
     * every caller. Entries are only added and read through concurrentCompute; this class never
     * removes them itself.
     */
    private val inFlightSends = ConcurrentHashMap<String, ConcurrentDeferred<Either<CallError, Any>>>()

    /**
     * Returns nothing to the caller. Failures are logged and possibly stored instead of being
     * thrown, except for exceptions raised by the DAO calls in onLeft and onRight.
     */
    override suspend fun uploadAlertEvent(event: AlertEvent) {
        // Captured once so the same key drives both the in-flight map and the delete on success.
        val id = event.alertId
        // Everything up to bind() runs inside crud's Raise. A Left raised there skips the Unit
        // below, and a thrown non-fatal error becomes a Left.
        crud {
            // The request is run through the in-flight map, keyed by the alert id
            inFlightSends.concurrentCompute(appScope, id) {
                // Any throwable from here or from the post ends up as a CommonError Left, either
                // through the fromThrowable mapping below or through crud's catch.
                RemoteDataSourceUtils.awaitHasInternet(networkMonitor)

                // The network call is pinned to the injected IO dispatcher inside the block
                // itself, whatever context concurrentCompute runs the block in.
                withContext(dispatcher) {
                    // Copies each domain field one to one into the API body. A null
                    // displayedStatus stays null rather than being mapped to NONE.
                    alertApiService.postAlertEvent(body = APIAlertEvent(
                        alertId = event.alertId,
                        alertName = event.alertName,
                        alertTypeCategoryName = event.alertTypeCategoryName,
                        type = event.type,
                        alertCoordinates = event.alertCoordinates,
                        licensePlateNumber = event.licensePlateNumber,
                        licensePlateState = event.licensePlateState,
                        vehicleIdentificationNumber = event.vehicleIdentificationNumber,
                        deviceEntryLocalTimestamp = event.deviceEntryLocalTimestamp,
                        deviceEntryLongitude = event.deviceEntryLongitude,
                        deviceEntryLatitude = event.deviceEntryLatitude,
                        deviceEntryDirectionOfTravel = event.deviceEntryDirectionOfTravel,
                        deviceExitLocalTimestamp = event.deviceExitLocalTimestamp,
                        deviceExitLongitude = event.deviceExitLongitude,
                        deviceExitLatitude = event.deviceExitLatitude,
                        deviceExitDirectionOfTravel = event.deviceExitDirectionOfTravel,
                        displayedStatus = event.displayedStatus?.let { status ->
                            when (status) {
                                // This when is exhaustive over DisplayedStatus with no else
                                // branch, so adding an enum constant stops compilation here until
                                // it is mapped.
                                DisplayedStatus.SUPPRESSED -> APIDisplayStatus.SUPPRESSED
                                DisplayedStatus.DISPLAYED -> APIDisplayStatus.DISPLAYED
                                DisplayedStatus.NONE -> APIDisplayStatus.NONE
                            }
                        }
                    ))
                }
            }
                .mapLeft(::fromThrowable)
                .map { it.mapLeft(::fromCallError) }
                .flatten()
                .bind()

            // Makes T Unit, so the response value carried in the Right is dropped once it has been
            // checked.
            Unit
        }.onLeft {
            // Runs after crud has returned, outside its dispatcher and catch, and logs every kind
            // of failure before the storage decision.
            analyticsHelper.logError(CommonAnalyticsError.AlertEventPostError, it)
            // Example: HttpError with code 400 is logged only and not stored, so it is never kept
            // for a later read. A 500 response or a thrown connectivity error is stored.
            if (!(it is CommonError.HttpError && it.code == 400)) {
                // The offline copy carries the same fields as the API body, with the status mapped
                // into the database enum instead.
                alertEventDao.upsertAlertEvent(
                    DBAlertEvent(
                        alertId = event.alertId,
                        alertName = event.alertName,
                        alertTypeCategoryName = event.alertTypeCategoryName,
                        type = event.type,
                        alertCoordinates = event.alertCoordinates,
                        licensePlateNumber = event.licensePlateNumber,
                        licensePlateState = event.licensePlateState,
                        vehicleIdentificationNumber = event.vehicleIdentificationNumber,
                        deviceEntryLocalTimestamp = event.deviceEntryLocalTimestamp,
                        deviceEntryLongitude = event.deviceEntryLongitude,
                        deviceEntryLatitude = event.deviceEntryLatitude,
                        deviceEntryDirectionOfTravel = event.deviceEntryDirectionOfTravel,
                        deviceExitLocalTimestamp = event.deviceExitLocalTimestamp,
                        deviceExitLongitude = event.deviceExitLongitude,
                        deviceExitLatitude = event.deviceExitLatitude,
                        deviceExitDirectionOfTravel = event.deviceExitDirectionOfTravel,
                        displayedStatus = event.displayedStatus?.let { status ->
                            when (status) {
                                // Mirrors the API mapping above; the when must stay exhaustive
                                // over DisplayedStatus.
                                DisplayedStatus.SUPPRESSED -> DBDisplayStatus.SUPPRESSED
                                DisplayedStatus.DISPLAYED -> DBDisplayStatus.DISPLAYED
                                DisplayedStatus.NONE -> DBDisplayStatus.NONE
                            }
                        },
                    )
                )
            }
        }.onRight {
            // Delete the event after its sent in case it is in the offline db
            alertEventDao.deleteAlertEvent(id)
        }
    }

    /**
     * Loads every row from getAllAlertEvents, then deletes each by alertId one call at a time. An
     * empty table does nothing. The calls run directly, outside crud, so DAO exceptions reach the
     * caller.
     */
    override suspend fun clearAlertEvents() =
        alertEventDao.getAllAlertEvents().forEach { alertEventDao.deleteAlertEvent(it.alertId) }

    /**
     * Uses the same DAO query as clearAlertEvents, so the count matches what clearing would
     * remove. The whole list is loaded just to take its size.
     */
    override suspend fun getAlertEventCount(): Int = alertEventDao.getAllAlertEvents().size

    /**
     * Runs [block] on the injected dispatcher; a non-fatal throwable becomes a CommonError Left.
     */
    private suspend fun <T> crud(block: suspend Raise<CommonError>.() -> T): Either<CommonError, T> =
        withContext(dispatcher) { either { catch({ block() }) { raise(it.fromThrowable()) } } }

    /**
     * Reads from getAlertEvents, which is a different DAO method from the one used by
     * clearAlertEvents and getAlertEventCount. Not wrapped in crud, so exceptions propagate.
     */
    override suspend fun getOfflineAlertEvents(): List<AlertEvent> {
        // Rebuilds each domain event from its database record with the same field-for-field copy
        // used when storing.
        return alertEventDao.getAlertEvents().map { record ->
            AlertEvent(
                alertId = record.alertId,
                alertName = record.alertName,
                alertTypeCategoryName = record.alertTypeCategoryName,
                type = record.type,
                alertCoordinates = record.alertCoordinates,
                licensePlateNumber = record.licensePlateNumber,
                licensePlateState = record.licensePlateState,
                vehicleIdentificationNumber = record.vehicleIdentificationNumber,
                deviceEntryLocalTimestamp = record.deviceEntryLocalTimestamp,
                deviceEntryLongitude = record.deviceEntryLongitude,
                deviceEntryLatitude = record.deviceEntryLatitude,
                deviceEntryDirectionOfTravel = record.deviceEntryDirectionOfTravel,
                deviceExitLocalTimestamp = record.deviceExitLocalTimestamp,
                deviceExitLongitude = record.deviceExitLongitude,
                deviceExitLatitude = record.deviceExitLatitude,
                deviceExitDirectionOfTravel = record.deviceExitDirectionOfTravel,
                displayedStatus = record.displayedStatus?.let { status ->
                    when (status) {
                        // Reverse of the storing mapping. A null stored status becomes a null
                        // domain status, and the exhaustive when has to cover every
                        // DBDisplayStatus constant.
                        DBDisplayStatus.SUPPRESSED -> DisplayedStatus.SUPPRESSED
                        DBDisplayStatus.DISPLAYED -> DisplayedStatus.DISPLAYED
                        DBDisplayStatus.NONE -> DisplayedStatus.NONE
                    }
                },
            )
        }
    }
}
