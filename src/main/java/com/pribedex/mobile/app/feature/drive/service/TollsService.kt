/*
 * Keeps the tolls location monitor running for as long as the service lives, starting it in
 * onCreate and stopping it in onDestroy. Each start command promotes the service to the foreground
 * with the manifest-declared type and a titled notification. The return value then tells the
 * system whether to recreate the service after it is killed.
 */
package com.pribedex.mobile.app.feature.drive.service

import android.content.Intent
import android.content.pm.ServiceInfo

import com.pribedex.mobile.app.R
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.helper.BasicService
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.feature.drive.analytics.sendServiceKilled
import com.pribedex.mobile.app.feature.drive.analytics.sendServiceStarted
import com.pribedex.mobile.app.feature.drive.notification.channels.TollsForegroundServiceNotificationChannel
import com.pribedex.mobile.app.feature.drive.tolls.TollsEventHubLocationMonitor
import com.pribedex.mobile.app.feature.drive.tolls.analytics.TollsServiceError
import com.pribedex.mobile.app.feature.drive.tolls.analytics.TollsServiceException

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BasicService::class)
class TollsService : Hilt_TollsService() {
    companion object {
        private const val defaultRequestCode = 0
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var serviceHelper: ServiceHelper<TollsService>

    @Inject
    lateinit var tollsEventHubLocationMonitor: TollsEventHubLocationMonitor

    override fun onCreate() {
        super.onCreate()
        tollsEventHubLocationMonitor.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the monitor started in onCreate before reporting the kill and removing the
        // foreground notification.
        tollsEventHubLocationMonitor.stop()
        analyticsHelper.sendServiceKilled("tolls_service")
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    @Suppress("SameReturnValue")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Promotion runs on every start command rather than once in onCreate, and the started
            // event is sent only when promotion succeeds.
            serviceHelper.startForeground(
                channel = TollsForegroundServiceNotificationChannel,
                service = this,
                serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST,
                foregroundServiceStartAction = {
                    setContentTitle(getString(R.string.notification_channel_tolls_service_name))
                    setSmallIcon(R.drawable.notification_icon)
                },
            )
            analyticsHelper.sendServiceStarted(
                "tolls_service"
            )
        } catch (exception: Exception) {
            analyticsHelper.logError(
                TollsServiceError.PromotingToForeground,
                TollsServiceException.PromotingToForeground(exception),
            )
            // When promotion fails, the service stops itself and returns START_NOT_STICKY so the
            // system does not recreate it. Success falls through to START_STICKY, which asks the
            // system to restart the service after a kill.
            stopSelf()

            return START_NOT_STICKY
        }

        return START_STICKY
    }
}
