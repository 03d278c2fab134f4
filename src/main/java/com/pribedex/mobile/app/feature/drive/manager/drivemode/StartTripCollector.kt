/*
 * Maps the drive mode service lifecycle to a starting flag and drops repeats, so each change
 * reaches IsStartingCollector once. collect suspends for as long as that flow runs.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.components.service.helper.mapIsStarting

import kotlinx.coroutines.flow.distinctUntilChanged

internal class StartTripCollector(private val manager: DriveModeManager) {
    suspend operator fun invoke() {
        val driveFlow = manager.driveModeService.observeLifecycle()
        val isStartingFlow = driveFlow.mapIsStarting()
        val channelFlow = isStartingFlow.distinctUntilChanged()
        val collector = IsStartingCollector(manager)
        channelFlow.collect(collector)
    }
}
