/*
 * Forwards analytics calls to a logger and a session recorder and decides, for each call, which of
 * the two receives it. Events and errors are added as jobs to a scheduler, keyed by event name
 * under the given ScheduleStrategy, and the logger and recorder are reached only when a job runs.
 * Two collectors started at construction live as long as the application scope: one copies each
 * recording URL into the logger as a property, and the other caches the logger's state as the
 * session duration. The last screen set is kept so that turning recording on can send it again.
 */
package com.pribedex.mobile.app.core.analytics.helper

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import com.pribedex.mobile.app.core.analytics.common.recorder.AnalyticsRecorder
import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.pribedex.mobile.app.core.analytics.common.recorder.UXAnalyticsEvent
import com.pribedex.mobile.app.core.analytics.helper.di.AnalyticsJobScheduler
import com.pribedex.mobile.app.core.analytics.helper.properties.LocalAnalyticsProperty
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.libs.utility.scheduler.CoroutineJobScheduler
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PrePassAnalyticsHelper @Inject constructor(
    private val analyticsLogger: AnalyticsLogger,
    private val analyticsRecorder: AnalyticsRecorder,
    @AnalyticsJobScheduler private val scheduler: CoroutineJobScheduler,
    @ApplicationScope private val appScope: CoroutineScope
) : AnalyticsHelper {

    /**
     * Holds the last non-null logger state and stays 0 until one arrives.
     */
    private var sessionDuration = 0L
    /**
     * Null until setScreen is first called.
     */
    private var currentScreen: ScreenTag? = null

    init {
        appScope.launch {
            analyticsRecorder.observeRecordingUrl().collect { url ->
                analyticsLogger.logProperty(LocalAnalyticsProperty.SessionRecordingUrl(url))
            }
        }
        appScope.launch {
            analyticsLogger.state.filterNotNull().collect {
                // The cast expects the state to hold a Long; any other value throws inside this
                // collector.
                sessionDuration = it as Long
            }
        }
    }

    override fun addProperty(property: AnalyticsProperty<*>) {
        analyticsLogger.logProperty(property)
        analyticsRecorder.recordProperty(property)
    }

    override fun clear() {
        // Resets both sinks, but currentScreen and sessionDuration keep their values.
        analyticsLogger.reset()
        analyticsRecorder.clear()
    }

    override fun logView(userId: String, screenName: String, title: String) {
        analyticsLogger.setUserId(userId, screenName, title)
        analyticsRecorder.identifyUser(userId)
    }

    override fun setRecording(enabled: Boolean) {
        analyticsRecorder.setRecording(enabled)
        if (enabled) {
            // Recording can start after a screen was set, so that screen is sent again; nothing is
            // sent if no screen has been set yet.
            currentScreen?.let(analyticsRecorder::trackScreen)
        }
    }

    override fun setScreen(screenName: ScreenTag) {
        currentScreen = screenName
        analyticsRecorder.trackScreen(screen = screenName)
        analyticsLogger.logScreen(screenName.name)
    }

    override fun logError(
        error: AnalyticsError,
        throwable: Throwable?,
        strategy: ScheduleStrategy
    ) {
        // The error's eventName is the scheduler key, so errors and events share one key space.
        scheduler.add(error.eventName, strategy) {
            analyticsLogger.recordError(error, throwable)
        }
    }

    override fun logEvent(
        event: AnalyticsEvent,
        properties: Set<AnalyticsProperty<*>>,
        delayDuration: Long,
        strategy: ScheduleStrategy,
        onCompleted: () -> Unit
    ) {
        scheduler.add(event.eventName, strategy) {
            // The delay runs inside the job. With logLoginResult's 5000 ms, the logger gets the
            // event about five seconds after the job starts, not after logEvent returns.
            delay(delayDuration)
            analyticsLogger.logEvent(event, properties)
            if (event is UXAnalyticsEvent) {
                // UX events are also passed to the recorder
                analyticsRecorder.recordEvent(event = event, extras = properties)
            }
            // Runs only after both logger and recorder calls return, and is skipped if either of
            // them throws.
            onCompleted()
        }
    }

    override fun flush() {
        analyticsLogger.flush()
    }

    override fun getSessionDuration(): Long {
        return sessionDuration
    }
}
