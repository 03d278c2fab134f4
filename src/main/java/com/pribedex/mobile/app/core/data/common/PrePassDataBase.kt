package com.pribedex.mobile.app.core.data.common

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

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
 * The three offering entities are also in PrePassCacheDataBase. Changing them alters both schemas,
 * and each needs its own version bump and migration.
 */
@Database(
    entities = [
        DBPreferences::class,
        DBSite::class,
        DBVehicle::class,
        DBWebSocketData::class,
        DBLastDecision::class,
        DBLogInfo::class,
        DBPendingGpsTraceLocation::class,
        DBAlertEvent::class,
        DBAlertImage::class,
        DBAlertSettings::class,
        DBAlertType::class,
        DBEnrollment::class,
        DBEnrollmentDot::class,
        DBEnrollmentOffering::class,
        DBEnrollmentOfferingTag::class,
        DBEnrollmentOfferingCrossRef::class,
        DBEnrollmentVerification::class
    ],
    version = 10,
    exportSchema = true
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(
    Converters::class,
)

/**
 * Each DAO accessor is abstract; Room supplies the implementation when the database is built.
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

    abstract fun enrollmentOfferingsDao(): EnrollmentOfferingsDao

    abstract fun enrollmentVerificationDao(): EnrollmentVerificationDao
}
