/*
 * Sends analytics to Firebase Analytics and Crashlytics. Properties become default event
 * parameters and Crashlytics custom keys, events are logged with String values cut to 40
 * characters, and errors are written to the Crashlytics log. state publishes the Firebase session
 * id, fetched once at construction and again after each reset. Screens and flush do nothing here.
 */
package com.pribedex.mobile.app.core.analytics.logger

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FirebaseAnalyticsLogger @Inject constructor(
    val analytics: FirebaseAnalytics,
    val crashlytics: FirebaseCrashlytics,
) : AnalyticsLogger {

    private val mutableState = MutableStateFlow<Any?>(null)
    override val state: StateFlow<Any?> = mutableState.asStateFlow()

    /**
     * The session id lookup is asynchronous, so state can still be null for a while after
     * construction, and readers must handle null.
     */
    init {
        analytics.sessionId
            .addOnSuccessListener { mutableState.value = it }
            .addOnFailureListener { exception ->
                // Reports the failure to Crashlytics and falls back to 0
                crashlytics.recordException(exception)
                // The fallback applies only when no id was ever stored. A failed fetch after an
                // earlier success therefore keeps the earlier session id rather than replacing it
                // with 0.
                if (mutableState.value == null) {
                    mutableState.value = 0L
                }
            }
    }

    override fun logProperty(property: AnalyticsProperty<*>) {
        val bundle =
            bundleOf(
                property.name to property.value,
            )
        analytics.setDefaultEventParameters(Bundle(bundle))
        // toString turns a null value into the text null rather than removing the key.
        crashlytics.setCustomKey(property.name, property.value.toString())
    }

    override fun reset() {
        // Passing null clears all default event parameters before the session id is fetched again.
        analytics.setDefaultEventParameters(null)
        analytics.sessionId
            .addOnSuccessListener { mutableState.value = it }
            .addOnFailureListener { exception ->
                // Reports the failure to Crashlytics and falls back to 0
                crashlytics.recordException(exception)
                if (mutableState.value == null) {
                    mutableState.value = 0L
                }
            }
    }

    override fun setUserId(userId: String?, name: String?, email: String?) {
        // A null userId reaches Analytics as the string null, while Crashlytics is only given a
        // non-null id.
        analytics.setUserId(userId.toString())
        if (userId != null) {
            crashlytics.setUserId(userId)
        }
    }

    override fun recordError(error: AnalyticsError, cause: Throwable?) {
        crashlytics.log(error.name)
        if (cause != null) {
            crashlytics.recordException(cause)
        }
    }

    override fun logScreen(name: String) {
    }

    override fun flush() {
    }

    override fun logEvent(event: AnalyticsEvent, properties: Set<AnalyticsProperty<*>>) {
        // Each String value is cut to its first 40 characters and other values pass unchanged. For
        // example, a 55-character query keeps its first 40 characters, while 12 stays 12. bundleOf
        // throws IllegalArgumentException for a value type a Bundle cannot hold.
        val bundle =
            bundleOf(
                *properties.map {
                    it.name to it.value
                }
                    .map { (key, value) ->
                        key to if (value is String) {
                            value.take(40)
                        } else {
                            value
                        }
                    }
                    .toTypedArray(),
            )
        analytics.logEvent(
            event.eventName,
            bundle,
        )
    }
}
