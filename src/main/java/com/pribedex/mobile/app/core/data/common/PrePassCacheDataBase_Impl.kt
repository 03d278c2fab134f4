/*
 * Implements PrePassCacheDataBase for Room. The open delegate creates the three
 * enrollment-offering tables with their indices and the identity row, drops them, turns on foreign
 * keys whenever a connection opens, and checks the live schema against the expected one table by
 * table. The invalidation tracker and clearAllTables name the same three tables, so these lists
 * stay in step with the entity list. No auto-migrations are declared, and only
 * EnrollmentOfferingsDao lists required type converters.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_Impl
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
public class PrePassCacheDataBase_Impl : PrePassCacheDataBase() {
  /**
   * Built on first access only, passing this database to the DAO implementation; Kotlin's default
   * lazy is synchronized, so one instance is created even under concurrent first use.
   */
  private val _enrollmentOfferingsDao: Lazy<EnrollmentOfferingsDao> = lazy {
    EnrollmentOfferingsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 1 matches the @Database version; the first hash string is the same one written into
    // room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "72e3ff8732fc1630873a9e8737e0ad3e", "f5f6b78552bfed8dbbecea5c2726f49d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL TEXT and id alone is the key, so saving an offering with an
        // existing id conflicts with the stored row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offerings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offering_tag` (`tag` TEXT NOT NULL, PRIMARY KEY(`tag`))")
        // The composite key stops one offering-tag pair from being stored twice; CASCADE removes
        // or rewrites a link when its offering or tag is deleted or rekeyed, but only while
        // foreign_keys is ON, which onOpen sets.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `enrollment_offering_cross_ref` (`offering_id` TEXT NOT NULL, `offering_tag` TEXT NOT NULL, PRIMARY KEY(`offering_id`, `offering_tag`), FOREIGN KEY(`offering_id`) REFERENCES `enrollment_offerings`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`offering_tag`) REFERENCES `enrollment_offering_tag`(`tag`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // One index per key column lets lookups from either side, and the cascade checks, avoid
        // scanning the whole link table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_enrollment_offering_cross_ref_offering_id` ON `enrollment_offering_cross_ref` (`offering_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_enrollment_offering_cross_ref_offering_tag` ON `enrollment_offering_cross_ref` (`offering_tag`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again rewrites the
        // stored identity hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72e3ff8732fc1630873a9e8737e0ad3e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is left in place; createAllTables handles it with IF NOT EXISTS and
        // INSERT OR REPLACE.
        connection.execSQL("DROP TABLE IF EXISTS `enrollment_offerings`")
        connection.execSQL("DROP TABLE IF EXISTS `enrollment_offering_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `enrollment_offering_cross_ref`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite turns foreign-key enforcement off on each new connection by default, so without
        // this the cross-ref constraints and cascades would not act.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Hooks this connection into the invalidation tracker so that observers of the three
        // tables hear about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears full-text-search sync triggers before a migration runs; this schema declares no
        // FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Returns on the first mismatch, checking offerings, then tags, then cross-refs, so a report
      // names one table even when several differ.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEnrollmentOfferings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null, position in the primary key (0 for none) and
        // default; position 1 makes id the only key column.
        _columnsEnrollmentOfferings.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEnrollmentOfferings.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEnrollmentOfferings.put("price", TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEnrollmentOfferings.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEnrollmentOfferings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEnrollmentOfferings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEnrollmentOfferings: TableInfo = TableInfo("enrollment_offerings", _columnsEnrollmentOfferings, _foreignKeysEnrollmentOfferings, _indicesEnrollmentOfferings)
        // read inspects the table as it exists through this connection; equals compares name,
        // columns, foreign keys and indices.
        val _existingEnrollmentOfferings: TableInfo = read(connection, "enrollment_offerings")
        // For example, if the stored enrollment_offerings lacks description, validation fails here
        // and the message shows the expected and found table info.
        if (!_infoEnrollmentOfferings.equals(_existingEnrollmentOfferings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |enrollment_offerings(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering).
              | Expected:
              |""".trimMargin() + _infoEnrollmentOfferings + """
              |
              | Found:
              |""".trimMargin() + _existingEnrollmentOfferings)
        }
        val _columnsEnrollmentOfferingTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEnrollmentOfferingTag.put("tag", TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEnrollmentOfferingTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEnrollmentOfferingTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEnrollmentOfferingTag: TableInfo = TableInfo("enrollment_offering_tag", _columnsEnrollmentOfferingTag, _foreignKeysEnrollmentOfferingTag, _indicesEnrollmentOfferingTag)
        val _existingEnrollmentOfferingTag: TableInfo = read(connection, "enrollment_offering_tag")
        if (!_infoEnrollmentOfferingTag.equals(_existingEnrollmentOfferingTag)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |enrollment_offering_tag(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag).
              | Expected:
              |""".trimMargin() + _infoEnrollmentOfferingTag + """
              |
              | Found:
              |""".trimMargin() + _existingEnrollmentOfferingTag)
        }
        val _columnsEnrollmentOfferingCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEnrollmentOfferingCrossRef.put("offering_id", TableInfo.Column("offering_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Positions 1 and 2 give the key order (offering_id, offering_tag), matching the PRIMARY
        // KEY clause in createAllTables.
        _columnsEnrollmentOfferingCrossRef.put("offering_tag", TableInfo.Column("offering_tag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEnrollmentOfferingCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are referenced table, delete action, update action, local columns and
        // referenced columns, mirroring the FOREIGN KEY clauses above.
        _foreignKeysEnrollmentOfferingCrossRef.add(TableInfo.ForeignKey("enrollment_offerings", "CASCADE", "CASCADE", listOf("offering_id"), listOf("id")))
        _foreignKeysEnrollmentOfferingCrossRef.add(TableInfo.ForeignKey("enrollment_offering_tag", "CASCADE", "CASCADE", listOf("offering_tag"), listOf("tag")))
        val _indicesEnrollmentOfferingCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        // false marks the index as not unique, and ASC is the sort order of its one column.
        _indicesEnrollmentOfferingCrossRef.add(TableInfo.Index("index_enrollment_offering_cross_ref_offering_id", false, listOf("offering_id"), listOf("ASC")))
        _indicesEnrollmentOfferingCrossRef.add(TableInfo.Index("index_enrollment_offering_cross_ref_offering_tag", false, listOf("offering_tag"), listOf("ASC")))
        val _infoEnrollmentOfferingCrossRef: TableInfo = TableInfo("enrollment_offering_cross_ref", _columnsEnrollmentOfferingCrossRef, _foreignKeysEnrollmentOfferingCrossRef, _indicesEnrollmentOfferingCrossRef)
        val _existingEnrollmentOfferingCrossRef: TableInfo = read(connection, "enrollment_offering_cross_ref")
        if (!_infoEnrollmentOfferingCrossRef.equals(_existingEnrollmentOfferingCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |enrollment_offering_cross_ref(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef).
              | Expected:
              |""".trimMargin() + _infoEnrollmentOfferingCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingEnrollmentOfferingCrossRef)
        }
        // Reached only when all three tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The same three tables are watched; empty maps mean no FTS shadow tables and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "enrollment_offerings", "enrollment_offering_tag", "enrollment_offering_cross_ref")
  }

  public override fun clearAllTables() {
    // true tells performClear the tables have foreign keys, as the cross-ref table references the
    // other two.
    super.performClear(true, "enrollment_offerings", "enrollment_offering_tag", "enrollment_offering_cross_ref")
  }

  /**
   * Empty: no auto-migration spec classes are required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations, so a future version bump needs migrations or a fallback set when the
   * database is built.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO class to the converters its implementation reports needing, so Room can check
    // they are provided.
    _typeConvertersMap.put(EnrollmentOfferingsDao::class, EnrollmentOfferingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }
}
