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
    isSticky: Boolean,
    isTimed: Boolean
) : AnalyticsEvent(name, isTimed = isTimed) {

    /**
     * Subclasses also go to the recorder in PrePassAnalyticsHelper; the constructor name is the
     * eventName that keys scheduling.
     */
    open val isSticky: Boolean = isSticky
}
