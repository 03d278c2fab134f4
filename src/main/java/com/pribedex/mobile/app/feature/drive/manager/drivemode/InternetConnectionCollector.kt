/*
 * Receives each network status from the flow and starts a sync of offline safety alert events
 * whenever the status reports internet access. Statuses without internet are ignored.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector

internal class InternetConnectionCollector(
    private val manager: DriveModeManager,
) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        if (value.hasInternet) {
            manager.syncOfflineSafetyAlertEventsUseCase.syncAlertEvents()
        }
    }
}
