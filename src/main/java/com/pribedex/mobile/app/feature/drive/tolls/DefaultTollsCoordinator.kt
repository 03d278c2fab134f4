/*
 * Keeps the tolls service in step with whether toll monitoring is allowed. Runtime config, the
 * selected vehicle, permissions for the helper's services and a user-enabled flag fold into one
 * boolean that is emitted only when it changes, and that boolean is then joined with the app's
 * foreground state and the service's stopping state. Each combined update leads to one of three
 * actions: start the service, post a notification that starts it on tap, or dismiss and stop it.
 * setEnabled feeds the user flag, and all collection runs in the application scope.
 */
package com.pribedex.mobile.app.feature.drive.tolls

import android.app.PendingIntent
import android.content.Intent

import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.components.service.helper.mapIsStopping
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.domain.tolls.IsTollsUserEnabledUseCase
import com.pribedex.mobile.app.core.domain.tolls.TollsCoordinator
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import com.pribedex.mobile.app.core.permissions.monitor.PermissionMonitor
import com.pribedex.mobile.app.feature.drive.notification.TollsNotifier
import com.pribedex.mobile.app.feature.drive.notification.channels.TollsMonitoringReadyNotificationChannel
import com.pribedex.mobile.app.feature.drive.service.TollsService

import com.pribedex.mobile.app.core.common.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Singleton
class DefaultTollsCoordinator @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    private val serviceHelper: ServiceHelper<TollsService>,
    runtimeConfigMonitor: RuntimeConfigMonitor,
    permissionMonitor: PermissionMonitor,
    gsvuc: GetSelectedVehicleUseCase,
    private val lifecycleMonitor: LifecycleMonitor,
    private val tollsNotifier: TollsNotifier,
    private val isTollsUserEnabledUseCase: IsTollsUserEnabledUseCase,
) : TollsCoordinator {

    /**
     * Permissions are observed for exactly the services the helper reports, spread into the vararg
     * call.
     */
    private val permissionsFlow: Flow<Boolean> =
        permissionMonitor.observeRuntimePermissions(*serviceHelper.services.toTypedArray())

    /**
     * Starts false, so monitoring reads as disabled until init loads the user setting or
     * setEnabled is called.
     */
    private val monitoringEnabledState = MutableStateFlow(false)

    /**
     * combine emits only after all four sources have each emitted once, and distinctUntilChanged
     * passes on only flips of the result. For example, with a vehicle present, the config on and
     * permissions granted, a false flag yields false, and setEnabled(true) then emits true once.
     */
    private val monitoringConditionsFlow = combine(
        runtimeConfigMonitor.configs,
        GetSelectedVehicleUseCase.createSelectedVehicleFlow(gsvuc),
        permissionsFlow,
        monitoringEnabledState,
    ) { configs, vehicleResult, permissionsGranted, monitoringEnabled ->
        vehicleResult.getOrNull() != null &&
                configs["toll_verification_enabled"].resolveOrDefault(true, null) &&
                permissionsGranted &&
                monitoringEnabled
    }.distinctUntilChanged()

    init {
        // Seeds the user flag from IsTollsUserEnabledUseCase without blocking construction.
        appScope.launch {
            monitoringEnabledState.value = isTollsUserEnabledUseCase()
        }

        appScope.launch {
            // Flow to monitor whether the application is in the foreground.
            val isAppInForegroundFlow = lifecycleMonitor.state.mapIsForeground()
            // Flow to monitor whether the Tolls service is stopped.
            val isTollsServiceStoppedFlow = serviceHelper.observeLifecycle().mapIsStopping()

            // Every emission from any of the three flows re-runs the when below. For example, if
            // monitoring is enabled and the service is stopped while the app is in the background,
            // the ready notification is posted; when the app comes to the foreground, that
            // notification is dismissed and the service is started.
            combine(
                monitoringConditionsFlow,
                isAppInForegroundFlow,
                isTollsServiceStoppedFlow,
            ) { isMonitoringEnabled, isAppInForeground, isServiceStopped ->
                MonitoringConditions(
                    isMonitoringEnabled = isMonitoringEnabled,
                    isAppInForeground = isAppInForeground,
                    isServiceStopped = isServiceStopped,
                )
            }
                .collect { (isMonitoringEnabled, isAppInForeground, isServiceStopped) ->
                    when {
                        isMonitoringEnabled &&
                                isServiceStopped &&
                                isAppInForeground -> {
                            tollsNotifier.notificationHelper.dismiss()
                            serviceHelper.startService()
                        }
                        isMonitoringEnabled && isServiceStopped -> {
                            // Wraps an intent for TollsService as a foreground-service
                            // PendingIntent so that tapping the notification starts the service.
                            val foregroundService = PendingIntent.getForegroundService(
                                tollsNotifier.context,
                                100,
                                Intent(tollsNotifier.context, TollsService::class.java),
                                PendingIntent.FLAG_IMMUTABLE,
                            )
                            tollsNotifier.notificationHelper.show(
                                channel = TollsMonitoringReadyNotificationChannel,
                                tag = "TollsMonitoringReadyNotifier",
                                id = 100,
                                block = { setContentIntent(foregroundService) },
                            )
                        }
                        // When monitoring is enabled and the service is running, no branch matches
                        // and nothing happens. When monitoring is disabled, this branch runs
                        // whatever the foreground or service state.
                        !isMonitoringEnabled -> {
                            tollsNotifier.notificationHelper.dismiss()
                            serviceHelper.stopService()
                        }
                    }
                }
        }
    }

    /**
     * The coordinator acts only if this change flips the combined monitoring result.
     */
    override fun setEnabled(enabled: Boolean) {
        monitoringEnabledState.value = enabled
    }

    /**
     * Holds the three flags so that collect can destructure them by position.
     */
    private data class MonitoringConditions(
        val isMonitoringEnabled: Boolean,
        val isAppInForeground: Boolean,
        val isServiceStopped: Boolean,
    )
}
