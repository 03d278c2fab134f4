/*
 * A true value when the tsp configuration is enabled emits false to the manager's alert events,
 * and a false value does nothing.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.feature.drive.util.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class IsStartingCollector(private val manager: DriveModeManager) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (manager.tspConfiguration.isEnabled) {
                manager.mutableAlertEvents.emit(false)
            }
        }
    }
}
