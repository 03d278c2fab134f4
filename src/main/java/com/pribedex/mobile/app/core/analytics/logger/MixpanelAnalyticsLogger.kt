/*
 * Sends screens and events to Mixpanel as tracked events with JSON properties, and links a
 * signed-in user to the current Mixpanel distinct id. Properties and errors are ignored. state is
 * a MutableStateFlow whose type admits only null, so it is always null. @Singleton makes every
 * injection share one instance.
 */
package com.pribedex.mobile.app.core.analytics.logger

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import javax.inject.Singleton

@Singleton
class MixpanelAnalyticsLogger @Inject constructor(
    val mixpanel: MixpanelAPI,
) : AnalyticsLogger {
    override val state = MutableStateFlow(null)

    override fun logProperty(property: AnalyticsProperty<*>) {
    }

    override fun reset() {
        mixpanel.reset()
    }

    override fun setUserId(userId: String?, name: String?, email: String?) {
        // A null userId leaves the Mixpanel identity untouched.
        if (userId != null) {
            val anonymousId = mixpanel.distinctId
            // Skipped when mixpanel.distinctId already returns userId, so repeating the same user does
            // not run it again.
            if (anonymousId != userId) {
                // alias links userId to the distinct id used until now, and identify then switches
                // tracking to userId.
                mixpanel.alias(
                    userId,
                    anonymousId,
                )
            }
            mixpanel.identify(
                userId,
                true,
            )
        }
    }

    override fun recordError(error: AnalyticsError, cause: Throwable?) {
    }

    override fun logScreen(name: String) {
        // Each screen becomes a screen_view event that carries its name under screen_name.
        val properties = JSONObject()
        properties.put(
            "screen_name",
            name,
        )
        mixpanel.track(
            "screen_view",
            properties,
        )
    }

    override fun flush() {
        mixpanel.flush()
    }

    override fun logEvent(event: AnalyticsEvent, properties: Set<AnalyticsProperty<*>>) {
        // When two properties share a name, the last one in set iteration order wins.
        val attributes = properties.associate { it.name to it.value }
        val mixpanelProperties = JSONObject()
        // For example, count=3, premium=true, plan=null and a date object give count 3, premium
        // true, plan JSONObject.NULL and the date's toString text.
        for ((key, value) in attributes) {
            when (value) {
                // A JSON null value has to be sent as JSONObject.NULL
                null -> mixpanelProperties.put(key, JSONObject.NULL)
                is Number -> mixpanelProperties.put(key, value)
                is Boolean -> mixpanelProperties.put(key, value)
                // Any other type is sent as its string form
                else -> mixpanelProperties.put(key, value.toString())
            }
        }
        mixpanel.track(
            event.eventName,
            mixpanelProperties,
        )
    }
}
