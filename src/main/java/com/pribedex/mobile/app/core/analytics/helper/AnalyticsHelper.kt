package com.pribedex.mobile.app.core.analytics.helper

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy

/**
 * Facade over an analytics logger and a session recorder. PrePassAnalyticsHelper forwards to both,
 * and NoOpAnalyticsHelper ignores every call and reports a duration of 0. logEvent and logError
 * hand their work to a scheduler keyed by event name. delayDuration is waited inside that job, and
 * onCompleted runs only once the logger (and the recorder, for UX events) has been called. flush
 * reaches only the logger, and getSessionDuration returns the last duration the logger reported.
 */
interface AnalyticsHelper {

    /**
     * Add a global property that will be sent with all analytics events.
     */
    fun addProperty(property: AnalyticsProperty<*>)

    /**
     * Clear the recorder and analytics logger's view and state.
     */
    fun clear()

    /**
     * Logs a page view event with the specified user ID, screen name, and title.
     *
     * @param userId The unique identifier of the user.
     * @param screenName The name of the screen being viewed.
     * @param title The title of the page view event.
     */
    fun logView(userId: String, screenName: String, title: String)

    /**
     * Sets whether session recording is enabled or disabled.
     *
     * @param enabled True to enable session recording, false to disable it.
     */
    fun setRecording(enabled: Boolean)

    /**
     * Sets the current screen and records a screen change event.
     *
     * @param screenName The name of the screen being set as the current screen.
     */
    fun setScreen(screenName: ScreenTag)

    /**
     * Logs an analytics event with optional extra properties and scheduling constraints.
     *
     * @param event The event to be logged.
     * @param properties An optional set of extra properties to be associated with the event (default: empty set).
     * @param delayDuration The delay in milliseconds before the event is logged (default: 0).
     * @param strategy The scheduling strategy to be used for logging the event (default: Queue).
     * @param onCompleted Invoked after the event has been logged.
     */
    fun logEvent(
        event: AnalyticsEvent,
        properties: Set<AnalyticsProperty<*>> = setOf(),
        delayDuration: Long = 0,
        strategy: ScheduleStrategy = ScheduleStrategy.Queue,
        onCompleted: () -> Unit = {}
    )

    /**
     * Logs an analytics error event with an optional throwable and scheduling constraints.
     *
     * @param error The error event to be logged.
     * @param throwable An optional throwable associated with the error (default: null).
     * @param strategy The scheduling strategy to be used for logging the error event (default: Queue).
     */
    fun logError(
        error: AnalyticsError,
        throwable: Throwable? = null,
        strategy: ScheduleStrategy = ScheduleStrategy.Queue
    )

    /**
     * Sends all pending analytics events to the analytics logger.
     */
    fun flush()

    /**
     * Returns the session duration.
     */
    fun getSessionDuration(): Long
}
