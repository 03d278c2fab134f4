/*
 * Pairs device details with counts of site, alert type and offline safety alert records and the
 * times of the last site and alert syncs.
 */
package com.pribedex.mobile.app.core.domain.common.models

import java.time.ZonedDateTime

data class DeviceInfoWithSyncData(
    val deviceInfo: DeviceInfo,
    val siteCount: Int,
    val alertTypeCount: Int,
    val offlineSafetyAlertsCount: Int,
    val lastSiteSync: ZonedDateTime?,
    val lastAlertSync: ZonedDateTime?,
) {
    companion object {
        /**
         * Zero counts and null times, built on DeviceInfo.EMPTY.
         */
        val EMPTY: DeviceInfoWithSyncData = DeviceInfoWithSyncData(
            deviceInfo = DeviceInfo.EMPTY,
            siteCount = 0,
            alertTypeCount = 0,
            offlineSafetyAlertsCount = 0,
            lastSiteSync = null,
            lastAlertSync = null
        )
    }
}
