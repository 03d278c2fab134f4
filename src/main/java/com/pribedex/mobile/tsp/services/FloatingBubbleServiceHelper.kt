package com.pribedex.mobile.tsp.services

import android.content.Context
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.helper.BasicServiceHelper
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import javax.inject.Singleton

/**
 * Connects FloatingBubbleService to the shared service helper. It declares no notification
 * channels of its own.
 */
@Singleton
class FloatingBubbleServiceHelper(
    appScope: CoroutineScope,
    @ApplicationContext context: Context,
    analyticsHelper: AnalyticsHelper,
    notificationChannelRegistry: ChannelRegistry,
) : BasicServiceHelper<FloatingBubbleService>(
    serviceClass = FloatingBubbleService::class,
    context = context,
    analyticsHelper = analyticsHelper,
    appScope = appScope,
    channelRegistry = notificationChannelRegistry
) {
    /**
     * Empty, so this helper adds no channels to the registry.
     */
    override val notificationChannels: List<SystemTrayNotificationChannel>  = listOf()
    private val channelRegistry = notificationChannelRegistry
}
