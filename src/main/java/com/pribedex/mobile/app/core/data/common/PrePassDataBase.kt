/*
 * Declares the app's main Room database at schema version 10: seventeen entity tables for
 * preferences, sites, vehicles, web-socket messages, last decisions, log info, pending GPS trace
 * locations, alerts and enrollments, plus one abstract getter for each of fifteen DAOs. Converters
 * is registered for the whole database. The three enrollment-offering entities are also declared
 * by PrePassCacheDataBase, so their tables appear in both databases, and any change to those
 * entities alters both schemas.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBAlertEvent
import com.pribedex.mobile.app.core.data.alertImage.local.enties.DBAlertImage
import com.pribedex.mobile.app.core.data.alertSettings.local.entities.DBAlertSettings
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision
import com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSite
import com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage
import com.pribedex.mobile.app.core.data.alertEvent.local.AlertEventDao
import com.pribedex.mobile.app.core.data.alertImage.local.AlertImageDao
import com.pribedex.mobile.app.core.data.alertSettings.local.AlertSettingsDao
import com.pribedex.mobile.app.core.data.alertType.local.AlertTypeDao
import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao
import com.pribedex.mobile.app.core.data.enrollment.dot.local.EnrollmentDotDao
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao
import com.pribedex.mobile.app.core.data.lastDecision.local.LastDecisionDao
import com.pribedex.mobile.app.core.data.logInfo.local.LogInfoDao
import com.pribedex.mobile.app.core.data.preferences.local.DBPreferencesDao
import com.pribedex.mobile.app.core.data.sites.local.SiteDao
import com.pribedex.mobile.app.core.data.tolls.local.PendingGpsTraceLocationDao
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao
import com.pribedex.mobile.app.core.data.webSocketData.local.WebSocketDataDao

/**
 * Room compares version 10 with the version stored on the device; changing any entity without
 * raising it fails schema validation, and raising it needs a migration path or fallback, while
 * exportSchema asks Room to export each version's schema.
 */
@Database(
    entities = [
        DBPreference::class,
        DBSite::class,
        DBVehicle::class,
        DBWebSocketMessage::class,
        DBLastDecision::class,
        DBLogInfo::class,
        DBPendingGpsTraceLocation::class,
        DBAlertEvent::class,
        DBAlertImage::class,
        DBAlertSettings::class,
        DBAlertType::class,
        DBEnrollment::class,
        DBEnrollmentIfta::class,
        DBEnrollmentOffering::class,
        DBEnrollmentOfferingTag::class,
        DBEnrollmentOfferingCrossRef::class,
        DBEnrollmentVerification::class
    ],
    version = 10,
    exportSchema = true
)
/**
 * Converters registered here apply to every entity and DAO in this database.
 */
@TypeConverters(
    Converters::class,
)

/**
 * Room supplies the implementation; each abstract getter returns the DAO bound to this database
 * instance.
 */
abstract class PrePassDataBase : RoomDatabase() {

    abstract fun preferencesDao(): DBPreferencesDao

    abstract fun siteDao(): SiteDao

    abstract fun vehicleDao(): VehicleDao

    abstract fun webSocketDataDao(): WebSocketDataDao

    abstract fun lastDecisionDao(): LastDecisionDao

    abstract fun logInfoDao(): LogInfoDao

    abstract fun pendingGpsTraceLocationDao(): PendingGpsTraceLocationDao

    abstract fun alertEventDao(): AlertEventDao

    abstract fun alertImageDao(): AlertImageDao

    abstract fun alertSettingsDao(): AlertSettingsDao

    abstract fun alertTypeDao(): AlertTypeDao

    abstract fun enrollmentDao(): EnrollmentDao

    abstract fun enrollmentDotDao(): EnrollmentDotDao

    /**
     * Reads and writes this database's copy of the offering tables, not the copy in
     * PrePassCacheDataBase.
     */
    abstract fun enrollmentOfferingsDao(): EnrollmentOfferingsDao

    abstract fun enrollmentVerificationDao(): EnrollmentVerificationDao
}
