/*
 * Fetches an account's alert settings from the remote service, turns them into domain models,
 * writes each one to the local DAO and returns them, and separately reads one setting from local
 * storage by name. The fetch runs on the injected dispatcher inside an Arrow either block, so a
 * bad id, a failed call and a thrown exception all end as a Left rather than escaping.
 */
package com.pribedex.mobile.app.core.data.alertSettings

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.alertSettings.local.AlertSettingsDao
import com.pribedex.mobile.app.core.data.alertSettings.local.entities.DBAlertSettings
import com.pribedex.mobile.app.core.data.alertSettings.remote.AlertSettingsApiService
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.alertSettings.AlertSettingsRepository
import com.pribedex.mobile.app.core.domain.alertSettings.models.AlertSettings
import com.pribedex.mobile.app.core.domain.alertSettings.models.AlertSettingsError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * Repository implementation for managing alert settings.
 *
 * This repository handles fetching alert settings from the remote API, saving them to local storage,
 * and retrieving them from the local database.
 */
class DefaultAlertSettingsRepository @Inject constructor(
    private val remoteDataSource: AlertSettingsApiService,
    private val analyticsHelper: AnalyticsHelper,
    private val localDataSource: AlertSettingsDao,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope
) : AlertSettingsRepository, Repository(scheduler = scheduler, appScope = appScope) {

    /**
     * Results keep the response order, and an empty response gives an empty Right list with no
     * database writes.
     */
    suspend fun fetchAlertSettings(accountId: String): Either<AlertSettingsError, List<AlertSettings>> {
        return withContext(scheduler) {
            either {
                try {
                    // A non-numeric id such as "12a" makes toIntOrNull return null and raises
                    // InvalidAccountIdError before the remote service is called.
                    val response = remoteDataSource.fetchAlertSettings(
                        accountId.toIntOrNull() ?: raise(AlertSettingsError.InvalidAccountIdError())
                    ).mapLeft {
                        // Call errors are wrapped in a common error, and bind then stops the block
                        // so nothing is saved.
                        AlertSettingsError.AlertSettingsCommonError(it.fromCallError())
                    }.bind()

                    val updateNotifications = response.map { item ->
                        AlertSettings(
                            name = item.name,
                            featureStatus = item.featureStatus,
                            alertTypeCategoryId = item.alertTypeCategoryId
                        )
                    }

                    // Rows are upserted one at a time, so if an upsert throws partway, the earlier
                    // rows stay written and the caller gets a common error instead of the list.
                    updateNotifications.forEach { dbItem ->
                        localDataSource.upsert(
                            DBAlertSettings(
                                dbItem.name,
                                dbItem.featureStatus,
                                dbItem.alertTypeCategoryId
                            )
                        )
                    }

                    updateNotifications
                } catch (e: Throwable) {
                    // Fatal throwables (including raise cancellations) are rethrown; others become a common error
                    raise(AlertSettingsError.AlertSettingsCommonError(e.nonFatalOrThrow().fromThrowable()))
                }
            }
        }
    }

    /**
     * Unlike the fetch, this read is not moved onto the scheduler, so it runs in the caller's
     * coroutine context.
     */
    suspend fun getAlertSettingByName(name: String): AlertSettings {
        // When no row matches, this returns a default setting with the given name, featureStatus 3
        // and an empty category id.
        return localDataSource.getByName(name)?.let {
            AlertSettings(it.name, it.featureStatus, it.alertTypeCategoryId)
        } ?: AlertSettings(name, 3, "")

    }


}
