/*
 * Runs in-app updates through the Play Core AppUpdateManager, choosing an immediate or a flexible
 * flow by comparing this build's version code with the required and recommended build numbers from
 * runtime config. initialize stores the two result launchers and starts an app-scoped collector.
 * Each time the app comes to the foreground, that collector re-reads update info, publishes
 * through updateState whether a flexible download has finished, and resumes an immediate update
 * already in progress. checkForUpdate fetches update info, logs analytics, picks an update type
 * and starts its flow with the matching launcher, mapping failures to analytics errors.
 */
package com.pribedex.mobile.android.tempupdate

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import arrow.core.Either
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pribedex.mobile.android.tempupdate.analytics.AppUpdateAnalyticsError
import com.pribedex.mobile.android.tempupdate.analytics.AppUpdateAnalyticsEvents
import com.pribedex.mobile.android.tempupdate.remoteConfig.getRecommendedBuildNumber
import com.pribedex.mobile.android.tempupdate.remoteConfig.getRequiredBuildNumber
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Activity scoped, so each activity gets its own instance, while the foreground collector it
 * starts lives in the application scope and must be cancelled through release.
 */
@ActivityScoped
internal class PlayCoreAppUpdateUtil @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    private val lifecycleMonitor: LifecycleMonitor,
    private val appUpdateManager: AppUpdateManager,
    private val analyticsHelper: AnalyticsHelper,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
) : AppUpdateUtil {
    /**
     * Both launchers stay null until initialize; while one is null, the ?.let calls silently skip
     * any flow that needs it.
     */
    private var flexibleLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var immediateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Starts false, so collectors of getUpdateFlow see no downloaded update until a foreground
     * check reads DOWNLOADED.
     */
    internal val updateState: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    /**
     * Kept so a repeated initialize or a release can cancel the running collector.
     */
    private var initializeJob: Job? = null

    // Publishes whether a flexible update is downloaded and resumes an immediate update already in progress.
    private suspend fun resumeUpdate() {
        // Either.catch turns any failure of the update info task into Left, which is ignored here,
        // so a failed lookup leaves updateState and any in-progress update untouched.
        Either.catch { appUpdateManager.appUpdateInfo.await() }.onRight { info ->
            updateState.update { info.installStatus() == InstallStatus.DOWNLOADED }
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // With no immediate launcher yet, the in-progress update is not resumed on this
                // foreground pass.
                immediateLauncher?.let { launcher ->
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        launcher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                    )
                }
            }
        }
    }

    /**
     * Installs a flexible update that has finished downloading, the state updateState reports as
     * true.
     */
    override fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    override fun getUpdateFlow(): Flow<Boolean> = updateState

    override suspend fun checkForUpdate() {
        // Version code of this build
        val currentVersionCode = 2275L

        val minRequiredVersion: Long = getRequiredBuildNumber(runtimeConfigMonitor.configs.value)
        // Logged before update info is fetched, so it is counted even when the lookup fails or
        // Play reports no update.
        if (currentVersionCode < minRequiredVersion) analyticsHelper.logEvent(AppUpdateAnalyticsEvents.RequiredUpdate)

        Either.catch { appUpdateManager.appUpdateInfo.await() }
            .onRight { info ->
                if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@onRight

                analyticsHelper.logEvent(AppUpdateAnalyticsEvents.UpdateAvailable)

                // Widened to Long so it compares directly with the build numbers from config.
                val availableVersionCode = info.availableVersionCode().toLong()

                val minRequiredVersion = getRequiredBuildNumber(runtimeConfigMonitor.configs.value)
                val minRecommendedVersion =
                    getRecommendedBuildNumber(runtimeConfigMonitor.configs.value)

                // Example: current 2275, required 2280, recommended 2290, available 2285 gives
                // validRequiredVersion true and validRecommendedVersion false, so isRequiredUpdate
                // is true and isRecommendedUpdate is false.
                val validRequiredVersion = availableVersionCode >= minRequiredVersion
                val validRecommendedVersion = availableVersionCode >= minRecommendedVersion
                val isRequiredUpdate = currentVersionCode < getRequiredBuildNumber(runtimeConfigMonitor.configs.value) &&
                        validRequiredVersion
                val isRecommendedUpdate = currentVersionCode < getRecommendedBuildNumber(runtimeConfigMonitor.configs.value) &&
                        validRecommendedVersion

                // Immediate wins when it is required and allowed; a required update that Play does
                // not allow as immediate still runs as flexible, but only if it is also
                // recommended and flexible is allowed.
                when {
                    isRequiredUpdate && info.isUpdateTypeAllowed(
                        AppUpdateOptions.defaultOptions(
                            AppUpdateType.IMMEDIATE,
                        ),
                    ) -> AppUpdateType.IMMEDIATE

                    info.isUpdateTypeAllowed(
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                    ) && isRecommendedUpdate -> AppUpdateType.FLEXIBLE

                    else -> null
                }?.also { appUpdateType ->
                    if (appUpdateType == AppUpdateType.FLEXIBLE) {
                        analyticsHelper.logEvent(AppUpdateAnalyticsEvents.RecommendedUpdate)
                        // The listener receives this object, so install progress of the flexible
                        // download can reach this class.
                        appUpdateManager.registerListener(AppUpdateInstallStateListener(this))
                    }

                    (if (appUpdateType == AppUpdateType.FLEXIBLE) flexibleLauncher else immediateLauncher)?.let { launcher ->
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            launcher,
                            AppUpdateOptions.defaultOptions(appUpdateType),
                        )
                    }
                }
            }
            .onLeft { throwable ->
                when (throwable) {
                    is IOException ->
                        analyticsHelper.logError(AppUpdateAnalyticsError.NetworkError)

                    is GooglePlayServicesNotAvailableException ->
                        analyticsHelper.logError(AppUpdateAnalyticsError.PlayServicesNotAvailable)

                    is GooglePlayServicesRepairableException ->
                        analyticsHelper.logError(AppUpdateAnalyticsError.PlayServicesRepairable)

                    is ApiException -> when (throwable.statusCode) {
                        // Status codes 3 and 61 get their own errors; any other ApiException
                        // status is logged as ApiError.
                        3 -> analyticsHelper.logError(AppUpdateAnalyticsError.InsufficientStorage)
                        61 -> analyticsHelper.logError(AppUpdateAnalyticsError.LowBattery)
                        else -> analyticsHelper.logError(AppUpdateAnalyticsError.ApiError)
                    }

                    else -> analyticsHelper.logError(AppUpdateAnalyticsError.CannotCheckUpdate)
                }
            }
    }

    fun initialize(
        flexibleLauncher: ActivityResultLauncher<IntentSenderRequest>,
        immediateLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        // Cancelling first keeps at most one collector running, even when initialize is called
        // again with new launchers.
        initializeJob?.cancel()
        this.flexibleLauncher = flexibleLauncher
        this.immediateLauncher = immediateLauncher
        // This runs in appScope, so it keeps collecting after this call returns, until the next
        // initialize or release cancels it.
        initializeJob = appScope.launch {
            // resumeUpdate runs inside collect, so the next lifecycle value is handled only after
            // it returns.
            lifecycleMonitor.state.mapIsForeground().collect { isForeground ->
                if (isForeground) resumeUpdate()
            }
        }
    }

    // Called at the activity's destroy, so the app-scoped collector no longer holds this object
    // and its launchers.
    fun release() {
        // Only the collector stops; the launcher fields keep their values until the next
        // initialize.
        initializeJob?.cancel()
    }

    companion object
}
