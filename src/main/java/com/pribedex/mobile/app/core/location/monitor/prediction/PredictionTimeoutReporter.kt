/*
 * Reports a location prediction timeout to analytics. It logs a LocationSourceError event and a
 * LocationSourceError error, the error carrying a new TimeoutException. Both calls pass a Throttle
 * strategy built from the same five-minute duration.
 */
package com.pribedex.mobile.app.core.location.monitor.prediction

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsError
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsEvent
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.minutes

internal class PredictionTimeoutReporter(private val analyticsHelper: AnalyticsHelper) {
    /**
     * As an invoke operator, an instance is called directly with a PredictedLocation, like a
     * function.
     */
    suspend operator fun invoke(predictedLocation: PredictedLocation) {
        // Reports the timeout both as a throttled event and as a throttled error
        analyticsHelper.logEvent(
            event = CommonLocationAnalyticsEvent.LocationSourceError,
            strategy = ScheduleStrategy.Throttle(PredictionDuration),
        )
        analyticsHelper.logError(
            error = CommonLocationAnalyticsError.LocationSourceError,
            throwable = TimeoutException("Times up"),
            strategy = ScheduleStrategy.Throttle(PredictionDuration),
        )
    }

    private companion object {
        /**
         * Shared by both logging calls, so the event and the error use the same five-minute
         * throttle window.
         */
        val PredictionDuration = 5.minutes
    }
}
