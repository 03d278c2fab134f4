/*
 * Sends analytics to Datadog. Properties become SDK user properties, events become custom RUM
 * actions, errors become custom RUM errors, and screens start RUM views. globalAttributes mirrors
 * each non-null property so that setUserId can attach them to the user info. reset clears both the
 * SDK user info and that map. state stays null because nothing here writes to it.
 */
package com.pribedex.mobile.app.core.analytics.logger

import com.datadog.android.api.SdkCore
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumMonitor
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ConcurrentHashMap

class DataDogAnalyticsLogger @Inject constructor(
    val sdkCore: SdkCore,
    val rumMonitor: RumMonitor,
) : AnalyticsLogger {

    private val mutableState = MutableStateFlow<Any?>(null)
    override val state: StateFlow<Any?> = mutableState.asStateFlow()

    /**
     * ConcurrentHashMap lets logProperty, reset and setUserId touch this map from different
     * threads without extra locking. It holds the latest non-null value per property name.
     */
    private val globalAttributes = ConcurrentHashMap<String, Any>()

    override fun logProperty(property: AnalyticsProperty<*>) {
        val key = property.name
        val value = property.value

        // A null value removes the key because ConcurrentHashMap rejects null values. The null
        // still reaches Datadog in the map built below.
        if (value == null) {
            globalAttributes.remove(key)
        } else {
            globalAttributes[key] = value
        }

        val attributes = mapOf(key to value)
        sdkCore.addUserProperties(attributes)
    }

    override fun reset() {
        sdkCore.setUserInfo(
            "",
            null,
            null,
            emptyMap(),
        )
        sdkCore.clearUserInfo()
        globalAttributes.clear()
    }

    override fun setUserId(userId: String?, name: String?, email: String?) {
        // A null userId is sent as an empty string. toMap passes a snapshot copy of the
        // attributes. For example, after logging plan=pro, the user info carries plan=pro.
        sdkCore.setUserInfo(
            userId ?: "",
            name,
            email,
            globalAttributes.toMap(),
        )
    }

    override fun recordError(error: AnalyticsError, cause: Throwable?) {
        val eventName = error.name
        // If there is no cause, or the cause has no message, the error name becomes the message.
        // For example, LOGIN_FAILED with IOException("timeout") gives message timeout, error_class
        // IOException and error_message timeout.
        val message = cause?.message ?: eventName
        val attributes =
            buildMap {
                put("error_name", error.name)
                cause?.let { throwable ->
                    put("error_class", throwable.javaClass.simpleName)
                    throwable.message?.let { put("error_message", it) }
                }
            }

        rumMonitor.addError(
            message,
            RumErrorSource.CUSTOM,
            cause,
            attributes,
        )
    }

    override fun logScreen(name: String) {
        // The screen name is used as both the view key and the view name.
        rumMonitor.startView(name, name, emptyMap())
    }

    override fun flush() {
    }

    override fun logEvent(event: AnalyticsEvent, properties: Set<AnalyticsProperty<*>>) {
        val eventName = event.eventName
        // When two properties share a name, associate keeps the one that comes last in set
        // iteration order.
        val attributes = properties.associate { it.name to it.value }

        rumMonitor.addAction(
            RumActionType.CUSTOM,
            eventName,
            attributes,
        )
    }
}
