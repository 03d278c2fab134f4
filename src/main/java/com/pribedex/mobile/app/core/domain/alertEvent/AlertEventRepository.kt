package com.pribedex.mobile.app.core.domain.alertEvent

import com.pribedex.mobile.app.core.domain.alertEvent.models.AlertEvent

interface AlertEventRepository {

    suspend fun uploadAlertEvent(alertEvent: AlertEvent)

    suspend fun clearAlertEvents()

    /**
     * Read by the sync use case, which uploads each returned event in order.
     */
    suspend fun getOfflineAlertEvents(): List<AlertEvent>

    /**
     * How many events are stored offline, waiting to be uploaded.
     */
    suspend fun getAlertEventCount(): Int

}
