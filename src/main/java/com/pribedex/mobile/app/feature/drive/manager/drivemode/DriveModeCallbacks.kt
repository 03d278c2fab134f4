/*
 * Logs errors and messages through the manager by a kind fixed at construction. Kinds 0 and 2 log
 * a geofencing error, kind 1 reports a dropped queue action, and any other kind adds a debug log
 * line.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.analytics.GeofencingAnalyticsError

class DriveModeCallbacks(private val manager: DriveModeManager, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * What the argument must be depends on kind. Kind 1 ignores it, and kinds other than 0, 1 and
     * 2 cast it to String.
     */
    override operator fun invoke(error: Any?) {
        when (kind) {
            // The cast throws if the argument is null or is not an Exception, and kind 2 has the
            // same rule.
            0 -> manager.analyticsHelper.logError(
                error = GeofencingAnalyticsError.GeofencingError,
                throwable = error as Exception,
            )

            1 -> {
                val localManager = manager
                val processingQueue = localManager.alertProcessingQueue
                // A dropped action is reported as the queue overflowing only while the queue is
                // still open.
                if (processingQueue != null && !processingQueue.isClosedForSend) {
                    localManager.analyticsHelper.logEvent(
                        CommonDriveAnalyticsEvent.AlertProcessingQueueSizeExceeded
                    )
                }
            }

            2 -> manager.analyticsHelper.logError(
                error = GeofencingAnalyticsError.GeofencingError,
                throwable = error as Exception,
            )

            else -> manager.addDebugLog(error as String)
        }
    }
}
