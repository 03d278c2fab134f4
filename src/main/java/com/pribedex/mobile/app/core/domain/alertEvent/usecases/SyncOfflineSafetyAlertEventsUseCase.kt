/*
 * Pushes offline alert events to the repository's upload call, one at a time.
 */
package com.pribedex.mobile.app.core.domain.alertEvent.usecases

import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository
import javax.inject.Inject

open class SyncOfflineSafetyAlertEventsUseCase @Inject constructor(val alertEventRepository: AlertEventRepository) {

    suspend fun syncAlertEvents() {
        val offlineAlertEvents = alertEventRepository.getOfflineAlertEvents()
        // An exception from one upload stops the loop, so later events stay unsent.
        offlineAlertEvents.forEach {
            alertEventRepository.uploadAlertEvent(it)
        }
    }

}
