/*
 * Implements the Room database for the app's local data: it hands out fifteen DAOs, each built
 * once on first request, and describes a 25-table schema at version 62 to Room. Room drives the
 * class through the open delegate. createAllTables builds a fresh database, and the
 * auto-migrations from createAutoMigrations upgrade an older one between onPreMigrate and
 * onPostMigrate. onValidateSchema then checks the live tables against the expected layout, and
 * onOpen turns on foreign-key enforcement and starts change tracking. The same 25 table names
 * appear in the tracker, clear, create, drop and validation code, so adding, renaming or removing
 * a table means editing every one of those lists together.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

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

import kotlin.reflect.KClass

/**
 * Concrete database behind PrePassDataBase: the accessor overrides at the bottom read the lazy
 * fields below, and the overrides in between answer Room's questions about migrations, tracked
 * tables, converters and the schema.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
public class PrePassDataBase_Impl : PrePassDataBase() {
  // Each DAO is created lazily; the index tells the factory which DAO to build.
  private val alertTypeDaoLazy: Lazy<AlertTypeDao> = lazy(DaoFactory(this, 0))

  /**
   * Kotlin's lazy() without a mode argument is synchronized, so if two threads ask for the same
   * DAO at once the factory still runs once and both get the same instance; no DAO object exists
   * until its accessor is first called.
   */
  private val logInfoDaoLazy: Lazy<LogInfoDao> = lazy(DaoFactory(this, 1))

  private val pendingGpsTraceLocationDaoLazy: Lazy<PendingGpsTraceLocationDao> =
      lazy(DaoFactory(this, 2))

  private val alertImageDaoLazy: Lazy<AlertImageDao> = lazy(DaoFactory(this, 3))

  private val alertSettingsDaoLazy: Lazy<AlertSettingsDao> = lazy(DaoFactory(this,
      4))

  private val preferencesDaoLazy: Lazy<DBPreferencesDao> = lazy(DaoFactory(this, 5))

  private val enrollmentOfferingsDaoLazy: Lazy<EnrollmentOfferingsDao> =
      lazy(DaoFactory(this, 6))

  private val enrollmentDaoLazy: Lazy<EnrollmentDao> = lazy(DaoFactory(this, 7))

  private val enrollmentVerificationDaoLazy: Lazy<EnrollmentVerificationDao> =
      lazy(DaoFactory(this, 8))

  private val enrollmentDotDaoLazy: Lazy<EnrollmentDotDao> = lazy(DaoFactory(this, 9))

  /**
   * Across the fifteen fields the indices 0 to 14 are each used exactly once; they follow field
   * declaration order, not the order of the accessors or of the type-converter map.
   */
  private val vehicleDaoLazy: Lazy<VehicleDao> = lazy(DaoFactory(this, 10))

  private val alertEventDaoLazy: Lazy<AlertEventDao> = lazy(DaoFactory(this, 11))

  private val siteDaoLazy: Lazy<SiteDao> = lazy(DaoFactory(this, 12))

  private val lastDecisionDaoLazy: Lazy<LastDecisionDao> = lazy(DaoFactory(this, 13))

  private val webSocketDataDaoLazy: Lazy<WebSocketDataDao> = lazy(DaoFactory(this,
      14))

  /**
   * Returns every auto-migration step Room may apply when it opens a database stored at an older
   * version; the autoMigrationSpecsMap argument is never read, which matches
   * getRequiredAutoMigrationSpecClasses declaring that no step needs a spec.
   */
  public override fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    // A new list is built on each call, so a caller that keeps or changes the returned list does
    // not affect later calls.
    val migrations: MutableList<Migration> = mutableListOf()
    // Each step carries its start and end version, here 29 and 30; Room links steps by matching
    // one step's end version to another's start version to build an upgrade path from the stored
    // version.
    migrations.add(PrePassDataBase_AutoMigration_29_30_Impl(29, 30))
    migrations.add(PrePassDataBase_AutoMigration_33_34_Impl(33, 34))
    migrations.add(PrePassDataBase_AutoMigration_34_35_Impl(34, 35))
    migrations.add(PrePassDataBase_AutoMigration_35_36_Impl(35, 36))
    migrations.add(PrePassDataBase_AutoMigration_36_37_Impl(36, 37))
    migrations.add(PrePassDataBase_AutoMigration_37_38_Impl(37, 38))
    migrations.add(PrePassDataBase_AutoMigration_38_39_Impl(38, 39))
    migrations.add(PrePassDataBase_AutoMigration_39_40_Impl(39, 40))
    migrations.add(PrePassDataBase_AutoMigration_40_41_Impl(40, 41))
    // This step spans 36 to 42 in one jump, while 36_37 through 40_41 cover part of that range one
    // version at a time, so a database at 36 has more than one candidate path; Room's migration
    // lookup chooses by versions, not by the position of an entry in this list.
    migrations.add(PrePassDataBase_AutoMigration_36_42_Impl(36, 42))
    migrations.add(PrePassDataBase_AutoMigration_42_43_Impl(42, 43))
    migrations.add(PrePassDataBase_AutoMigration_43_44_Impl(43, 44))
    migrations.add(PrePassDataBase_AutoMigration_44_45_Impl(44, 45))
    migrations.add(PrePassDataBase_AutoMigration_45_46_Impl(45, 46))
    migrations.add(PrePassDataBase_AutoMigration_46_47_Impl(46, 47))
    migrations.add(PrePassDataBase_AutoMigration_47_48_Impl(47, 48))
    migrations.add(PrePassDataBase_AutoMigration_48_49_Impl(48, 49))
    migrations.add(PrePassDataBase_AutoMigration_49_50_Impl(49, 50))
    migrations.add(PrePassDataBase_AutoMigration_50_51_Impl(50, 51))
    migrations.add(PrePassDataBase_AutoMigration_51_52_Impl(51, 52))
    migrations.add(PrePassDataBase_AutoMigration_52_53_Impl(52, 53))
    migrations.add(PrePassDataBase_AutoMigration_53_54_Impl(53, 54))
    migrations.add(PrePassDataBase_AutoMigration_54_55_Impl(54, 55))
    migrations.add(PrePassDataBase_AutoMigration_55_56_Impl(55, 56))
    migrations.add(PrePassDataBase_AutoMigration_57_58_Impl())
    migrations.add(PrePassDataBase_AutoMigration_58_59_Impl(58, 59))
    // Room indexes the steps by their version numbers, so the insertion order above carries no
    // meaning and a new step can simply be appended.
    return migrations
  }

  /**
   * Builds the tracker that lets observable queries learn which tables changed; it receives this
   * database plus the 25 table names to watch.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS tables are declared, so there are no shadow tables to map to content tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // No database views are declared, so no view needs mapping to the tables it reads.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A table left out of this list could still be read and written, but writes to it would not
    // notify queries observing it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "alert_type", "alert_event",
        "sites", "site_journey_events", "last_decision", "last_sync", "web_socket_data",
        "log_info", "pending_gps_trace_locations", "alert_image", "alert_setting", "preferences",
        "enrollments", "enrollment_offerings", "enrollment_offering_tag",
        "enrollment_offering_cross_ref", "enrollment_fleet_info", "enrollment_verifications",
        "enrollment_company_details", "enrollment_your_vehicle", "enrollment_iftas", "vehicles",
        "user_vehicle_cross_ref", "vehicle_query", "vehicle_query_cross_ref")
  }

  /**
   * Deletes every row from the 25 tables while keeping the tables and their indices;
   * room_master_table is not listed, so the stored identity hash survives a clear.
   */
  public override fun clearAllTables() {
    // The true flag tells Room the schema uses foreign keys, so it defers their checks inside the
    // clearing transaction; parents such as enrollments can then be emptied before or after their
    // children without a constraint error.
    super.performClear(true, "alert_type", "alert_event", "sites", "site_journey_events",
        "last_decision", "last_sync", "web_socket_data", "log_info", "pending_gps_trace_locations",
        "alert_image", "alert_setting", "preferences", "enrollments", "enrollment_offerings",
        "enrollment_offering_tag", "enrollment_offering_cross_ref", "enrollment_fleet_info",
        "enrollment_verifications", "enrollment_company_details", "enrollment_your_vehicle",
        "enrollment_iftas", "vehicles", "user_vehicle_cross_ref", "vehicle_query",
        "vehicle_query_cross_ref")
  }

  /**
   * Supplies the object Room consults while opening the file: schema version 62 and two identity
   * hash strings, the first of which createAllTables writes into room_master_table and Room
   * compares on later opens to detect a schema that changed without a version change.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate = object :
      RoomOpenDelegate(62, "db356d2a47db4b101eae4a72b2f139cd",
      "d390e6da63ce7b24a85edb293c5a3f37") {
    // Builds a fresh schema; each statement uses IF NOT EXISTS, so rerunning it against a database
    // that already holds some of these tables skips them rather than failing, and leaves their
    // existing columns untouched.
    public override fun createAllTables(connection: SQLiteConnection) {
      // Each table's columns here must agree with the expected TableInfo built for it in
      // onValidateSchema, or validation fails after a migration; with id as the text key, a second
      // row with the same id violates the primary key.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `alert_type` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `priority` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // Only alertId is NOT NULL; every other column accepts null, the entry and exit coordinates
      // are REAL and both directions of travel are INTEGER.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `alert_event` (`alertId` TEXT NOT NULL, `alertName` TEXT, `alertTypeCategoryName` TEXT, `type` TEXT, `alertCoordinates` TEXT, `licensePlateNumber` TEXT, `licensePlateState` TEXT, `vehicleIdentificationNumber` TEXT, `deviceEntryLocalTimestamp` TEXT, `deviceEntryLongitude` REAL, `deviceEntryLatitude` REAL, `deviceEntryDirectionOfTravel` INTEGER, `deviceExitLocalTimestamp` TEXT, `deviceExitLongitude` REAL, `deviceExitLatitude` REAL, `deviceExitDirectionOfTravel` INTEGER, `displayedStatus` TEXT, PRIMARY KEY(`alertId`))")
      // hasSatelliteWim is the only column here with a default, so an insert that omits it stores
      // 0; wimSite, by contrast, is nullable with no default.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `sites` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `siteExitType` INTEGER NOT NULL, `complianceType` INTEGER NOT NULL, `isRfid` INTEGER NOT NULL, `directionOfTravel` INTEGER NOT NULL, `rampEntranceLatitude` REAL NOT NULL, `rampEntranceLongitude` REAL NOT NULL, `wimSite` INTEGER, `lastModifiedDate` TEXT NOT NULL, `phase` TEXT, `hasSatelliteWim` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
      // The key spans all six columns, three of them REAL, so two events that differ only in
      // radius or a coordinate are separate rows; deleting a site removes its events and changing
      // a site id rewrites their siteId, once onOpen has enabled foreign keys.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `site_journey_events` (`siteId` INTEGER NOT NULL, `journeyType` INTEGER NOT NULL, `radius` REAL NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `directionOfTravel` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`siteId`, `journeyType`, `radius`, `latitude`, `longitude`, `directionOfTravel`), FOREIGN KEY(`siteId`) REFERENCES `sites`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // Keyed by vehicleId alone, so the table holds at most one decision per vehicle; siteId here
      // is a plain INTEGER with no foreign key to sites.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `last_decision` (`vehicleId` TEXT NOT NULL, `decisionId` INTEGER NOT NULL, `decision` TEXT NOT NULL, `pullInReasons` TEXT, `siteId` INTEGER NOT NULL, `eventTime` TEXT NOT NULL, `siteName` TEXT NOT NULL, PRIMARY KEY(`vehicleId`))")
      // One row per entity string, with a date_time that may be null.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `last_sync` (`entity` TEXT NOT NULL, `date_time` TEXT, PRIMARY KEY(`entity`))")
      // id is the key with no AUTOINCREMENT, unlike log_info and pending_gps_trace_locations; data
      // holds the text payload and cannot be null.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `web_socket_data` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // AUTOINCREMENT makes SQLite pick each id larger than any id the table has ever used, so ids
      // of deleted rows are not handed out again; every other column, including the inside and
      // background flags stored as INTEGER, is required.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `log_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `humanTime` TEXT NOT NULL, `info` TEXT NOT NULL, `currentLatitude` REAL NOT NULL, `currentLongitude` REAL NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `fenceLatitude` REAL NOT NULL, `fenceLongitude` REAL NOT NULL, `inside` INTEGER NOT NULL, `mph` REAL NOT NULL, `course` REAL NOT NULL, `background` INTEGER NOT NULL)")
      // Also AUTOINCREMENT; timestamp and timezone are INTEGER while speed, direction and
      // locationAccuracy are REAL, and all are required.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_gps_trace_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `timezone` INTEGER NOT NULL, `speed` REAL NOT NULL, `direction` REAL NOT NULL, `locationAccuracy` REAL NOT NULL, `deviceId` TEXT NOT NULL)")
      // Keyed by text id, with updatedAt stored as TEXT rather than as a number.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `alert_image` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // Keyed by name, so each setting name appears once; alertTypeCategoryId is required text
      // with no foreign key to alert_type.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `alert_setting` (`name` TEXT NOT NULL, `featureStatus` INTEGER NOT NULL, `alertTypeCategoryId` TEXT NOT NULL, PRIMARY KEY(`name`))")
      // The key is the pair user_id and type, so each user holds at most one value per type, with
      // version stored alongside as required text.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`user_id`, `type`))")
      // References enrollment_offerings, which is created on the next line; SQLite accepts this
      // because it resolves foreign-key targets when rows change, not at CREATE TABLE. offering_id
      // is nullable so ON DELETE SET NULL can clear it when its offering is deleted while the
      // enrollment stays; the flags default to false and last_updated to an empty string.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollments` (`id` TEXT NOT NULL, `offering_id` TEXT, `given_name` TEXT NOT NULL, `family_name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `opt_into_marketing` INTEGER NOT NULL DEFAULT false, `account_created` INTEGER NOT NULL DEFAULT false, `payment_successful` INTEGER NOT NULL DEFAULT false, `confirm_enrollment_successful` INTEGER NOT NULL DEFAULT false, `last_updated` TEXT NOT NULL DEFAULT '', `auto_pay` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`), FOREIGN KEY(`offering_id`) REFERENCES `enrollment_offerings`(`id`) ON UPDATE CASCADE ON DELETE SET NULL )")
      // Parent of enrollments.offering_id and of enrollment_offering_cross_ref; price is stored as
      // TEXT, not as a number.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offerings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // A single-column table, so each tag string exists at most once.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offering_tag` (`tag` TEXT NOT NULL, PRIMARY KEY(`tag`))")
      // Links offerings to tags many-to-many; the key pair blocks duplicate links, and deleting an
      // offering or a tag removes its link rows through the two CASCADE rules.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offering_cross_ref` (`offering_id` TEXT NOT NULL, `offering_tag` TEXT NOT NULL, PRIMARY KEY(`offering_id`, `offering_tag`), FOREIGN KEY(`offering_id`) REFERENCES `enrollment_offerings`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`offering_tag`) REFERENCES `enrollment_offering_tag`(`tag`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // Index names must equal those listed in onValidateSchema, since TableInfo compares indices
      // by name, uniqueness, columns and sort order.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_enrollment_offering_cross_ref_offering_id` ON `enrollment_offering_cross_ref` (`offering_id`)")
      // SQLite can use the composite primary key only for lookups that start with offering_id, so
      // this index serves lookups and cascades by tag alone.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_enrollment_offering_cross_ref_offering_tag` ON `enrollment_offering_cross_ref` (`offering_tag`)")
      // Keyed by enrollment_id, so each enrollment has at most one fleet row, removed along with
      // it; carrier_name and the address columns default to empty strings while travel_type and
      // dot_number have no default.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_fleet_info` (`enrollment_id` TEXT NOT NULL, `travel_type` TEXT NOT NULL, `dot_number` TEXT NOT NULL, `carrier_name` TEXT NOT NULL DEFAULT '', `is_dot_owner` INTEGER NOT NULL, `fleet_size` INTEGER NOT NULL, `street_address` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT '', `zip_code` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`enrollment_id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // Each verification has its own text id, so one enrollment can own many verification rows,
      // all removed when that enrollment is deleted.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_verifications` (`id` TEXT NOT NULL, `enrollment_id` TEXT NOT NULL, `method` TEXT NOT NULL, `status` TEXT NOT NULL, `sent_at` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // One row per enrollment like fleet info, but these address columns have no defaults, so
      // each insert must supply them.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_company_details` (`enrollment_id` TEXT NOT NULL, `company_name` TEXT NOT NULL, `street_address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip_code` TEXT NOT NULL, PRIMARY KEY(`enrollment_id`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // The key is enrollment_id, vin and license_plate_number together, so one enrollment may
      // hold several vehicles as long as each vin and plate pair differs. registration_image_uri
      // is nullable yet defaults to an empty string, so an insert that omits it stores '' instead
      // of null, while an omitted irp_image_uri stays null.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_your_vehicle` (`enrollment_id` TEXT NOT NULL, `vehicle_number` TEXT NOT NULL, `vin` TEXT NOT NULL, `declared_weight` INTEGER NOT NULL, `make` TEXT NOT NULL DEFAULT '', `model` TEXT NOT NULL DEFAULT '', `manuallyAdded` INTEGER NOT NULL DEFAULT 0, `plateAlreadyExists` INTEGER NOT NULL DEFAULT 0, `created_at` TEXT NOT NULL DEFAULT '', `license_plate_number` TEXT NOT NULL, `license_plate_state` TEXT NOT NULL, `irp_number` TEXT NOT NULL, `irp_state` TEXT NOT NULL, `irp_expiration` TEXT, `irp_imageFileName` TEXT NOT NULL, `irp_image_uri` TEXT, `registration_expiration` TEXT, `registration_image_uri` TEXT DEFAULT '', PRIMARY KEY(`enrollment_id`, `vin`, `license_plate_number`), FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // The AUTOINCREMENT id lets one enrollment own many IFTA rows; enrollment_id is nullable,
      // and SQLite does not check a foreign key whose child value is null, so a row without an
      // enrollment is kept and no enrollment deletion removes it.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_iftas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enrollment_id` TEXT, `number` TEXT NOT NULL, `state` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `manually_added` INTEGER NOT NULL, `image_uri` TEXT, FOREIGN KEY(`enrollment_id`) REFERENCES `enrollments`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // Keyed by text id; account_number, transponder_number and vehicle_number may be null, and
      // the remaining columns are required.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicles` (`id` TEXT NOT NULL, `pre_cleared_status` TEXT NOT NULL, `account_number` INTEGER, `transponder_number` TEXT, `vehicle_number` TEXT, `service_type` TEXT NOT NULL, `last_modified` TEXT NOT NULL, `license_plate_number` TEXT NOT NULL, `license_plate_region` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // Ties users to vehicles with per-user is_pinned and is_selected flags; only vehicle_id is a
      // foreign key, so deleting a vehicle removes its links while user_id values are not checked
      // against any table.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `user_vehicle_cross_ref` (`user_id` TEXT NOT NULL, `vehicle_id` TEXT NOT NULL, `is_pinned` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `vehicle_id`), FOREIGN KEY(`vehicle_id`) REFERENCES `vehicles`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      // Index names here must match onValidateSchema as well; the vehicle_id index serves lookups
      // and cascade deletes by vehicle, which the key starting with user_id cannot serve alone.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_vehicle_cross_ref_user_id` ON `user_vehicle_cross_ref` (`user_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_vehicle_cross_ref_vehicle_id` ON `user_vehicle_cross_ref` (`vehicle_id`)")
      // Each saved query has a text id plus user_id, query text, total and last_modified, all
      // required.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_query` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `query` TEXT NOT NULL, `total` INTEGER NOT NULL, `last_modified` TEXT NOT NULL, PRIMARY KEY(`id`))")
      // UNIQUE across user_id and query means a user can store a given query string only once;
      // inserting the same pair again under a different id violates this index.
      connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_query_user_id_query` ON `vehicle_query` (`user_id`, `query`)")
      // Links vehicles to the queries that returned them; deleting either the vehicle or the query
      // removes the link row.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_query_cross_ref` (`vehicle_id` TEXT NOT NULL, `vehicle_query_id` TEXT NOT NULL, PRIMARY KEY(`vehicle_id`, `vehicle_query_id`), FOREIGN KEY(`vehicle_id`) REFERENCES `vehicles`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`vehicle_query_id`) REFERENCES `vehicle_query`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_query_cross_ref_vehicle_id` ON `vehicle_query_cross_ref` (`vehicle_id`)")
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_query_cross_ref_vehicle_query_id` ON `vehicle_query_cross_ref` (`vehicle_query_id`)")
      // Room's own bookkeeping table; it is absent from the tracker, clear and drop lists, so
      // clearAllTables and dropAllTables both leave it alone.
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE overwrites the row with the same id instead of adding a second, so
      // rerunning keeps exactly one hash row; this hash equals the first one passed to
      // RoomOpenDelegate and the two must always change together.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db356d2a47db4b101eae4a72b2f139cd')")
    }

    // Room calls this when it rebuilds the database destructively; IF EXISTS lets it run against a
    // file missing some tables, and SQLite drops each table's indices with the table, so no DROP
    // INDEX statements are needed.
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `alert_type`")
      connection.execSQL("DROP TABLE IF EXISTS `alert_event`")
      connection.execSQL("DROP TABLE IF EXISTS `sites`")
      connection.execSQL("DROP TABLE IF EXISTS `site_journey_events`")
      connection.execSQL("DROP TABLE IF EXISTS `last_decision`")
      connection.execSQL("DROP TABLE IF EXISTS `last_sync`")
      connection.execSQL("DROP TABLE IF EXISTS `web_socket_data`")
      connection.execSQL("DROP TABLE IF EXISTS `log_info`")
      connection.execSQL("DROP TABLE IF EXISTS `pending_gps_trace_locations`")
      connection.execSQL("DROP TABLE IF EXISTS `alert_image`")
      connection.execSQL("DROP TABLE IF EXISTS `alert_setting`")
      connection.execSQL("DROP TABLE IF EXISTS `preferences`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollments`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_offerings`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_offering_tag`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_offering_cross_ref`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_fleet_info`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_verifications`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_company_details`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_your_vehicle`")
      connection.execSQL("DROP TABLE IF EXISTS `enrollment_iftas`")
      connection.execSQL("DROP TABLE IF EXISTS `vehicles`")
      connection.execSQL("DROP TABLE IF EXISTS `user_vehicle_cross_ref`")
      connection.execSQL("DROP TABLE IF EXISTS `vehicle_query`")
      connection.execSQL("DROP TABLE IF EXISTS `vehicle_query_cross_ref`")
    }

    // Nothing extra runs after the tables are first created.
    public override fun onCreate(connection: SQLiteConnection) {
    }

    // Runs each time Room opens the database, after any creation or migration has finished.
    public override fun onOpen(connection: SQLiteConnection) {
      connection.execSQL("PRAGMA foreign_keys = ON")
      // Sets up Room's change tracking on this connection so writes to the tables listed in
      // createInvalidationTracker are noticed.
      internalInitInvalidationTracker(connection)
    }

    // Removes any FTS sync triggers Room created before the migration steps run; the empty
    // shadow-table map shows this schema declares no FTS tables.
    public override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    // Nothing needs restoring after migration, since no FTS triggers belong to this schema.
    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Checks table by table, in a fixed order, that the live schema equals the one this class
    // expects; it stops at the first mismatch and returns false with a message naming the table,
    // its entity class and the expected and found layouts, and returns true only after all 25
    // tables pass. Room runs it after migrations, so a step that leaves any column, key or index
    // different is caught here.
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
      // Column maps are keyed by column name, so the put order does not matter; only the set of
      // columns and their attributes count.
      val _columnsAlertType: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // Arguments are the column name, declared type, NOT NULL flag, position in the primary key
      // (0 when the column is not part of it), default value text and an origin flag; in
      // alert_type only id has position 1.
      _columnsAlertType.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsAlertType.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsAlertType.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, 1))
      _columnsAlertType.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, 1))
      _columnsAlertType.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
      _columnsAlertType.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
      // Empty sets mean this table must have no foreign keys and no indices, so an index added
      // only in createAllTables would fail validation until it is listed here too.
      val _foreignKeysAlertType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesAlertType: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoAlertType: TableInfo = TableInfo("alert_type", _columnsAlertType, _foreignKeysAlertType,
          _indicesAlertType)
      // read asks SQLite over this connection for the live table's columns, foreign keys and
      // indices.
      val _existingAlertType: TableInfo = read(connection, "alert_type")
      // TableInfo.equals compares table name, columns, foreign keys and indices; column types are
      // matched by SQLite affinity, and a non-null default listed here must match the live default
      // text.
      if (!_infoAlertType.equals(_existingAlertType)) {
        // The expected and found descriptions are joined into one message so the differing
        // attribute can be spotted; each later table block repeats this same pattern.
        return ValidationResult(false,
            """
            |alert_type(com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType).
            | Expected:
            |""".trimMargin() + _infoAlertType + """
            |
            | Found:
            |""".trimMargin() + _existingAlertType)
      }
      // Sixteen of the seventeen columns have notNull false, matching the nullable columns in
      // alert_event's CREATE TABLE; only alertId is required, at key position 1.
      val _columnsAlertEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsAlertEvent.put("alertId", TableInfo.Column("alertId", "TEXT", true, 1, null, 1))
      _columnsAlertEvent.put("alertName", TableInfo.Column("alertName", "TEXT", false, 0, null, 1))
      _columnsAlertEvent.put("alertTypeCategoryName", TableInfo.Column("alertTypeCategoryName", "TEXT",
          false, 0, null, 1))
      _columnsAlertEvent.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
      _columnsAlertEvent.put("alertCoordinates", TableInfo.Column("alertCoordinates", "TEXT", false,
          0, null, 1))
      _columnsAlertEvent.put("licensePlateNumber", TableInfo.Column("licensePlateNumber", "TEXT", false,
          0, null, 1))
      _columnsAlertEvent.put("licensePlateState", TableInfo.Column("licensePlateState", "TEXT", false,
          0, null, 1))
      _columnsAlertEvent.put("vehicleIdentificationNumber",
          TableInfo.Column("vehicleIdentificationNumber", "TEXT", false, 0, null, 1))
      _columnsAlertEvent.put("deviceEntryLocalTimestamp",
          TableInfo.Column("deviceEntryLocalTimestamp", "TEXT", false, 0, null, 1))
      _columnsAlertEvent.put("deviceEntryLongitude", TableInfo.Column("deviceEntryLongitude", "REAL",
          false, 0, null, 1))
      _columnsAlertEvent.put("deviceEntryLatitude", TableInfo.Column("deviceEntryLatitude", "REAL",
          false, 0, null, 1))
      _columnsAlertEvent.put("deviceEntryDirectionOfTravel",
          TableInfo.Column("deviceEntryDirectionOfTravel", "INTEGER", false, 0, null, 1))
      _columnsAlertEvent.put("deviceExitLocalTimestamp",
          TableInfo.Column("deviceExitLocalTimestamp", "TEXT", false, 0, null, 1))
      _columnsAlertEvent.put("deviceExitLongitude", TableInfo.Column("deviceExitLongitude", "REAL",
          false, 0, null, 1))
      _columnsAlertEvent.put("deviceExitLatitude", TableInfo.Column("deviceExitLatitude", "REAL", false,
          0, null, 1))
      _columnsAlertEvent.put("deviceExitDirectionOfTravel",
          TableInfo.Column("deviceExitDirectionOfTravel", "INTEGER", false, 0, null, 1))
      _columnsAlertEvent.put("displayedStatus", TableInfo.Column("displayedStatus", "TEXT", false, 0,
          null, 1))
      val _foreignKeysAlertEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesAlertEvent: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoAlertEvent: TableInfo = TableInfo("alert_event", _columnsAlertEvent, _foreignKeysAlertEvent,
          _indicesAlertEvent)
      val _existingAlertEvent: TableInfo = read(connection, "alert_event")
      if (!_infoAlertEvent.equals(_existingAlertEvent)) {
        return ValidationResult(false,
            """
            |alert_event(com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBAlertEvent).
            | Expected:
            |""".trimMargin() + _infoAlertEvent + """
            |
            | Found:
            |""".trimMargin() + _existingAlertEvent)
      }
      // Fifteen columns, of which wimSite and phase are the only nullable ones.
      val _columnsSites: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsSites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsSites.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsSites.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
      _columnsSites.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
      _columnsSites.put("radius", TableInfo.Column("radius", "REAL", true, 0, null, 1))
      _columnsSites.put("siteExitType", TableInfo.Column("siteExitType", "INTEGER", true, 0, null, 1))
      _columnsSites.put("complianceType", TableInfo.Column("complianceType", "INTEGER", true, 0, null,
          1))
      _columnsSites.put("isRfid", TableInfo.Column("isRfid", "INTEGER", true, 0, null, 1))
      _columnsSites.put("directionOfTravel", TableInfo.Column("directionOfTravel", "INTEGER", true, 0,
          null, 1))
      _columnsSites.put("rampEntranceLatitude", TableInfo.Column("rampEntranceLatitude", "REAL", true,
          0, null, 1))
      _columnsSites.put("rampEntranceLongitude", TableInfo.Column("rampEntranceLongitude", "REAL", true,
          0, null, 1))
      _columnsSites.put("wimSite", TableInfo.Column("wimSite", "INTEGER", false, 0, null, 1))
      _columnsSites.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "TEXT", true, 0, null,
          1))
      _columnsSites.put("phase", TableInfo.Column("phase", "TEXT", false, 0, null, 1))
      // The default is the text "0" to match DEFAULT 0 in createAllTables; changing the SQL
      // default without this string, or the reverse, makes validation fail.
      _columnsSites.put("hasSatelliteWim", TableInfo.Column("hasSatelliteWim", "INTEGER", true, 0, "0",
          1))
      val _foreignKeysSites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesSites: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoSites: TableInfo = TableInfo("sites", _columnsSites, _foreignKeysSites, _indicesSites)
      val _existingSites: TableInfo = read(connection, "sites")
      if (!_infoSites.equals(_existingSites)) {
        return ValidationResult(false,
            """
            |sites(com.pribedex.mobile.app.core.data.sites.local.entities.DBSite).
            | Expected:
            |""".trimMargin() + _infoSites + """
            |
            | Found:
            |""".trimMargin() + _existingSites)
      }
      // Positions 1 to 6 follow the order of PRIMARY KEY(siteId, journeyType, radius, latitude,
      // longitude, directionOfTravel); reordering that clause changes these numbers and must be
      // mirrored here.
      val _columnsSiteJourneyEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsSiteJourneyEvents.put("siteId", TableInfo.Column("siteId", "INTEGER", true, 1, null, 1))
      _columnsSiteJourneyEvents.put("journeyType", TableInfo.Column("journeyType", "INTEGER", true, 2,
          null, 1))
      _columnsSiteJourneyEvents.put("radius", TableInfo.Column("radius", "REAL", true, 3, null, 1))
      _columnsSiteJourneyEvents.put("latitude", TableInfo.Column("latitude", "REAL", true, 4, null, 1))
      _columnsSiteJourneyEvents.put("longitude", TableInfo.Column("longitude", "REAL", true, 5, null,
          1))
      // directionOfTravel is both key position 6 and defaulted to the text -1, so an insert that
      // omits it keys the row with -1.
      _columnsSiteJourneyEvents.put("directionOfTravel", TableInfo.Column("directionOfTravel", "INTEGER",
          true, 6, "-1", 1))
      val _foreignKeysSiteJourneyEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
      // child columns and the parent columns; here both actions are CASCADE.
      _foreignKeysSiteJourneyEvents.add(TableInfo.ForeignKey("sites", "CASCADE", "CASCADE", listOf("siteId"),
          listOf("id")))
      val _indicesSiteJourneyEvents: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoSiteJourneyEvents: TableInfo = TableInfo("site_journey_events", _columnsSiteJourneyEvents,
          _foreignKeysSiteJourneyEvents, _indicesSiteJourneyEvents)
      val _existingSiteJourneyEvents: TableInfo = read(connection, "site_journey_events")
      if (!_infoSiteJourneyEvents.equals(_existingSiteJourneyEvents)) {
        return ValidationResult(false,
            """
            |site_journey_events(com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent).
            | Expected:
            |""".trimMargin() + _infoSiteJourneyEvents + """
            |
            | Found:
            |""".trimMargin() + _existingSiteJourneyEvents)
      }
      // Seven columns with pullInReasons the only nullable one and vehicleId alone as the key.
      val _columnsLastDecision: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsLastDecision.put("vehicleId", TableInfo.Column("vehicleId", "TEXT", true, 1, null, 1))
      _columnsLastDecision.put("decisionId", TableInfo.Column("decisionId", "INTEGER", true, 0, null, 1))
      _columnsLastDecision.put("decision", TableInfo.Column("decision", "TEXT", true, 0, null, 1))
      _columnsLastDecision.put("pullInReasons", TableInfo.Column("pullInReasons", "TEXT", false, 0, null,
          1))
      _columnsLastDecision.put("siteId", TableInfo.Column("siteId", "INTEGER", true, 0, null, 1))
      _columnsLastDecision.put("eventTime", TableInfo.Column("eventTime", "TEXT", true, 0, null, 1))
      _columnsLastDecision.put("siteName", TableInfo.Column("siteName", "TEXT", true, 0, null, 1))
      val _foreignKeysLastDecision: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesLastDecision: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoLastDecision: TableInfo = TableInfo("last_decision", _columnsLastDecision,
          _foreignKeysLastDecision, _indicesLastDecision)
      val _existingLastDecision: TableInfo = read(connection, "last_decision")
      if (!_infoLastDecision.equals(_existingLastDecision)) {
        return ValidationResult(false,
            """
            |last_decision(com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision).
            | Expected:
            |""".trimMargin() + _infoLastDecision + """
            |
            | Found:
            |""".trimMargin() + _existingLastDecision)
      }
      // Two columns: entity at key position 1 and a nullable date_time.
      val _columnsLastSync: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsLastSync.put("entity", TableInfo.Column("entity", "TEXT", true, 1, null, 1))
      _columnsLastSync.put("date_time", TableInfo.Column("date_time", "TEXT", false, 0, null, 1))
      val _foreignKeysLastSync: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesLastSync: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoLastSync: TableInfo = TableInfo("last_sync", _columnsLastSync, _foreignKeysLastSync,
          _indicesLastSync)
      val _existingLastSync: TableInfo = read(connection, "last_sync")
      if (!_infoLastSync.equals(_existingLastSync)) {
        return ValidationResult(false,
            """
            |last_sync(com.pribedex.mobile.app.core.data.common.local.entities.LastSync).
            | Expected:
            |""".trimMargin() + _infoLastSync + """
            |
            | Found:
            |""".trimMargin() + _existingLastSync)
      }
      // Two required columns, with id as the whole key.
      val _columnsWebSocketData: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsWebSocketData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsWebSocketData.put("data", TableInfo.Column("data", "TEXT", true, 0, null, 1))
      val _foreignKeysWebSocketData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesWebSocketData: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoWebSocketData: TableInfo = TableInfo("web_socket_data", _columnsWebSocketData,
          _foreignKeysWebSocketData, _indicesWebSocketData)
      val _existingWebSocketData: TableInfo = read(connection, "web_socket_data")
      if (!_infoWebSocketData.equals(_existingWebSocketData)) {
        return ValidationResult(false,
            """
            |web_socket_data(com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage).
            | Expected:
            |""".trimMargin() + _infoWebSocketData + """
            |
            | Found:
            |""".trimMargin() + _existingWebSocketData)
      }
      // Fourteen required columns with id at key position 1; the AUTOINCREMENT keyword is not
      // among the attributes TableInfo compares.
      val _columnsLogInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsLogInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsLogInfo.put("time", TableInfo.Column("time", "TEXT", true, 0, null, 1))
      _columnsLogInfo.put("humanTime", TableInfo.Column("humanTime", "TEXT", true, 0, null, 1))
      _columnsLogInfo.put("info", TableInfo.Column("info", "TEXT", true, 0, null, 1))
      _columnsLogInfo.put("currentLatitude", TableInfo.Column("currentLatitude", "REAL", true, 0, null,
          1))
      _columnsLogInfo.put("currentLongitude", TableInfo.Column("currentLongitude", "REAL", true, 0,
          null, 1))
      _columnsLogInfo.put("fenceId", TableInfo.Column("fenceId", "TEXT", true, 0, null, 1))
      _columnsLogInfo.put("fenceName", TableInfo.Column("fenceName", "TEXT", true, 0, null, 1))
      _columnsLogInfo.put("fenceLatitude", TableInfo.Column("fenceLatitude", "REAL", true, 0, null, 1))
      _columnsLogInfo.put("fenceLongitude", TableInfo.Column("fenceLongitude", "REAL", true, 0, null,
          1))
      _columnsLogInfo.put("inside", TableInfo.Column("inside", "INTEGER", true, 0, null, 1))
      _columnsLogInfo.put("mph", TableInfo.Column("mph", "REAL", true, 0, null, 1))
      _columnsLogInfo.put("course", TableInfo.Column("course", "REAL", true, 0, null, 1))
      _columnsLogInfo.put("background", TableInfo.Column("background", "INTEGER", true, 0, null, 1))
      val _foreignKeysLogInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesLogInfo: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoLogInfo: TableInfo = TableInfo("log_info", _columnsLogInfo, _foreignKeysLogInfo,
          _indicesLogInfo)
      val _existingLogInfo: TableInfo = read(connection, "log_info")
      if (!_infoLogInfo.equals(_existingLogInfo)) {
        return ValidationResult(false,
            """
            |log_info(com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo).
            | Expected:
            |""".trimMargin() + _infoLogInfo + """
            |
            | Found:
            |""".trimMargin() + _existingLogInfo)
      }
      // Nine required columns keyed by id; timestamp and timezone must stay INTEGER and the
      // measurement columns REAL to match createAllTables.
      val _columnsPendingGpsTraceLocations: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsPendingGpsTraceLocations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      _columnsPendingGpsTraceLocations.put("latitude", TableInfo.Column("latitude", "REAL", true, 0,
          null, 1))
      _columnsPendingGpsTraceLocations.put("longitude", TableInfo.Column("longitude", "REAL", true, 0,
          null, 1))
      _columnsPendingGpsTraceLocations.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
          null, 1))
      _columnsPendingGpsTraceLocations.put("timezone", TableInfo.Column("timezone", "INTEGER", true, 0,
          null, 1))
      _columnsPendingGpsTraceLocations.put("speed", TableInfo.Column("speed", "REAL", true, 0, null, 1))
      _columnsPendingGpsTraceLocations.put("direction", TableInfo.Column("direction", "REAL", true, 0,
          null, 1))
      _columnsPendingGpsTraceLocations.put("locationAccuracy",
          TableInfo.Column("locationAccuracy", "REAL", true, 0, null, 1))
      _columnsPendingGpsTraceLocations.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0,
          null, 1))
      val _foreignKeysPendingGpsTraceLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesPendingGpsTraceLocations: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoPendingGpsTraceLocations: TableInfo = TableInfo("pending_gps_trace_locations",
          _columnsPendingGpsTraceLocations, _foreignKeysPendingGpsTraceLocations,
          _indicesPendingGpsTraceLocations)
      val _existingPendingGpsTraceLocations: TableInfo = read(connection, "pending_gps_trace_locations")
      if (!_infoPendingGpsTraceLocations.equals(_existingPendingGpsTraceLocations)) {
        return ValidationResult(false,
            """
            |pending_gps_trace_locations(com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation).
            | Expected:
            |""".trimMargin() + _infoPendingGpsTraceLocations + """
            |
            | Found:
            |""".trimMargin() + _existingPendingGpsTraceLocations)
      }
      // Four required TEXT columns, id being the key.
      val _columnsAlertImage: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsAlertImage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsAlertImage.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsAlertImage.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
      _columnsAlertImage.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1))
      val _foreignKeysAlertImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesAlertImage: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoAlertImage: TableInfo = TableInfo("alert_image", _columnsAlertImage, _foreignKeysAlertImage,
          _indicesAlertImage)
      val _existingAlertImage: TableInfo = read(connection, "alert_image")
      if (!_infoAlertImage.equals(_existingAlertImage)) {
        return ValidationResult(false,
            """
            |alert_image(com.pribedex.mobile.app.core.data.alertImage.local.enties.DBAlertImage).
            | Expected:
            |""".trimMargin() + _infoAlertImage + """
            |
            | Found:
            |""".trimMargin() + _existingAlertImage)
      }
      // Three required columns keyed by name.
      val _columnsAlertSetting: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsAlertSetting.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
      _columnsAlertSetting.put("featureStatus", TableInfo.Column("featureStatus", "INTEGER", true, 0,
          null, 1))
      _columnsAlertSetting.put("alertTypeCategoryId", TableInfo.Column("alertTypeCategoryId", "TEXT",
          true, 0, null, 1))
      val _foreignKeysAlertSetting: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesAlertSetting: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoAlertSetting: TableInfo = TableInfo("alert_setting", _columnsAlertSetting,
          _foreignKeysAlertSetting, _indicesAlertSetting)
      val _existingAlertSetting: TableInfo = read(connection, "alert_setting")
      if (!_infoAlertSetting.equals(_existingAlertSetting)) {
        return ValidationResult(false,
            """
            |alert_setting(com.pribedex.mobile.app.core.data.alertSettings.local.entities.DBAlertSettings).
            | Expected:
            |""".trimMargin() + _infoAlertSetting + """
            |
            | Found:
            |""".trimMargin() + _existingAlertSetting)
      }
      // user_id and type take key positions 1 and 2, mirroring PRIMARY KEY(user_id, type); value
      // and version are at position 0.
      val _columnsPreferences: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsPreferences.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, 1))
      _columnsPreferences.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
      _columnsPreferences.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
      _columnsPreferences.put("version", TableInfo.Column("version", "TEXT", true, 0, null, 1))
      val _foreignKeysPreferences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesPreferences: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoPreferences: TableInfo = TableInfo("preferences", _columnsPreferences,
          _foreignKeysPreferences, _indicesPreferences)
      val _existingPreferences: TableInfo = read(connection, "preferences")
      if (!_infoPreferences.equals(_existingPreferences)) {
        return ValidationResult(false,
            """
            |preferences(com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference).
            | Expected:
            |""".trimMargin() + _infoPreferences + """
            |
            | Found:
            |""".trimMargin() + _existingPreferences)
      }
      // Twelve columns, with offering_id the only nullable one, which the SET NULL rule below
      // depends on.
      val _columnsEnrollments: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsEnrollments.put("offering_id", TableInfo.Column("offering_id", "TEXT", false, 0, null, 1))
      _columnsEnrollments.put("given_name", TableInfo.Column("given_name", "TEXT", true, 0, null, 1))
      _columnsEnrollments.put("family_name", TableInfo.Column("family_name", "TEXT", true, 0, null, 1))
      _columnsEnrollments.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
      _columnsEnrollments.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null, 1))
      // The default text is "false", exactly as written in DEFAULT false rather than 0; all five
      // flag columns use it, so both spellings must stay identical.
      _columnsEnrollments.put("opt_into_marketing", TableInfo.Column("opt_into_marketing", "INTEGER",
          true, 0, "false", 1))
      _columnsEnrollments.put("account_created", TableInfo.Column("account_created", "INTEGER", true, 0,
          "false", 1))
      _columnsEnrollments.put("payment_successful", TableInfo.Column("payment_successful", "INTEGER",
          true, 0, "false", 1))
      _columnsEnrollments.put("confirm_enrollment_successful",
          TableInfo.Column("confirm_enrollment_successful", "INTEGER", true, 0, "false", 1))
      // An empty-string default is written as two single quotes, the same text the SQL DEFAULT ''
      // uses.
      _columnsEnrollments.put("last_updated", TableInfo.Column("last_updated", "TEXT", true, 0, "''", 1))
      _columnsEnrollments.put("auto_pay", TableInfo.Column("auto_pay", "INTEGER", true, 0, "false", 1))
      val _foreignKeysEnrollments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      // Worked example of the argument order: the SQL reads ON UPDATE CASCADE ON DELETE SET NULL,
      // and here SET NULL comes second as the delete action and CASCADE third as the update
      // action.
      _foreignKeysEnrollments.add(TableInfo.ForeignKey("enrollment_offerings", "SET NULL", "CASCADE",
          listOf("offering_id"), listOf("id")))
      val _indicesEnrollments: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollments: TableInfo = TableInfo("enrollments", _columnsEnrollments, _foreignKeysEnrollments,
          _indicesEnrollments)
      val _existingEnrollments: TableInfo = read(connection, "enrollments")
      if (!_infoEnrollments.equals(_existingEnrollments)) {
        return ValidationResult(false,
            """
            |enrollments(com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment).
            | Expected:
            |""".trimMargin() + _infoEnrollments + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollments)
      }
      // Four required TEXT columns keyed by id.
      val _columnsEnrollmentOfferings: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentOfferings.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsEnrollmentOfferings.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
      _columnsEnrollmentOfferings.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
      _columnsEnrollmentOfferings.put("description", TableInfo.Column("description", "TEXT", true, 0,
          null, 1))
      val _foreignKeysEnrollmentOfferings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesEnrollmentOfferings: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentOfferings: TableInfo = TableInfo("enrollment_offerings",
          _columnsEnrollmentOfferings, _foreignKeysEnrollmentOfferings, _indicesEnrollmentOfferings)
      val _existingEnrollmentOfferings: TableInfo = read(connection, "enrollment_offerings")
      if (!_infoEnrollmentOfferings.equals(_existingEnrollmentOfferings)) {
        return ValidationResult(false,
            """
            |enrollment_offerings(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering).
            | Expected:
            |""".trimMargin() + _infoEnrollmentOfferings + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentOfferings)
      }
      // A single key column, tag.
      val _columnsEnrollmentOfferingTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentOfferingTag.put("tag", TableInfo.Column("tag", "TEXT", true, 1, null, 1))
      val _foreignKeysEnrollmentOfferingTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesEnrollmentOfferingTag: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentOfferingTag: TableInfo = TableInfo("enrollment_offering_tag",
          _columnsEnrollmentOfferingTag, _foreignKeysEnrollmentOfferingTag,
          _indicesEnrollmentOfferingTag)
      val _existingEnrollmentOfferingTag: TableInfo = read(connection, "enrollment_offering_tag")
      if (!_infoEnrollmentOfferingTag.equals(_existingEnrollmentOfferingTag)) {
        return ValidationResult(false,
            """
            |enrollment_offering_tag(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag).
            | Expected:
            |""".trimMargin() + _infoEnrollmentOfferingTag + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentOfferingTag)
      }
      // offering_id and offering_tag hold key positions 1 and 2; two foreign keys and two indices
      // follow, one of each per column.
      val _columnsEnrollmentOfferingCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentOfferingCrossRef.put("offering_id", TableInfo.Column("offering_id", "TEXT", true,
          1, null, 1))
      _columnsEnrollmentOfferingCrossRef.put("offering_tag", TableInfo.Column("offering_tag", "TEXT",
          true, 2, null, 1))
      val _foreignKeysEnrollmentOfferingCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysEnrollmentOfferingCrossRef.add(TableInfo.ForeignKey("enrollment_offerings", "CASCADE",
          "CASCADE", listOf("offering_id"), listOf("id")))
      _foreignKeysEnrollmentOfferingCrossRef.add(TableInfo.ForeignKey("enrollment_offering_tag",
          "CASCADE", "CASCADE", listOf("offering_tag"), listOf("tag")))
      val _indicesEnrollmentOfferingCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
      // Index arguments are the name, unique flag, columns and sort orders; both indices here are
      // non-unique and ascending on one column.
      _indicesEnrollmentOfferingCrossRef.add(TableInfo.Index("index_enrollment_offering_cross_ref_offering_id",
          false, listOf("offering_id"), listOf("ASC")))
      _indicesEnrollmentOfferingCrossRef.add(TableInfo.Index("index_enrollment_offering_cross_ref_offering_tag",
          false, listOf("offering_tag"), listOf("ASC")))
      val _infoEnrollmentOfferingCrossRef: TableInfo =
          TableInfo("enrollment_offering_cross_ref", _columnsEnrollmentOfferingCrossRef,
          _foreignKeysEnrollmentOfferingCrossRef, _indicesEnrollmentOfferingCrossRef)
      val _existingEnrollmentOfferingCrossRef: TableInfo = read(connection,
          "enrollment_offering_cross_ref")
      if (!_infoEnrollmentOfferingCrossRef.equals(_existingEnrollmentOfferingCrossRef)) {
        return ValidationResult(false,
            """
            |enrollment_offering_cross_ref(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef).
            | Expected:
            |""".trimMargin() + _infoEnrollmentOfferingCrossRef + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentOfferingCrossRef)
      }
      // Ten required columns keyed by enrollment_id alone.
      val _columnsEnrollmentFleetInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentFleetInfo.put("enrollment_id", TableInfo.Column("enrollment_id", "TEXT", true,
          1, null, 1))
      _columnsEnrollmentFleetInfo.put("travel_type", TableInfo.Column("travel_type", "TEXT", true, 0,
          null, 1))
      _columnsEnrollmentFleetInfo.put("dot_number", TableInfo.Column("dot_number", "TEXT", true, 0, null,
          1))
      // carrier_name and the four address columns expect the default '' while travel_type,
      // dot_number, is_dot_owner and fleet_size expect none.
      _columnsEnrollmentFleetInfo.put("carrier_name", TableInfo.Column("carrier_name", "TEXT", true, 0,
          "''", 1))
      _columnsEnrollmentFleetInfo.put("is_dot_owner", TableInfo.Column("is_dot_owner", "INTEGER", true,
          0, null, 1))
      _columnsEnrollmentFleetInfo.put("fleet_size", TableInfo.Column("fleet_size", "INTEGER", true, 0,
          null, 1))
      _columnsEnrollmentFleetInfo.put("street_address", TableInfo.Column("street_address", "TEXT", true,
          0, "''", 1))
      _columnsEnrollmentFleetInfo.put("city", TableInfo.Column("city", "TEXT", true, 0, "''", 1))
      _columnsEnrollmentFleetInfo.put("state", TableInfo.Column("state", "TEXT", true, 0, "''", 1))
      _columnsEnrollmentFleetInfo.put("zip_code", TableInfo.Column("zip_code", "TEXT", true, 0, "''", 1))
      val _foreignKeysEnrollmentFleetInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysEnrollmentFleetInfo.add(TableInfo.ForeignKey("enrollments", "CASCADE", "CASCADE",
          listOf("enrollment_id"), listOf("id")))
      val _indicesEnrollmentFleetInfo: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentFleetInfo: TableInfo = TableInfo("enrollment_fleet_info",
          _columnsEnrollmentFleetInfo, _foreignKeysEnrollmentFleetInfo, _indicesEnrollmentFleetInfo)
      val _existingEnrollmentFleetInfo: TableInfo = read(connection, "enrollment_fleet_info")
      if (!_infoEnrollmentFleetInfo.equals(_existingEnrollmentFleetInfo)) {
        return ValidationResult(false,
            """
            |enrollment_fleet_info(com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentFleetInformation).
            | Expected:
            |""".trimMargin() + _infoEnrollmentFleetInfo + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentFleetInfo)
      }
      // Five required columns; enrollment_id sits at position 0, outside the key, so several
      // verifications can share one enrollment.
      val _columnsEnrollmentVerifications: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentVerifications.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsEnrollmentVerifications.put("enrollment_id", TableInfo.Column("enrollment_id", "TEXT",
          true, 0, null, 1))
      _columnsEnrollmentVerifications.put("method", TableInfo.Column("method", "TEXT", true, 0, null, 1))
      _columnsEnrollmentVerifications.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
      _columnsEnrollmentVerifications.put("sent_at", TableInfo.Column("sent_at", "TEXT", true, 0, null,
          1))
      val _foreignKeysEnrollmentVerifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysEnrollmentVerifications.add(TableInfo.ForeignKey("enrollments", "CASCADE", "CASCADE",
          listOf("enrollment_id"), listOf("id")))
      val _indicesEnrollmentVerifications: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentVerifications: TableInfo = TableInfo("enrollment_verifications",
          _columnsEnrollmentVerifications, _foreignKeysEnrollmentVerifications,
          _indicesEnrollmentVerifications)
      val _existingEnrollmentVerifications: TableInfo = read(connection, "enrollment_verifications")
      if (!_infoEnrollmentVerifications.equals(_existingEnrollmentVerifications)) {
        return ValidationResult(false,
            """
            |enrollment_verifications(com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification).
            | Expected:
            |""".trimMargin() + _infoEnrollmentVerifications + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentVerifications)
      }
      // Same address columns as fleet info but with null defaults here, matching the missing
      // DEFAULT clauses in the SQL.
      val _columnsEnrollmentCompanyDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentCompanyDetails.put("enrollment_id", TableInfo.Column("enrollment_id", "TEXT",
          true, 1, null, 1))
      _columnsEnrollmentCompanyDetails.put("company_name", TableInfo.Column("company_name", "TEXT", true,
          0, null, 1))
      _columnsEnrollmentCompanyDetails.put("street_address", TableInfo.Column("street_address", "TEXT",
          true, 0, null, 1))
      _columnsEnrollmentCompanyDetails.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
      _columnsEnrollmentCompanyDetails.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
      _columnsEnrollmentCompanyDetails.put("zip_code", TableInfo.Column("zip_code", "TEXT", true, 0,
          null, 1))
      val _foreignKeysEnrollmentCompanyDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysEnrollmentCompanyDetails.add(TableInfo.ForeignKey("enrollments", "CASCADE", "CASCADE",
          listOf("enrollment_id"), listOf("id")))
      val _indicesEnrollmentCompanyDetails: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentCompanyDetails: TableInfo = TableInfo("enrollment_company_details",
          _columnsEnrollmentCompanyDetails, _foreignKeysEnrollmentCompanyDetails,
          _indicesEnrollmentCompanyDetails)
      val _existingEnrollmentCompanyDetails: TableInfo = read(connection, "enrollment_company_details")
      if (!_infoEnrollmentCompanyDetails.equals(_existingEnrollmentCompanyDetails)) {
        return ValidationResult(false,
            """
            |enrollment_company_details(com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentCompanyDetails).
            | Expected:
            |""".trimMargin() + _infoEnrollmentCompanyDetails + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentCompanyDetails)
      }
      // Eighteen columns, four of them nullable: irp_expiration, irp_image_uri,
      // registration_expiration and registration_image_uri.
      val _columnsEnrollmentYourVehicle: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentYourVehicle.put("enrollment_id", TableInfo.Column("enrollment_id", "TEXT", true,
          1, null, 1))
      _columnsEnrollmentYourVehicle.put("vehicle_number", TableInfo.Column("vehicle_number", "TEXT",
          true, 0, null, 1))
      // vin takes key position 2 although it is declared after vehicle_number, because positions
      // follow the PRIMARY KEY clause, not column order.
      _columnsEnrollmentYourVehicle.put("vin", TableInfo.Column("vin", "TEXT", true, 2, null, 1))
      _columnsEnrollmentYourVehicle.put("declared_weight", TableInfo.Column("declared_weight", "INTEGER",
          true, 0, null, 1))
      _columnsEnrollmentYourVehicle.put("make", TableInfo.Column("make", "TEXT", true, 0, "''", 1))
      _columnsEnrollmentYourVehicle.put("model", TableInfo.Column("model", "TEXT", true, 0, "''", 1))
      _columnsEnrollmentYourVehicle.put("manuallyAdded", TableInfo.Column("manuallyAdded", "INTEGER",
          true, 0, "0", 1))
      _columnsEnrollmentYourVehicle.put("plateAlreadyExists", TableInfo.Column("plateAlreadyExists",
          "INTEGER", true, 0, "0", 1))
      _columnsEnrollmentYourVehicle.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0,
          "''", 1))
      // license_plate_number completes the key as position 3, while license_plate_state is
      // position 0.
      _columnsEnrollmentYourVehicle.put("license_plate_number",
          TableInfo.Column("license_plate_number", "TEXT", true, 3, null, 1))
      _columnsEnrollmentYourVehicle.put("license_plate_state",
          TableInfo.Column("license_plate_state", "TEXT", true, 0, null, 1))
      _columnsEnrollmentYourVehicle.put("irp_number", TableInfo.Column("irp_number", "TEXT", true, 0,
          null, 1))
      _columnsEnrollmentYourVehicle.put("irp_state", TableInfo.Column("irp_state", "TEXT", true, 0, null,
          1))
      _columnsEnrollmentYourVehicle.put("irp_expiration", TableInfo.Column("irp_expiration", "TEXT",
          false, 0, null, 1))
      _columnsEnrollmentYourVehicle.put("irp_imageFileName",
          TableInfo.Column("irp_imageFileName", "TEXT", true, 0, null, 1))
      _columnsEnrollmentYourVehicle.put("irp_image_uri", TableInfo.Column("irp_image_uri", "TEXT", false,
          0, null, 1))
      _columnsEnrollmentYourVehicle.put("registration_expiration",
          TableInfo.Column("registration_expiration", "TEXT", false, 0, null, 1))
      // Nullable yet with expected default '', mirroring TEXT DEFAULT '' in the SQL.
      _columnsEnrollmentYourVehicle.put("registration_image_uri",
          TableInfo.Column("registration_image_uri", "TEXT", false, 0, "''", 1))
      val _foreignKeysEnrollmentYourVehicle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysEnrollmentYourVehicle.add(TableInfo.ForeignKey("enrollments", "CASCADE", "CASCADE",
          listOf("enrollment_id"), listOf("id")))
      val _indicesEnrollmentYourVehicle: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentYourVehicle: TableInfo = TableInfo("enrollment_your_vehicle",
          _columnsEnrollmentYourVehicle, _foreignKeysEnrollmentYourVehicle,
          _indicesEnrollmentYourVehicle)
      val _existingEnrollmentYourVehicle: TableInfo = read(connection, "enrollment_your_vehicle")
      if (!_infoEnrollmentYourVehicle.equals(_existingEnrollmentYourVehicle)) {
        return ValidationResult(false,
            """
            |enrollment_your_vehicle(com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle).
            | Expected:
            |""".trimMargin() + _infoEnrollmentYourVehicle + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentYourVehicle)
      }
      // Seven columns with id as the integer key.
      val _columnsEnrollmentIftas: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsEnrollmentIftas.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
      // notNull false must stay in step with the nullable enrollment_id in createAllTables; the
      // foreign key below still lists enrollments with CASCADE for both actions.
      _columnsEnrollmentIftas.put("enrollment_id", TableInfo.Column("enrollment_id", "TEXT", false, 0,
          null, 1))
      _columnsEnrollmentIftas.put("number", TableInfo.Column("number", "TEXT", true, 0, null, 1))
      _columnsEnrollmentIftas.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
      _columnsEnrollmentIftas.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", true,
          0, null, 1))
      _columnsEnrollmentIftas.put("manually_added", TableInfo.Column("manually_added", "INTEGER", true,
          0, null, 1))
      _columnsEnrollmentIftas.put("image_uri", TableInfo.Column("image_uri", "TEXT", false, 0, null, 1))
      val _foreignKeysEnrollmentIftas: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysEnrollmentIftas.add(TableInfo.ForeignKey("enrollments", "CASCADE", "CASCADE",
          listOf("enrollment_id"), listOf("id")))
      val _indicesEnrollmentIftas: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoEnrollmentIftas: TableInfo = TableInfo("enrollment_iftas", _columnsEnrollmentIftas,
          _foreignKeysEnrollmentIftas, _indicesEnrollmentIftas)
      val _existingEnrollmentIftas: TableInfo = read(connection, "enrollment_iftas")
      if (!_infoEnrollmentIftas.equals(_existingEnrollmentIftas)) {
        return ValidationResult(false,
            """
            |enrollment_iftas(com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta).
            | Expected:
            |""".trimMargin() + _infoEnrollmentIftas + """
            |
            | Found:
            |""".trimMargin() + _existingEnrollmentIftas)
      }
      // Nine columns keyed by text id; account_number is INTEGER and nullable.
      val _columnsVehicles: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsVehicles.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsVehicles.put("pre_cleared_status", TableInfo.Column("pre_cleared_status", "TEXT", true, 0,
          null, 1))
      _columnsVehicles.put("account_number", TableInfo.Column("account_number", "INTEGER", false, 0,
          null, 1))
      _columnsVehicles.put("transponder_number", TableInfo.Column("transponder_number", "TEXT", false, 0,
          null, 1))
      _columnsVehicles.put("vehicle_number", TableInfo.Column("vehicle_number", "TEXT", false, 0, null,
          1))
      _columnsVehicles.put("service_type", TableInfo.Column("service_type", "TEXT", true, 0, null, 1))
      _columnsVehicles.put("last_modified", TableInfo.Column("last_modified", "TEXT", true, 0, null, 1))
      _columnsVehicles.put("license_plate_number", TableInfo.Column("license_plate_number", "TEXT", true,
          0, null, 1))
      _columnsVehicles.put("license_plate_region", TableInfo.Column("license_plate_region", "TEXT", true,
          0, null, 1))
      val _foreignKeysVehicles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesVehicles: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoVehicles: TableInfo = TableInfo("vehicles", _columnsVehicles, _foreignKeysVehicles,
          _indicesVehicles)
      val _existingVehicles: TableInfo = read(connection, "vehicles")
      if (!_infoVehicles.equals(_existingVehicles)) {
        return ValidationResult(false,
            """
            |vehicles(com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle).
            | Expected:
            |""".trimMargin() + _infoVehicles + """
            |
            | Found:
            |""".trimMargin() + _existingVehicles)
      }
      // user_id and vehicle_id take key positions 1 and 2; the two flags are required INTEGER
      // columns.
      val _columnsUserVehicleCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsUserVehicleCrossRef.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, 1))
      _columnsUserVehicleCrossRef.put("vehicle_id", TableInfo.Column("vehicle_id", "TEXT", true, 2, null,
          1))
      _columnsUserVehicleCrossRef.put("is_pinned", TableInfo.Column("is_pinned", "INTEGER", true, 0,
          null, 1))
      _columnsUserVehicleCrossRef.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0,
          null, 1))
      val _foreignKeysUserVehicleCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      // Only one foreign key is expected, on vehicle_id; a foreign key added for user_id in the
      // SQL would need to be added here too.
      _foreignKeysUserVehicleCrossRef.add(TableInfo.ForeignKey("vehicles", "CASCADE", "CASCADE",
          listOf("vehicle_id"), listOf("id")))
      val _indicesUserVehicleCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
      _indicesUserVehicleCrossRef.add(TableInfo.Index("index_user_vehicle_cross_ref_user_id", false,
          listOf("user_id"), listOf("ASC")))
      _indicesUserVehicleCrossRef.add(TableInfo.Index("index_user_vehicle_cross_ref_vehicle_id", false,
          listOf("vehicle_id"), listOf("ASC")))
      val _infoUserVehicleCrossRef: TableInfo = TableInfo("user_vehicle_cross_ref",
          _columnsUserVehicleCrossRef, _foreignKeysUserVehicleCrossRef, _indicesUserVehicleCrossRef)
      val _existingUserVehicleCrossRef: TableInfo = read(connection, "user_vehicle_cross_ref")
      if (!_infoUserVehicleCrossRef.equals(_existingUserVehicleCrossRef)) {
        return ValidationResult(false,
            """
            |user_vehicle_cross_ref(com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef).
            | Expected:
            |""".trimMargin() + _infoUserVehicleCrossRef + """
            |
            | Found:
            |""".trimMargin() + _existingUserVehicleCrossRef)
      }
      // Five required columns keyed by id; the unique index below is the only index expected.
      val _columnsVehicleQuery: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsVehicleQuery.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
      _columnsVehicleQuery.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
      _columnsVehicleQuery.put("query", TableInfo.Column("query", "TEXT", true, 0, null, 1))
      _columnsVehicleQuery.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, 1))
      _columnsVehicleQuery.put("last_modified", TableInfo.Column("last_modified", "TEXT", true, 0, null,
          1))
      val _foreignKeysVehicleQuery: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesVehicleQuery: MutableSet<TableInfo.Index> = mutableSetOf()
      // The unique flag is true and the columns are listed in the same order as in CREATE UNIQUE
      // INDEX, user_id then query, each ascending.
      _indicesVehicleQuery.add(TableInfo.Index("index_vehicle_query_user_id_query", true, listOf("user_id",
          "query"), listOf("ASC", "ASC")))
      val _infoVehicleQuery: TableInfo = TableInfo("vehicle_query", _columnsVehicleQuery,
          _foreignKeysVehicleQuery, _indicesVehicleQuery)
      val _existingVehicleQuery: TableInfo = read(connection, "vehicle_query")
      if (!_infoVehicleQuery.equals(_existingVehicleQuery)) {
        return ValidationResult(false,
            """
            |vehicle_query(com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery).
            | Expected:
            |""".trimMargin() + _infoVehicleQuery + """
            |
            | Found:
            |""".trimMargin() + _existingVehicleQuery)
      }
      // Two key columns, each with its own foreign key and index, mirroring
      // vehicle_query_cross_ref in createAllTables.
      val _columnsVehicleQueryCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsVehicleQueryCrossRef.put("vehicle_id", TableInfo.Column("vehicle_id", "TEXT", true, 1,
          null, 1))
      _columnsVehicleQueryCrossRef.put("vehicle_query_id", TableInfo.Column("vehicle_query_id", "TEXT",
          true, 2, null, 1))
      val _foreignKeysVehicleQueryCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      _foreignKeysVehicleQueryCrossRef.add(TableInfo.ForeignKey("vehicles", "CASCADE", "CASCADE",
          listOf("vehicle_id"), listOf("id")))
      _foreignKeysVehicleQueryCrossRef.add(TableInfo.ForeignKey("vehicle_query", "CASCADE", "CASCADE",
          listOf("vehicle_query_id"), listOf("id")))
      val _indicesVehicleQueryCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
      _indicesVehicleQueryCrossRef.add(TableInfo.Index("index_vehicle_query_cross_ref_vehicle_id", false,
          listOf("vehicle_id"), listOf("ASC")))
      _indicesVehicleQueryCrossRef.add(TableInfo.Index("index_vehicle_query_cross_ref_vehicle_query_id",
          false, listOf("vehicle_query_id"), listOf("ASC")))
      val _infoVehicleQueryCrossRef: TableInfo = TableInfo("vehicle_query_cross_ref",
          _columnsVehicleQueryCrossRef, _foreignKeysVehicleQueryCrossRef, _indicesVehicleQueryCrossRef)
      val _existingVehicleQueryCrossRef: TableInfo = read(connection, "vehicle_query_cross_ref")
      if (!_infoVehicleQueryCrossRef.equals(_existingVehicleQueryCrossRef)) {
        return ValidationResult(false,
            """
            |vehicle_query_cross_ref(com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQueryCrossRef).
            | Expected:
            |""".trimMargin() + _infoVehicleQueryCrossRef + """
            |
            | Found:
            |""".trimMargin() + _existingVehicleQueryCrossRef)
      }
      // Reached only when all 25 comparisons matched; the null message means there is nothing to
      // report.
      return ValidationResult(true, null)
    }
  }

  /**
   * An empty set means no step in createAutoMigrations needs a spec object supplied through the
   * database builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Maps each DAO to the type converter classes it needs; each of the fifteen lists is empty, so
   * none of these DAOs requires a converter.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(AlertTypeDao::class to emptyList(),
      AlertEventDao::class to emptyList(), SiteDao::class to emptyList(), LastDecisionDao::class to emptyList(),
      WebSocketDataDao::class to emptyList(), LogInfoDao::class to emptyList(),
      PendingGpsTraceLocationDao::class to emptyList(), AlertImageDao::class to emptyList(),
      AlertSettingsDao::class to emptyList(), DBPreferencesDao::class to emptyList(),
      EnrollmentOfferingsDao::class to emptyList(), EnrollmentDao::class to emptyList(),
      EnrollmentVerificationDao::class to emptyList(), EnrollmentDotDao::class to emptyList(),
      VehicleDao::class to emptyList())

  /**
   * Each accessor returns its lazy field's value, so repeated calls hand back the same DAO
   * instance for the life of this database object.
   */
  public override fun alertTypeDao(): AlertTypeDao = alertTypeDaoLazy.value

  public override fun logInfoDao(): LogInfoDao = logInfoDaoLazy.value

  public override fun pendingGpsTraceLocationDao(): PendingGpsTraceLocationDao =
      pendingGpsTraceLocationDaoLazy.value

  public override fun alertImageDao(): AlertImageDao = alertImageDaoLazy.value

  public override fun alertSettingsDao(): AlertSettingsDao = alertSettingsDaoLazy.value

  public override fun preferencesDao(): DBPreferencesDao = preferencesDaoLazy.value

  public override fun enrollmentOfferingsDao(): EnrollmentOfferingsDao = enrollmentOfferingsDaoLazy.value

  public override fun enrollmentDao(): EnrollmentDao = enrollmentDaoLazy.value

  public override fun enrollmentVerificationDao(): EnrollmentVerificationDao =
      enrollmentVerificationDaoLazy.value

  public override fun enrollmentDotDao(): EnrollmentDotDao = enrollmentDotDaoLazy.value

  public override fun vehicleDao(): VehicleDao = vehicleDaoLazy.value

  public override fun alertEventDao(): AlertEventDao = alertEventDaoLazy.value

  public override fun siteDao(): SiteDao = siteDaoLazy.value

  public override fun lastDecisionDao(): LastDecisionDao = lastDecisionDaoLazy.value

  /**
   * Last of the fifteen accessors; a new DAO added to PrePassDataBase needs a lazy field like
   * those above, an accessor like this one and an entry in getRequiredTypeConverterClasses.
   */
  public override fun webSocketDataDao(): WebSocketDataDao = webSocketDataDaoLazy.value
}
