/*
 * Computes the next alert state by wrapping a drive mode state and network status in an update
 * event. It passes that event, with the manager's current alert state, to the reducer.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeState

internal class DriveModeAlertStateMapper(
    private val manager: DriveModeManager,
) {
    suspend fun map(
        networkStatus: NetworkStatus,
        driveModeState: DriveModeState,
    ): DriveModeAlertState {
        // The current value is cast to DriveModeAlertState, so a value of any other type throws
        // ClassCastException.
        val currentAlertState = manager.driveModeAlertState.value as DriveModeAlertState
        val event = DriveModeAlertEvent.DriveModeUpdateEvent(driveModeState, networkStatus)
        return manager.driveModeAlertReducer.reduceDriveModeUpdateEvent(currentAlertState, event)
    }
}
