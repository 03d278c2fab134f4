/*
 * The data kinds a last-sync record is kept for: sites and alert types.
 */
package com.pribedex.mobile.app.core.domain.lastSync.models

enum class LastSyncType {
    SITE,
    ALERT_TYPE,
}
