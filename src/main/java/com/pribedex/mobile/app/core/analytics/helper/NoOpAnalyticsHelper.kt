/*
 * Implements AnalyticsHelper with every call doing nothing, so code that needs a helper can run
 * without a logger, recorder or scheduler. It is also the default that LocalAnalyticsHelper
 * supplies when no provider sets one. The class is open, so a test can override single methods and
 * keep the rest silent.
 */
package com.pribedex.mobile.app.core.analytics.helper

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy
import javax.inject.Inject

/**
 * No-operation analytics helper to be used in previews and test.
 */
open class NoOpAnalyticsHelper @Inject constructor() : AnalyticsHelper {

    override fun addProperty(property: AnalyticsProperty<*>) {
        // intentionally empty
    }

    override fun clear() {
        // intentionally empty
    }

    override fun logView(userId: String, screenName: String, title: String) {
        // intentionally empty
    }

    override fun setRecording(enabled: Boolean) {
        // intentionally empty
    }

    override fun setScreen(screenName: ScreenTag) {
        // intentionally empty
    }

    override fun logError(
        error: AnalyticsError,
        throwable: Throwable?,
        strategy: ScheduleStrategy
    ) {
        // intentionally empty
    }

    /**
     * No job is scheduled, so onCompleted is never invoked and any caller waiting on it will not
     * continue.
     */
    override fun logEvent(
        event: AnalyticsEvent,
        properties: Set<AnalyticsProperty<*>>,
        delayDuration: Long,
        strategy: ScheduleStrategy,
        onCompleted: () -> Unit
    ) {
        // intentionally empty
    }

    override fun flush() {
        // intentionally empty
    }

    /**
     * Always zero, because no logger state is observed here.
     */
    override fun getSessionDuration() = 0L
}
