/*
 * Handles start commands for the vehicle-status service. It is a singleton built on the shared
 * service helper and is configured with the service class, application context, analytics,
 * notification channel registry and application scope. Each start command moves the service into
 * the foreground under the common foreground channel and then returns the restart mode.
 */
package com.pribedex.mobile.tsp.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import com.pribedex.mobile.android.constants.notificationChannels.CommonForegroundServiceNotificationChannels
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.components.service.helper.BasicServiceHelper
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Starts TspVehicleStatusService in the foreground. It needs no runtime permissions of its own.
 */
@Singleton
class TspVehicleStatusServiceHelper @Inject constructor(
    @ApplicationScope appScope: CoroutineScope,
    @ApplicationContext context: Context,
    analyticsHelper: AnalyticsHelper,
    notificationChannelRegistry: ChannelRegistry,
) : BasicServiceHelper<TspVehicleStatusService>(
    serviceClass = TspVehicleStatusService::class,
    context = context,
    analyticsHelper = analyticsHelper,
    notificationChannelRegistry = notificationChannelRegistry,
    scope = appScope,
) {
    override val services: List<String> = listOf()

    /**
     * Promotes the service to the foreground on every start command; the system restarts it
     * after killing it.
     */
    fun onStartCommand(service: TspVehicleStatusService, intent: Intent?): Int {
        // This runs on every start command, including a sticky restart where the intent is null;
        // the intent is not read here. The special-use type must match a foreground service type
        // declared for this service in the manifest, and the trailing lambda is empty.
        startForeground(
            CommonForegroundServiceNotificationChannels.CommonForegroundServiceNotificationChannel,
            service,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
        ) {}
        return Service.START_STICKY
    }
}
