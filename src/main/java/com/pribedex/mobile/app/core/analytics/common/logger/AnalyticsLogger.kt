package com.pribedex.mobile.app.core.analytics.common.logger

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import kotlinx.coroutines.flow.StateFlow

/**
 * One analytics backend. [state] carries the session duration the backend reports, null until known.
 */
interface AnalyticsLogger {
    val state: StateFlow<Any?>

    fun logProperty(property: AnalyticsProperty<*>)

    fun reset()

    fun setUserId(userId: String?, name: String?, email: String?)

    fun recordError(error: AnalyticsError, cause: Throwable?)

    fun logScreen(name: String)

    fun flush()

    fun logEvent(event: AnalyticsEvent, properties: Set<AnalyticsProperty<*>>)
}
