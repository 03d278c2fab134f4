/*
 * Suspends while the manager updates its alert state for the given location.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.common.models.Location

internal class TapDismissRemoveTask(
    private val manager: DriveModeManager,
    private val location: Location
) {
    suspend operator fun invoke() {
        manager.updateAlertState(location)
    }
}
