/*
 * The three display outcomes of an alert event: suppressed, displayed, or none.
 */
package com.pribedex.mobile.app.core.domain.alertEvent.models

enum class DisplayedStatus {
    SUPPRESSED,
    DISPLAYED,
    NONE,
}
