/*
 * Assembles a snapshot of device info with site, alert type and alert event counts, plus the last
 * site and alert type sync times. invoke reads the two stored sync timestamps first, then builds
 * the device info, queries each repository for its count, and only then parses the timestamps.
 * buildDeviceInfoWithSyncData is an alias for invoke. All repository calls run one after another
 * in the caller's coroutine.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import com.pribedex.mobile.app.core.data.alertType.DefaultAlertTypeRepository
import com.pribedex.mobile.app.core.data.lastSync.DefaultLastSyncRepository
import com.pribedex.mobile.app.core.data.sites.DefaultSitesRepository
import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.lastSync.models.LastSyncType
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Use case for building device information with sync data
 */
open class GetDeviceInfoWithSyncDataUseCase @Inject constructor(
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase,
    private val sitesRepository: DefaultSitesRepository,
    private val alertTypeRepository: DefaultAlertTypeRepository,
    private val alertEventRepository: AlertEventRepository,
    private val lastSyncRepository: DefaultLastSyncRepository
) {

    /**
     * Build device info with sync data
     * Gets device info and sync information from repositories
     */
    suspend fun buildDeviceInfoWithSyncData(): DeviceInfoWithSyncData = invoke()

    suspend operator fun invoke(): DeviceInfoWithSyncData {
        // Get sync timestamps
        val lastSiteSync = lastSyncRepository.getLastSyncTimeByType(LastSyncType.SITE)
        // The sync times are stored as strings and are only parsed below, after the counts are
        // read.
        val lastAlertSync = lastSyncRepository.getLastSyncTimeByType(LastSyncType.ALERT_TYPE)

        // Get device info
        val deviceInfo = getDeviceInfoUseCase.buildDeviceInfo()

        // Get data counts from repositories
        val siteCount = sitesRepository.getSiteCount()

        val alertTypeCount = alertTypeRepository.getAlertTypeCount()

        // The offline safety alerts count is taken from the alert event repository's event count.
        val offlineSafetyAlertsCount = alertEventRepository.getAlertEventCount()

        // Convert sync times to ZonedDateTime
        val lastSiteSyncTime = lastSiteSync?.let {
            // A stored value without a zone offset, such as a plain local date-time, throws here.
            // It becomes null, so the snapshot reports no sync time instead of failing.
            try {
                ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: Exception) {
                null
            }
        }

        // The alert type sync time gets the same parse-or-null handling as the site sync time.
        val lastAlertSyncTime = lastAlertSync?.let {
            try {
                ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: Exception) {
                null
            }
        }

        // Either sync time is null when it was never recorded or could not be parsed, while the
        // counts are passed through unchanged.
        return DeviceInfoWithSyncData(
            deviceInfo = deviceInfo,
            siteCount = siteCount,
            alertTypeCount = alertTypeCount,
            offlineSafetyAlertsCount = offlineSafetyAlertsCount,
            lastSiteSync = lastSiteSyncTime,
            lastAlertSync = lastAlertSyncTime
        )
    }
}
