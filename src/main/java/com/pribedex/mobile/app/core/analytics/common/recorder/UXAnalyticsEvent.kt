package com.pribedex.mobile.app.core.analytics.common.recorder

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Abstract class representing an analytics event.
 *
 * @property name The name of the analytics event.
 * @property isSticky A flag indicating whether the event is sticky.
 * @property isTimed A flag indicating whether the event is timed.
 */
abstract class UXAnalyticsEvent(
    name: String,
    private val isSticky: Boolean,
    private val isTimed: Boolean
) : AnalyticsEvent(name, isSticky = isSticky, isTimed = isTimed) {

    /**
     * Subclasses also go to the recorder in PrePassAnalyticsHelper; this constructor name is what
     * getEventName returns and keys scheduling.
     */
    private val eventName: String = name

    override fun isSticky() = isSticky

    override fun isTimed() = isTimed

    override fun getEventName() = eventName
}
