package com.pribedex.mobile.app.feature.drive.notification

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType

/**
 * These functions handle notifications for alerts in DriveMode
 */
interface DriveModeNotifier {
    /**
     * Shows an alert received in DriveMode.
     */
    fun showAlert(alert: Alert, alertType: AlertType?)

    /**
     * Show site entry notification
     */
    fun showSiteEntry(siteId: Int, siteName: String)

    /**
     * Dismiss any active notifications
     */
    fun dismissNotifications()

    /**
     * Send a safety alert notification
     */
    suspend fun sendSafetyAlertNotification(alert: Alert, alertType: AlertType)

    /**
     * Send a low clearance alert notification
     */
    suspend fun sendLowClearanceAlertNotification(alert: Alert, alertType: AlertType)

    /**
     * Send sites notification to notifier
     */
    fun showSiteNotification(siteName: String, message: String?)
}
