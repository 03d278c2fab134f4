/*
 * Runs a background WorkManager job that checks for a current session and, only when one exists,
 * fetches sites, then turns the outcome into a SyncStatus. Hilt supplies the two use cases through
 * assisted injection, while WorkManager passes in the context and parameters. The name of the
 * status class is returned as output data under the key SYNC_RESULT.
 */
package com.pribedex.mobile.app.core.data.sites.sync

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.pribedex.mobile.app.core.domain.common.usecases.FetchSitesUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workParameters: WorkerParameters,
    private val getCurrentSession: GetCurrentSessionUseCase,
    private val fetchSitesUseCase: FetchSitesUseCase
) : CoroutineWorker(appContext, workParameters) {
    override suspend fun doWork(): Result {
        Log.w("PrePassSyncWorker", "PrePass SyncWorker doWork() executing")

        // Only the first emission of the session flow is awaited; a Left skips the site fetch
        // entirely and yields SessionNotAuthenticated.
        val syncStatus = getCurrentSession.invoke()
            .first().fold(
                ifLeft = {
                    Log.e(
                        "PrePassSyncWorker", "getCurrentSession FAILED: Error: $it"
                    )
                    SyncStatus.SessionNotAuthenticated(it)
                },
                ifRight = {
                    fetchSitesUseCase().fold(
                        ifLeft = {
                            Log.e(
                                "PrePassSyncWorker", "fetchSitesUseCase FAILED: Error: $it"
                            )
                            SyncStatus.FetchSitesFailed(it)
                        },
                        ifRight = {
                            Log.d(
                                "PrePassSyncWorker", "fetchSitesUseCase SUCCESS"
                            )
                            SyncStatus.SyncSuccessful()
                        }
                    )
                }
            )

        // Only the simple class name is stored, for example "FetchSitesFailed", so the carried
        // error or message is dropped.
        val result = Data.Builder().putString("SYNC_RESULT", syncStatus::class.simpleName).build()

        // WorkManager sees success for every status, so the outcome can only be told apart through
        // SYNC_RESULT.
        return Result.success(result)
    }

    companion object
}
