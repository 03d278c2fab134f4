/*
 * Provides the helper that starts and manages FloatingBubbleService through BasicServiceHelper.
 * serviceClass tells the base class which service to run. The application-scoped coroutine scope,
 * application context, analytics helper and notification channel registry are passed straight to
 * the base class. Because the class is annotated Singleton, Hilt supplies one shared instance to
 * every injection point in the application component.
 */
package com.pribedex.mobile.tsp.services

import android.content.Context
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.helper.BasicServiceHelper
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FloatingBubbleServiceHelper @Inject constructor(
    @ApplicationScope appScope: CoroutineScope,
    @ApplicationContext context: Context,
    analyticsHelper: AnalyticsHelper,
    notificationChannelRegistry: ChannelRegistry,
) : BasicServiceHelper<FloatingBubbleService>(
    serviceClass = FloatingBubbleService::class,
    context = context,
    analyticsHelper = analyticsHelper,
    notificationChannelRegistry = notificationChannelRegistry,
    scope = appScope,
) {
    /**
     * Empty, so this helper asks for no permissions before starting the service.
     */
    override val services: List<String> = listOf()
    private val channelRegistry = notificationChannelRegistry
}
