package com.pribedex.mobile.app.core.analytics.common.recorder

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import kotlinx.coroutines.flow.Flow

/**
 * Interface representing an analytics recorder for tracking and recording user interactions,
 * events, screens, and other analytics-related data.
 */
interface AnalyticsRecorder {

    /**
     * Records an analytics event along with its optional extra properties.
     *
     * @param event The event to record.
     * @param extras The extra properties to associate with the event.
     */
    fun recordEvent(event: UXAnalyticsEvent, extras: Set<AnalyticsProperty<*>>)

    /**
     * Records an analytics property.
     *
     * @param property The property to record.
     */
    fun recordProperty(property: AnalyticsProperty<*>)

    /**
     * Sets whether session recording is enabled or disabled.
     *
     * @param enabled True to enable session recording, false to disable it.
     */
    fun setRecording(enabled: Boolean)

    /**
     * Tracks the current screen.
     *
     * @param screen The ScreenTag representing the current screen.
     */
    fun trackScreen(screen: ScreenTag)

    /**
     * Identifies the user with the given userId.
     *
     * @param userId The unique identifier of the user.
     */
    fun identifyUser(userId: String)

    /**
     * Clears the recorder's state and properties.
     */
    fun clear()

    /**
     * Provides a [Flow] that emits the session recording URL whenever it becomes available.
     */
    fun observeRecordingUrl(): Flow<String>
}
