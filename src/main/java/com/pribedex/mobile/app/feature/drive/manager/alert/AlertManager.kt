/*
 * Keeps alerts in a synchronized list, treating the last element as the newest.
 */
package com.pribedex.mobile.app.feature.drive.manager.alert

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import java.util.Collections

class AlertManager {

    val recentAlerts = ArrayDeque<Alert>(10)
    val alerts: MutableList<Alert> = Collections.synchronizedList(mutableListOf())

    fun getLatestAlert(): Alert {
        synchronized(this) {
            // Throws NoSuchElementException when the list is empty.
            return alerts.last()
        }
    }

    fun removeAlert(alert: Alert) {
        synchronized(this) {
            // Drops every equal entry, not only the first.
            alerts.removeIf { alert == it }
        }
    }

    companion object {
        var instance: AlertManager? = null
    }
}
