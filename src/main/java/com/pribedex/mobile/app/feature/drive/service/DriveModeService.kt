/*
 * Runs drive mode as a foreground service. On creation it starts a trip on the drive mode manager,
 * posts a notification, and passes the manager location updates requested at a one-second
 * interval. The service stops itself in three cases: the location permission is lost, the
 * notification's End action is tapped, or the app's launch task is removed. onDestroy then resets
 * the manager's trip state, cancels the location collection and removes the notification.
 */
package com.pribedex.mobile.app.feature.drive.service

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.util.Log


import arrow.core.Either

import com.pribedex.mobile.app.R
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.components.service.helper.BasicService
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.location.monitor.LocationMonitor
import com.pribedex.mobile.app.core.location.monitor.LocationMonitorError
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent
import com.pribedex.mobile.app.feature.drive.analytics.sendServiceKilled
import com.pribedex.mobile.app.feature.drive.analytics.sendServiceStarted
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeCallbacks
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeManager
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent
import com.pribedex.mobile.app.feature.drive.notification.channels.DriveModeForegroundServiceNotificationChannel
import com.pribedex.mobile.app.feature.drive.service.analytics.DriveModeServiceAnalyticsError
import com.pribedex.mobile.app.libs.geofencing.PPGeofenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint(BasicService::class)
class DriveModeService : Hilt_DriveModeService() {
    companion object {
        /**
         * Fixed request code for the notification's content intent, which opens the app; the End
         * action uses a random code instead.
         */
        private const val defaultRequestCode = 0
    }

    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var driveModeManager: DriveModeManager

    @Inject
    lateinit var locationMonitor: LocationMonitor

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var driveModeServiceHelper: ServiceHelper<DriveModeService>

    /**
     * Built lazily so that appScope is read only after injection has filled it. The fresh
     * SupervisorJob has no parent, so cancelling this scope in onDestroy stops location collection
     * without cancelling appScope.
     */
    private val observationScope by lazy { CoroutineScope(appScope.coroutineContext + SupervisorJob()) }

    override fun onCreate() {
        super.onCreate()
        try {
            // The trip starts before the notification is posted; if either call throws, the catch
            // below logs the error and location collection is never launched.
            driveModeManager.startTrip()
            startForegroundNotification()

            observationScope.launch {
                // Each Right value goes to the manager. A PermissionsNeeded error stops the
                // service, and onDestroy then cancels this collection.
                val result = locationMonitor.observeLocations(1.seconds)

                result.collect { locationOrError ->
                    when (locationOrError) {
                        is Either.Right -> driveModeManager.onLocationUpdate(
                            locationOrError.value
                        )

                        is Either.Left -> when (locationOrError.value) {
                            is LocationMonitorError.PermissionsNeeded -> {
                                stopSelf()
                            }
                        }
                    }
                }
            }

        } catch (error: Exception) {
            // Only exceptions thrown synchronously in this block reach this catch; failures inside
            // the launched coroutine happen later and are not caught here.
            Log.d("DriveModeService().onCreate():", "$error")
            analyticsHelper.logError(
                DriveModeServiceAnalyticsError.DriveModeServiceLaunchError,
                fromThrowable(error)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the manager in place. It turns the running flag off and builds a fresh geofence
        // manager on the same delegate and scheduler. It also dispatches ResetDriveMode, clears
        // sites, alerts and the last location, and dismisses drive mode notifications.
        driveModeManager.apply {
            runningState.update { false }
            sendDriveModeAnalytics(false)
            bypassWebSocketDelegate.log("Drive Mode Ended")
            geofenceManager = PPGeofenceManager(
                delegate = geofenceDelegate,
                dispatcher = scheduler,
                appScope = appScope,
                callback = DriveModeCallbacks(this, 0)
            )
            dispatchEvent(DriveModeEvent.ResetDriveMode)
            localSites = listOf()
            selectedAlert = null
            alertTypes = listOf()
            lastLocation = null
            driveModeNotifier.dismissNotifications()
            // The alert queue is closed before it is dropped, and cancelling the manager scope's
            // job stops the coroutines launched in it.
            alertProcessingQueue?.close()
            alertProcessingQueue = null
            managerScope.coroutineContext.cancel()
        }

        analyticsHelper.sendServiceKilled("drive_mode_service")
        observationScope.cancel()

        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This action comes from the End button built in startForegroundNotification. The started
        // event is still sent after stopSelf, and START_NOT_STICKY keeps the system from
        // recreating the service once it is killed.
        if (intent?.action == "action_stop_listen") {
            stopSelf()
        }
        analyticsHelper.sendServiceStarted("drive_mode_service")
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val restartServiceIntent = packageManager
            .getLaunchIntentForPackage(packageName)
            ?.component

        // Stops only when the removed task's root component matches the app's launch activity. If
        // the package has no launch intent, the comparison is made against null.
        if (rootIntent?.component == restartServiceIntent) {
            stopSelf()
        }
        super.onTaskRemoved(rootIntent)
    }

    private fun startForegroundNotification() {
        // Falls back to an empty Intent when getLaunchIntent returns null.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                defaultRequestCode,
                getLaunchIntent() ?: Intent(),
                PendingIntent.FLAG_IMMUTABLE
            )

        val notificationCancelIntent: PendingIntent =
            Intent(this, DriveModeService::class.java).run {
                action = "action_stop_listen"
                // Points the End action back at this service with action_stop_listen; the request
                // code is random plus one, combined with FLAG_UPDATE_CURRENT.
                PendingIntent.getService(
                    this@DriveModeService,
                    Random.nextInt() + 1,
                    this,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        try {
            // The type is LOCATION when missingPermissions lists any of the fine, coarse or
            // background location permissions, and REMOTE_MESSAGING otherwise. For example, a list
            // holding only ACCESS_BACKGROUND_LOCATION gives FOREGROUND_SERVICE_TYPE_LOCATION.
            driveModeServiceHelper.startForeground(
                channel = DriveModeForegroundServiceNotificationChannel,
                service = this,
                serviceType = if (locationMonitor.missingPermissions.any {
                        it == android.Manifest.permission.ACCESS_FINE_LOCATION
                                || it == android.Manifest.permission.ACCESS_COARSE_LOCATION
                                || it == android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    }) {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                } else {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
                },
                foregroundServiceStartAction = {
                    // A tap opens the app; the action stops drive mode.
                    setContentTitle(getString(R.string.notification_channel_drive_mode_service_name))
                    setSmallIcon(R.drawable.notification_icon)
                    setContentIntent(pendingIntent)
                    addAction(0, getString(R.string.modal_end_primary), notificationCancelIntent)
                }
            )
        } catch (e: Exception) {
            Log.e("Drive Mode Service", "Error: $e")
            analyticsHelper.logError(
                DriveModeServiceAnalyticsError.DriveModeServiceNotificationError,
                fromThrowable(e)
            )
            // If the service cannot enter the foreground, it logs the error and then stops itself.
            stopSelf()
        }
    }
}
