package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.feature.drive.analytics.WebsocketAnalyticsEvent
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits for the server's ack of each sent message. The ack removes and cancels the message's job;
 * a message still pending when its job ends is logged as timed out.
 */
@Singleton
class BypassWebsocketMessageTracker @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    val pendingJobs: MutableMap<UUID, Job> = ConcurrentHashMap()

    fun trackPendingMessage(messageId: UUID, isConnected: Boolean) {
        if (!isConnected) return
        pendingJobs[messageId] = appScope.launch {
            delay(ACK_TIMEOUT)
            if (pendingJobs.remove(messageId) != null) {
                analyticsHelper.logEvent(WebsocketAnalyticsEvent.AckTimeout)
            }
        }
    }

    fun cancelPendingMessages() {
        pendingJobs.values.forEach { it.cancel() }
        pendingJobs.clear()
    }

    private companion object {
        val ACK_TIMEOUT = 10.seconds
    }
}
