/*
 * Defines a closed set of analytics errors for launch and notification failures of the drive mode
 * service and the location service, each a singleton object carrying a fixed event string.
 */
package com.pribedex.mobile.app.feature.drive.service.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

sealed class DriveModeServiceAnalyticsError(message: String) : AnalyticsError(message) {
    data object DriveModeServiceLaunchError : DriveModeServiceAnalyticsError("drive_mode_service_launch_error")
    data object DriveModeServiceNotificationError : DriveModeServiceAnalyticsError("drive_mode_service_notification_error")

    data object LocationServiceLaunchError : DriveModeServiceAnalyticsError("location_service_launch_error")
    data object LocationServiceNotificationError : DriveModeServiceAnalyticsError("location_service_notification_error")
}
