/*
 * Fans each analytics call out to the Firebase, Datadog and Mixpanel loggers, choosing the targets
 * per call. Properties and errors go to Firebase and Datadog, reset and user ids go to all three,
 * and flush goes only to Mixpanel. Mixpanel gets screens and events only while the enrollment flag
 * is set, and Firebase or Mixpanel get an event only when the event marks itself for them. state
 * is the Firebase logger's session id state.
 */
package com.pribedex.mobile.app.core.analytics.logger

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import javax.inject.Inject

class FusedAnalyticsLogger @Inject constructor(
    val firebaseLogger: FirebaseAnalyticsLogger,
    val dataDogLogger: DataDogAnalyticsLogger,
    val mixpanelLogger: MixpanelAnalyticsLogger,
    val enrollmentFlowProvider: EnrollmentFlowProvider,
) : AnalyticsLogger {

    override val state
        get() = firebaseLogger.state

    override fun logProperty(property: AnalyticsProperty<*>) {
        firebaseLogger.logProperty(property)
        dataDogLogger.logProperty(property)
    }

    override fun reset() {
        // Nothing catches here, so if one logger throws, the loggers after it in this order are
        // never called.
        firebaseLogger.reset()
        dataDogLogger.reset()
        mixpanelLogger.reset()
    }

    override fun setUserId(userId: String?, name: String?, email: String?) {
        dataDogLogger.setUserId(userId, name, email)
        firebaseLogger.setUserId(userId, name, email)
        mixpanelLogger.setUserId(userId, name, email)
    }

    override fun recordError(error: AnalyticsError, cause: Throwable?) {
        firebaseLogger.recordError(error, cause)
        dataDogLogger.recordError(error, cause)
    }

    override fun logScreen(name: String) {
        dataDogLogger.logScreen(name)
        if (enrollmentFlowProvider.isEnrolled()) mixpanelLogger.logScreen(name = name)
    }

    override fun flush() {
        mixpanelLogger.flush()
    }

    override fun logEvent(event: AnalyticsEvent, properties: Set<AnalyticsProperty<*>>) {
        if (event.isFirebase()) {
            firebaseLogger.logEvent(event, properties)
        }
        // Datadog receives every event, whatever the event's flags or the enrollment state.
        dataDogLogger.logEvent(event, properties)
        if (event.isMixpanel()) {
            if (enrollmentFlowProvider.isEnrolled()) {
                mixpanelLogger.logEvent(event, properties)
            }
        }
    }
}
