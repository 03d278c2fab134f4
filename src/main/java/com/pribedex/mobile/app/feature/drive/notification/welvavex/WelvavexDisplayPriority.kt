package com.pribedex.mobile.app.feature.drive.notification.welvavex

/**
 * The "display-priority" value a Welvavex channel's extras carry: where the notification shows.
 */
enum class WelvavexDisplayPriority(val value: Int) {
    EVERYWHERE(2),
    DRIVING_SCREEN_AND_DASHBOARD(1),
}
