/*
 * Builds at most one LogInfo record from a site or an alert, adds an optional location, and
 * upserts it as a DBLogInfo through the repository's logInfoDao. A site takes precedence, so when
 * both are passed only the site is logged. When neither is passed, nothing is written. A null
 * location, or null parts of it, become 0.0 for the current coordinates, mph and course.
 */
package com.pribedex.mobile.app.core.domain.logInfo.usecases

import com.pribedex.mobile.app.core.data.logInfo.DefaultLogInfoRepository
import com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.logInfo.models.LogInfo
import com.pribedex.mobile.app.core.domain.sites.models.Site
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class StoreLogInfoUseCase @Inject constructor(private val repository: DefaultLogInfoRepository) {

    companion object {
        /**
         * Stored in the info field so that site records can be told apart from alert records.
         */
        private const val SITE_INFO = "onSiteEntered: Site Entered"
        private const val ALERT_INFO = "onAlertEntered: Alert Entered"
    }

    /**
     * Suspends only for the DAO upsert, and copies the background flag unchanged into the stored
     * record.
     */
    suspend fun storeLogInfo(site: Site?, alert: Alert?, location: Location?, background: Boolean) {
        var tempLog: LogInfo? = null
        when {
            site != null -> {
                // time and humanTime each call now() separately, so the two can differ slightly.
                // time holds the ZonedDateTime toString form, and humanTime holds the RFC 1123
                // form.
                tempLog = LogInfo(
                    time = ZonedDateTime.now(ZoneOffset.UTC).toString(),
                    humanTime = ZonedDateTime.now(ZoneOffset.UTC)
                        .format(DateTimeFormatter.RFC_1123_DATE_TIME),
                    info = SITE_INFO,
                    currentLatitude = location?.coordinates?.latitude ?: 0.0,
                    currentLongitude = location?.coordinates?.longitude ?: 0.0,
                    fenceId = site.id.toString(),
                    fenceName = site.name,
                    fenceLatitude = site.latitude,
                    fenceLongitude = site.longitude,
                    mph = location?.let { (it.speed * 2.23694) } ?: 0.0,
                    course = location?.bearing?.toDouble() ?: 0.0,
                    background = background,
                )
            }
            // Reached only when site is null. fenceId takes the alert's id string as is, whereas
            // the site branch converts its id with toString.
            alert != null -> {
                tempLog = LogInfo(
                    time = ZonedDateTime.now(ZoneOffset.UTC).toString(),
                    humanTime = ZonedDateTime.now(ZoneOffset.UTC)
                        .format(DateTimeFormatter.RFC_1123_DATE_TIME),
                    info = ALERT_INFO,
                    currentLatitude = location?.coordinates?.latitude ?: 0.0,
                    currentLongitude = location?.coordinates?.longitude ?: 0.0,
                    fenceId = alert.alertId,
                    fenceName = alert.alertName,
                    fenceLatitude = alert.coordinates.latitude,
                    fenceLongitude = alert.coordinates.longitude,
                    mph = location?.let { (it.speed * 2.23694) } ?: 0.0,
                    course = location?.bearing?.toDouble() ?: 0.0,
                    background = background,
                )
            }
        }
        // Maps fields to DBLogInfo by position, so this argument order must match that
        // constructor's parameter order. id is 0 and inside is true, as set by the secondary
        // LogInfo constructor.
        tempLog?.let {
            repository.logInfoDao.upsert(
                DBLogInfo(
                    it.id,
                    it.time,
                    it.humanTime,
                    it.info,
                    it.currentLatitude,
                    it.currentLongitude,
                    it.fenceId,
                    it.fenceName,
                    it.fenceLatitude,
                    it.fenceLongitude,
                    it.inside,
                    it.mph,
                    it.course,
                    it.background,
                )
            )
        }
    }
}
