package com.pribedex.mobile.app.core.analytics.common

/**
 * Base of every analytics event. [destinations] is a bit set of the loggers that get the event
 * besides Datadog, which gets every event: [FIREBASE] and [MIXPANEL].
 */
abstract class AnalyticsEvent(
    name: String,
    private val destinations: Int = FIREBASE,
    isTimed: Boolean = false,
) {
    open val eventName: String = name
    open val isTimed: Boolean = isTimed

    fun isFirebase() = destinations and FIREBASE != 0

    fun isMixpanel() = destinations and MIXPANEL != 0

    companion object {
        const val MIXPANEL = 2
        const val FIREBASE = 4
    }
}
