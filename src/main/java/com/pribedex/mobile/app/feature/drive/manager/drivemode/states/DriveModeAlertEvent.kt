/*
 * Drive mode alert events: a reset carrying only connectivity, or an update pairing drive mode
 * state with network status.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus

sealed class DriveModeAlertEvent {
    data class ResetEvent(val hasInternet: Boolean = false) : DriveModeAlertEvent()

    data class DriveModeUpdateEvent(
        val driveModeState: DriveModeState,
        val networkStatus: NetworkStatus
    ): DriveModeAlertEvent()
}
