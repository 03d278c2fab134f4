/*
 * Receives a geofence callback with an alert and a location, wraps an enter or exit task for them,
 * and offers it to the manager's alert processing queue.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Location

class AlertGeofenceCallback(private val manager: DriveModeManager, private val kind: Int) : Function2<Alert, Location, Unit> {
    override fun invoke(alert: Alert, location: Location) {
        when (kind) {
            // Kind 0 builds an AlertEnterTask, and any other kind builds an AlertExitTask.
            0 -> {
                val action = AlertEnterTask(manager, alert, location)
                val channel = manager.alertProcessingQueue
                // With no queue the task is dropped. trySend does not suspend, and its result is
                // not checked, so a full or closed queue also drops it.
                if (channel != null) {
                    channel.trySend(AddToAlertProcessingQueueBlock(action::run)::run)
                }
            }

            else -> {
                val action = AlertExitTask(manager, alert, location)
                val channel = manager.alertProcessingQueue
                if (channel != null) {
                    channel.trySend(AddToAlertProcessingQueueBlock(action::run)::run)
                }
            }
        }
    }
}
