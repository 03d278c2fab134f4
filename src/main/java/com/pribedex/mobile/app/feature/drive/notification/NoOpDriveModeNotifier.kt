/*
 * Implements every DriveModeNotifier method with an empty body, so code that is given this
 * notifier shows, sends and dismisses nothing, and its suspend methods return at once.
 */
package com.pribedex.mobile.app.feature.drive.notification

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import javax.inject.Inject

/**
 * No-op implementation of [DriveModeNotifier].
 */
class NoOpDriveModeNotifier @Inject constructor() : DriveModeNotifier {
    override fun showAlert(alert: Alert, alertType: AlertType?) {}
    override fun showSiteEntry(siteId: Int, siteName: String) {}
    override fun dismissNotifications() {}
    override suspend fun sendSafetyAlertNotification(alert: Alert, alertType: AlertType) {}
    override suspend fun sendLowClearanceAlertNotification(alert: Alert, alertType: AlertType) {}
    override fun showSiteNotification(siteName: String, message: String?) {}
}
