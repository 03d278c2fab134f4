package com.pribedex.mobile.app.core.analytics.logger

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.b
import com.google.firebase.crashlytics.internal.common.c
import com.google.firebase.crashlytics.internal.common.d
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FirebaseAnalyticsLogger(
    val analytics: FirebaseAnalytics,
    val crashlytics: FirebaseCrashlytics,
) : AnalyticsLogger {

    private val mutableState = MutableStateFlow<Any?>(null)
    override val state: StateFlow<Any?> = mutableState.asStateFlow()

    /**
     * State stays null until this task completes. On failure it becomes 0L, but only if nothing
     * has been set yet.
     */
    init {
        analytics.a()
            .addOnSuccessListener { mutableState.value = it }
            .addOnFailureListener { exception ->
                // Reports the failure to Crashlytics and falls back to 0
                crashlytics.a.o.a.a(c(crashlytics.a, exception))
                // An earlier successful value is kept rather than replaced by the fallback.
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
        analytics.a.zzd(Bundle(bundle))
        // Mirrors the property as a Crashlytics key; a null value is written as the text "null".
        crashlytics.a.o.a.a(
            c(
                crashlytics.a,
                property.name,
                property.value.toString(),
            ),
        )
    }

    override fun reset() {
        analytics.a.zzd(null as Bundle?)
        // Repeats the init request to refresh state after the reset. State is not cleared first,
        // so on failure the previous value stays.
        analytics.a()
            .addOnSuccessListener { mutableState.value = it }
            .addOnFailureListener { exception ->
                // Reports the failure to Crashlytics and falls back to 0
                crashlytics.a.o.a.a(c(crashlytics.a, exception))
                if (mutableState.value == null) {
                    mutableState.value = 0L
                }
            }
    }

    override fun setUserId(userId: String?, name: String?, email: String?) {
        analytics.a.zzd(userId.toString())
        // Crashlytics gets a user only when one is given.
        if (userId != null) {
            crashlytics.a.o.a.a(
                b(
                    userId,
                    1,
                    crashlytics.a,
                ),
            )
        }
    }

    override fun recordError(error: AnalyticsError, cause: Throwable?) {
        val core = crashlytics.a
        // Time elapsed since the Crashlytics core was started
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(d(core, timestamp, error.name, 1))
        // The error name is always recorded; the throwable is added only when present.
        if (cause != null) {
            crashlytics.a.o.a.a(c(crashlytics.a, cause))
        }
    }

    override fun logScreen(name: String) {
    }

    override fun flush() {
    }

    override fun logEvent(event: AnalyticsEvent, properties: Set<AnalyticsProperty<*>>) {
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
        analytics.a.zza(
            event.eventName(),
            bundle,
        )
    }
}
