/*
 * Keeps alert types in sync between the remote API and a local DAO, exposing them as domain
 * AlertType models. A fetch maps the API result into an Either. On success it logs a count event
 * and writes the non-null entries to the database; on failure it logs the error. Both paths return
 * the same Either. Reads go only to the DAO, either as a one-off row count or as a flow that
 * re-maps rows on every emission.
 */
package com.pribedex.mobile.app.core.data.alertType

import arrow.core.Either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.alertType.analytics.AlertTypeAnalyticsErrors
import com.pribedex.mobile.app.core.data.alertType.analytics.AlertTypeAnalyticsEvents
import com.pribedex.mobile.app.core.data.alertType.analytics.AlertTypeAnalyticsProperties
import com.pribedex.mobile.app.core.data.alertType.local.AlertTypeDao
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType
import com.pribedex.mobile.app.core.data.alertType.remote.AlertTypeApiService
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.alertType.AlertTypeRepository
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class DefaultAlertTypeRepository @Inject constructor(
    private val alertTypeDao: AlertTypeDao,
    private val alertTypeApiService: AlertTypeApiService,
    private val analyticsHelper: AnalyticsHelper
) : AlertTypeRepository{
    /**
     * Null response entries are kept as nulls in the returned list; they are dropped only when
     * rows are written to the database.
     */
    suspend fun fetchAlertTypes(): Either<CommonError, List<AlertType?>> {
        val alertTypeList = alertTypeApiService.getAlertTypes()

        val alertType = alertTypeList.fold({
            // The transport-level CallError is converted to the domain CommonError, so callers
            // never see Retrofit error types.
            Either.Left(it.fromCallError())
        }, { alertTypeResponseList ->
            Either.Right(alertTypeResponseList.map {
                it?.let { response ->
                    AlertType(
                        id = response.id,
                        name = response.name,
                        displayName = response.displayName,
                        priority = response.priority,
                        imageUrl = response.imageUrl,
                        description = response.description,
                    )
                }
            })
        })

        // The logged count includes null entries, while only non-null ones are stored. For
        // example, a response of [a, null, b] logs 3 and writes 2 rows.
        alertType.onRight {
            analyticsHelper.logEvent(
                AlertTypeAnalyticsEvents.AlertTypeSynced,
                setOf(
                    AlertTypeAnalyticsProperties.AlertTypeCountProperty(
                        alertCount = it.size
                    )
                )
            )

            // Entries without an alert type are not stored
            val dbAlertTypeList = it.mapNotNull { alertType ->
                alertType?.let {
                    DBAlertType(
                        id = alertType.id,
                        name = alertType.name,
                        displayName = alertType.displayName,
                        priority = alertType.priority,
                        imageUrl = alertType.imageUrl,
                        description = alertType.description
                    )
                }
            }
            alertTypeDao.upsertAll(ArrayList(dbAlertTypeList))
        }
        // A failed fetch is only logged; nothing is written, so the local table keeps its previous
        // contents.
        alertType.onLeft {
            analyticsHelper.logError(
                AlertTypeAnalyticsErrors.AlertTypesFetchError,
                it
            )
        }
        return alertType
    }

    /**
     * Loads every row just to count them, reading from the database rather than the API.
     */
    suspend fun getAlertTypeCount(): Int = alertTypeDao.getAll().size

    /**
     * Each emission of the DAO flow re-maps the whole table into domain models; nothing is fetched
     * remotely here.
     */
    fun getAllAlertTypes(): Flow<List<AlertType>> =
        alertTypeDao.observeAll().map {
            it.map { alertTypeModel ->
                AlertType(
                    id = alertTypeModel.id,
                    name = alertTypeModel.name,
                    displayName = alertTypeModel.displayName,
                    priority = alertTypeModel.priority,
                    imageUrl = alertTypeModel.imageUrl,
                    description = alertTypeModel.description
                )
            }
        }
}
