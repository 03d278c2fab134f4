/*
 * Binds the shared service helper logic to TollsService as an app-wide singleton. The helper is
 * built from the application scope, the application context, analytics and the notification
 * channel registry.
 */
package com.pribedex.mobile.app.feature.drive.service

import android.content.Context

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.components.service.helper.BasicServiceHelper
import com.pribedex.mobile.app.core.location.monitor.LocationMonitor
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Singleton
class TollsServiceHelper @Inject constructor(
    @ApplicationScope appScope: CoroutineScope,
    @ApplicationContext context: Context,
    analyticsHelper: AnalyticsHelper,
    val locationMonitor: LocationMonitor,
    notificationChannelRegistry: ChannelRegistry,
) : BasicServiceHelper<TollsService>(
    serviceClass = TollsService::class,
    context = context,
    analyticsHelper = analyticsHelper,
    notificationChannelRegistry = notificationChannelRegistry,
    scope = appScope,
) {

    /**
     * Computed on every read, so it returns the location monitor's currently missing permissions
     * rather than a list captured at construction.
     */
    override val services: List<String>
        get() = locationMonitor.missingPermissions
}
