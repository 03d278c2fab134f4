package com.pribedex.mobile.app.core.data.alertEvent.local.enties

/**
 * Stored by name in alert_event.displayedStatus; getAlertEvents reads the 'NONE' rows.
 */
enum class DBDisplayStatus {
    SUPPRESSED,
    DISPLAYED,
    NONE,
}
