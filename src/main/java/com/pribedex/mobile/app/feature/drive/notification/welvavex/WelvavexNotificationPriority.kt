package com.pribedex.mobile.app.feature.drive.notification.welvavex

/**
 * The "notification-priority" value a Welvavex channel's extras carry.
 */
enum class WelvavexNotificationPriority(val value: Int) {
    HIGH_PRIORITY_NOTIFICATION(2),
    LOW_PRIORITY_NOTIFICATION(1),
}
