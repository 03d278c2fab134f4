/*
 * Implements VehicleDao over Room by preparing SQLite statements directly on a connection. Writes
 * to vehicles, vehicle_query, vehicle_query_cross_ref and user_vehicle_cross_ref go through
 * adapters built in init, each of which turns an entity into bound placeholders; the upsert
 * adapters insert first and fall back to an UPDATE keyed by the entity's own id. Single statements
 * run through performSuspending in a write transaction, while the composite partial-upsert,
 * upsert, cleanup and clear operations run the interface's default bodies inside
 * performInTransactionSuspending so their steps commit together. Reads return Flows from
 * createFlow that re-query when any listed table changes, mapping rows through a shared reader and
 * the enum converters. The query-with-relations reads also batch-load related rows into ArrayMaps
 * keyed by query id or user id.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBLicensePlate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBServiceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate.DBUserVehicleSelectedUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQueryCrossRef
import com.pribedex.mobile.app.core.domain.common.models.AccountNumber
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VehicleDao_Impl(
  __db: RoomDatabase,
) : VehicleDao {
  /**
   * Database handle used for every statement and transaction, and passed to createFlow so the
   * Flows can track table changes.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so inserting a link that conflicts with an existing row leaves that row
   * untouched and raises no error.
   */
  private val __insertAdapterOfDBUserVehicleCrossRef: EntityInsertAdapter<DBUserVehicleCrossRef>

  /**
   * Each of the three update adapters writes the key columns back with their own values and
   * matches on the same (user_id, vehicle_id) pair; they differ only in which flag, if any, they
   * also set.
   */
  internal val __updateAdapterOfDBUserVehicleRelationUpdate:
      EntityDeleteOrUpdateAdapter<DBUserVehicleRelationUpdate>

  private val __updateAdapterOfDBUserVehiclePinnedUpdate:
      EntityDeleteOrUpdateAdapter<DBUserVehiclePinnedUpdate>

  internal val __updateAdapterOfDBUserVehicleSelectedUpdate:
      EntityDeleteOrUpdateAdapter<DBUserVehicleSelectedUpdate>

  /**
   * Each upsert adapter pairs an INSERT with a full-row UPDATE. Room's EntityUpsertAdapter tries
   * the insert first and runs the update when the insert hits a unique-constraint conflict.
   */
  private val __upsertAdapterOfDBVehicleQuery: EntityUpsertAdapter<DBVehicleQuery>

  internal val __upsertAdapterOfDBVehicle: EntityUpsertAdapter<DBVehicle>

  private val __upsertAdapterOfDBVehicleQueryCrossRef: EntityUpsertAdapter<DBVehicleQueryCrossRef>

  /**
   * All adapters are created once here and reused for every call. Each bind writes placeholders by
   * 1-based index, in the same order as the columns in its SQL.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDBUserVehicleCrossRef = object :
        EntityInsertAdapter<DBUserVehicleCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `user_vehicle_cross_ref` (`user_id`,`vehicle_id`,`is_pinned`,`is_selected`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBUserVehicleCrossRef) {
        // The null checks throw IllegalStateException through error(), so a link without a user id
        // or vehicle id is rejected before the statement executes.
        val _userId: UUID? = entity.userId.uuid
        if (_userId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'UserId' to a NOT NULL column.")
        }
        val _tmp: String? = UUIDSerializer.serialize(_userId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _vehicleId: String? = entity.vehicleId.value
        if (_vehicleId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(2, _vehicleId)
        // Flags are bound as integers, 1 for true and 0 for false, matching the != 0 test in
        // loadUserVehicleCrossRefs.
        val _tmp_1: Int = if (entity.isPinned) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
      }
    }
    this.__updateAdapterOfDBUserVehicleRelationUpdate =
        object : EntityDeleteOrUpdateAdapter<DBUserVehicleRelationUpdate>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `user_vehicle_cross_ref` SET `user_id` = ?,`vehicle_id` = ? WHERE `user_id` = ? AND `vehicle_id` = ?"

      // Sets user_id and vehicle_id to the same values the WHERE clause matches on, so a matching
      // row keeps its content and a missing pair updates zero rows. OR ABORT undoes this
      // statement's changes if it violates a constraint.
      protected override fun bind(statement: SQLiteStatement, entity: DBUserVehicleRelationUpdate) {
        val _vehicleId: String? = entity.vehicleId.value
        val _userId: UUID? = entity.userId.uuid
        if (_userId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'UserId' to a NOT NULL column.")
        }
        val _tmp: String? = UUIDSerializer.serialize(_userId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        if (_vehicleId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(2, _vehicleId)
        // Placeholders 3 and 4 repeat the key for the WHERE clause; a null serialized id binds
        // NULL there, and no row matches NULL.
        val _tmp_1: String? = UUIDSerializer.serialize(_userId)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        statement.bindText(4, _vehicleId)
      }
    }
    this.__updateAdapterOfDBUserVehiclePinnedUpdate =
        object : EntityDeleteOrUpdateAdapter<DBUserVehiclePinnedUpdate>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `user_vehicle_cross_ref` SET `user_id` = ?,`vehicle_id` = ?,`is_pinned` = ? WHERE `user_id` = ? AND `vehicle_id` = ?"

      // Here the user id is a plain non-null UUID, so only the vehicle id needs a null check.
      // is_pinned is the one column whose value really changes; for example, pinning binds 1 at
      // placeholder 3.
      protected override fun bind(statement: SQLiteStatement, entity: DBUserVehiclePinnedUpdate) {
        val _vehicleId: String? = entity.vehicleId.value
        val _userId: UUID = entity.userId
        val _tmp: String? = UUIDSerializer.serialize(_userId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        if (_vehicleId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(2, _vehicleId)
        val _tmp_1: Int = if (entity.isPinned) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: String? = UUIDSerializer.serialize(_userId)
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_2)
        }
        statement.bindText(5, _vehicleId)
      }
    }
    this.__updateAdapterOfDBUserVehicleSelectedUpdate =
        object : EntityDeleteOrUpdateAdapter<DBUserVehicleSelectedUpdate>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `user_vehicle_cross_ref` SET `user_id` = ?,`vehicle_id` = ?,`is_selected` = ? WHERE `user_id` = ? AND `vehicle_id` = ?"

      // Unlike the pinned update, this bind reads no flag from the entity, so this path can only
      // set is_selected; clearing it goes through deselectAllUserVehicles or unlinkUserVehicles.
      protected override fun bind(statement: SQLiteStatement, entity: DBUserVehicleSelectedUpdate) {
        val _vehicleId: String? = entity.vehicleId.value
        val _userId: UUID = entity.userId
        val _tmp: String? = UUIDSerializer.serialize(_userId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        if (_vehicleId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(2, _vehicleId)
        // A selected update always marks the vehicle as selected.
        statement.bindLong(3, 1L)
        val _tmp_1: String? = UUIDSerializer.serialize(_userId)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        statement.bindText(5, _vehicleId)
      }
    }
    // Query upsert: the insert handles a new search, and on a conflict the UPDATE rewrites every
    // column WHERE id equals the same id, which is why placeholder 6 repeats placeholder 1.
    this.__upsertAdapterOfDBVehicleQuery = EntityUpsertAdapter<DBVehicleQuery>(object :
        EntityInsertAdapter<DBVehicleQuery>() {
      protected override fun createQuery(): String =
          "INSERT INTO `vehicle_query` (`id`,`user_id`,`query`,`total`,`last_modified`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBVehicleQuery) {
        val _id: UUID = entity.id
        val _tmp: String? = UUIDSerializer.serialize(_id)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _userId: UUID = entity.userId
        val _tmp_1: String? = UUIDSerializer.serialize(_userId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        val _query: String = entity.query
        // total is bound as-is; last_modified goes through Iso8601DateSerializer.toJson and binds
        // NULL if that returns null.
        statement.bindText(3, _query)
        val _total: Long = entity.total
        statement.bindLong(4, _total)
        val _tmp_2: String? = Iso8601DateSerializer.toJson(entity.lastModified)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DBVehicleQuery>() {
      protected override fun createQuery(): String =
          "UPDATE `vehicle_query` SET `id` = ?,`user_id` = ?,`query` = ?,`total` = ?,`last_modified` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBVehicleQuery) {
        val _id: UUID = entity.id
        val _tmp: String? = UUIDSerializer.serialize(_id)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _userId: UUID = entity.userId
        val _tmp_1: String? = UUIDSerializer.serialize(_userId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        val _query: String = entity.query
        statement.bindText(3, _query)
        val _total: Long = entity.total
        statement.bindLong(4, _total)
        val _tmp_2: String? = Iso8601DateSerializer.toJson(entity.lastModified)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: String? = UUIDSerializer.serialize(_id)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
      }
    })
    // Vehicle upsert keyed on id, which holds the Vin value. The nested license plate is flattened
    // into license_plate_number and license_plate_region.
    this.__upsertAdapterOfDBVehicle = EntityUpsertAdapter<DBVehicle>(object :
        EntityInsertAdapter<DBVehicle>() {
      protected override fun createQuery(): String =
          "INSERT INTO `vehicles` (`id`,`pre_cleared_status`,`account_number`,`transponder_number`,`vehicle_number`,`service_type`,`last_modified`,`license_plate_number`,`license_plate_region`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBVehicle) {
        val _id: String? = entity.id.value
        if (_id == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(1, _id)
        val _preClearedStatus: DBPreClearedStatus = entity.preClearedStatus
        // Enums are stored as their constant names. For example, PRE_CLEARED binds the text
        // PRE_CLEARED, which __DBPreClearedStatus_stringToEnum later reads back.
        statement.bindText(2, this@VehicleDao_Impl.__DBPreClearedStatus_enumToString(_preClearedStatus))
        val _accountNumber: AccountNumber? = entity.accountNumber
        // An optional wrapper binds NULL when the wrapper itself is null; AccountNumber is stored
        // as its Long, while transponder and vehicle numbers are stored as text.
        val _tmpAccountNumberNumber: Long? = _accountNumber?.number
        if (_tmpAccountNumberNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAccountNumberNumber)
        }
        val _transponderNumber: String? = entity.transponderNumber?.value
        if (_transponderNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _transponderNumber)
        }
        val _vehicleNumber: String? = entity.vehicleNumber?.value
        if (_vehicleNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _vehicleNumber)
        }
        val _serviceType: DBServiceType = entity.serviceType
        statement.bindText(6, this@VehicleDao_Impl.__DBServiceType_enumToString(_serviceType))
        val _tmp: String? = Iso8601DateSerializer.toJson(entity.lastModified)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _licensePlate: DBLicensePlate = entity.licensePlate
        val _plateNumber: String = _licensePlate.number
        statement.bindText(8, _plateNumber)
        // A null region throws, so rows written through this adapter always have a region; the
        // readers call getText(8) on that column without an isNull check.
        val _region: String? = _licensePlate.region
        if (_region == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Region' to a NOT NULL column.")
        }
        statement.bindText(9, _region)
      }
    }, object : EntityDeleteOrUpdateAdapter<DBVehicle>() {
      protected override fun createQuery(): String =
          "UPDATE `vehicles` SET `id` = ?,`pre_cleared_status` = ?,`account_number` = ?,`transponder_number` = ?,`vehicle_number` = ?,`service_type` = ?,`last_modified` = ?,`license_plate_number` = ?,`license_plate_region` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBVehicle) {
        val _id: String? = entity.id.value
        if (_id == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(1, _id)
        val _preClearedStatus: DBPreClearedStatus = entity.preClearedStatus
        statement.bindText(2, this@VehicleDao_Impl.__DBPreClearedStatus_enumToString(_preClearedStatus))
        val _accountNumber: AccountNumber? = entity.accountNumber
        val _tmpAccountNumberNumber: Long? = _accountNumber?.number
        if (_tmpAccountNumberNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpAccountNumberNumber)
        }
        val _transponderNumber: String? = entity.transponderNumber?.value
        if (_transponderNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _transponderNumber)
        }
        val _vehicleNumber: String? = entity.vehicleNumber?.value
        if (_vehicleNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _vehicleNumber)
        }
        val _serviceType: DBServiceType = entity.serviceType
        statement.bindText(6, this@VehicleDao_Impl.__DBServiceType_enumToString(_serviceType))
        val _tmp: String? = Iso8601DateSerializer.toJson(entity.lastModified)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _licensePlate: DBLicensePlate = entity.licensePlate
        val _plateNumber: String = _licensePlate.number
        statement.bindText(8, _plateNumber)
        val _region: String? = _licensePlate.region
        if (_region == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Region' to a NOT NULL column.")
        }
        statement.bindText(9, _region)
        // Placeholder 10 is the WHERE id, the same Vin bound at placeholder 1, so the update
        // targets the row that has this vehicle's id.
        statement.bindText(10, _id)
      }
    })
    // Link between a vehicle and a search result. Both columns form the match key, so the fallback
    // UPDATE writes back the same two values it matches on.
    this.__upsertAdapterOfDBVehicleQueryCrossRef = EntityUpsertAdapter<DBVehicleQueryCrossRef>(object :
        EntityInsertAdapter<DBVehicleQueryCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT INTO `vehicle_query_cross_ref` (`vehicle_id`,`vehicle_query_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBVehicleQueryCrossRef) {
        val _vehicleId: String? = entity.vehicleId.value
        if (_vehicleId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(1, _vehicleId)
        val _queryId: UUID = entity.queryId
        val _tmp: String? = UUIDSerializer.serialize(_queryId)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DBVehicleQueryCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE `vehicle_query_cross_ref` SET `vehicle_id` = ?,`vehicle_query_id` = ? WHERE `vehicle_id` = ? AND `vehicle_query_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBVehicleQueryCrossRef) {
        // The vehicle id is bound at placeholders 1 and 3 and the serialized query id at 2 and 4,
        // so each SET value is paired with its WHERE value.
        val _queryId: UUID = entity.queryId
        val _vehicleId: String? = entity.vehicleId.value
        if (_vehicleId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'Vin' to a NOT NULL column.")
        }
        statement.bindText(1, _vehicleId)
        val _tmp: String? = UUIDSerializer.serialize(_queryId)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        statement.bindText(3, _vehicleId)
        val _tmp_1: String? = UUIDSerializer.serialize(_queryId)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
      }
    })
  }

  /**
   * Runs in a write transaction. Because the statement is INSERT OR IGNORE, Room returns -1 when
   * the row was ignored and otherwise returns the new rowid.
   */
  public override suspend fun insertUserVehicleCrossRef(crossRef: DBUserVehicleCrossRef): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBUserVehicleCrossRef.insertAndReturnId(_connection, crossRef)
  }

  /**
   * Returns one id per input, in input order, with -1 for each ignored duplicate; all inserts
   * share one transaction.
   */
  public override suspend fun insertUserVehicleCrossRefs(crossRefs: ArrayList<DBUserVehicleCrossRef>):
      List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDBUserVehicleCrossRef.insertAndReturnIdsList(_connection, crossRefs)
  }

  /**
   * Upserts rather than plain-inserts, so an existing query with the same id is overwritten.
   */
  public override suspend fun insertVehicleQuery(query: DBVehicleQuery) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfDBVehicleQuery.upsert(_connection, query)
    }
  }

  /**
   * Upserts each vehicle in list order inside one transaction; an empty list writes nothing.
   */
  public override suspend fun insertVehicles(vehicles: List<DBVehicle>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfDBVehicle.upsert(_connection, vehicles)
    }
  }

  /**
   * Single-vehicle form of insertVehicles, with the same insert-or-update rule.
   */
  public override suspend fun insertVehicle(vehicle: DBVehicle) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfDBVehicle.upsert(_connection, vehicle)
    }
  }

  /**
   * Upserts query-to-vehicle links; an existing pair is rewritten to itself, so repeating a pair
   * does not fail.
   */
  public override suspend fun insertQueryVehicleCrossRefs(crossRefs: ArrayList<DBVehicleQueryCrossRef>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfDBVehicleQueryCrossRef.upsert(_connection, crossRefs)
    }
  }

  /**
   * A pair with no matching row changes nothing and raises no error.
   */
  public override suspend fun updateUserVehicleRelation(update: DBUserVehicleRelationUpdate) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDBUserVehicleRelationUpdate.handle(_connection, update)
    }
  }

  /**
   * handleMultiple runs the same UPDATE once per element, all within this one transaction.
   */
  public override suspend fun updateUserVehicleRelations(updates: ArrayList<DBUserVehicleRelationUpdate>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDBUserVehicleRelationUpdate.handleMultiple(_connection, updates)
    }
  }

  /**
   * Sets is_pinned on the matching link only; the user's other links keep their flags.
   */
  public override suspend fun updateUserVehiclePinned(update: DBUserVehiclePinnedUpdate) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDBUserVehiclePinnedUpdate.handle(_connection, update)
    }
  }

  /**
   * Sets is_selected to 1 on one link without clearing the others. If another of the user's links
   * is already selected, both stay selected, and the single-row readers return whichever row
   * SQLite yields first.
   */
  public override suspend fun updateSelectedUserVehicle(update: DBUserVehicleSelectedUpdate) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfDBUserVehicleSelectedUpdate.handle(_connection, update)
    }
  }

  /**
   * Runs the interface's default body inside one transaction, so a failure part-way rolls back all
   * of that call's writes.
   */
  public override suspend fun partialUpsertUserVehicleCrossRefs(updates: List<DBUserVehicleRelationUpdate>) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.partialUpsertUserVehicleCrossRefs(updates)
    }
  }

  /**
   * The overloads below follow the same pattern, each wrapping the default handling of one pinned,
   * relation or selected update.
   */
  public override suspend fun partialUpsertUserVehicleCrossRef(update: DBUserVehiclePinnedUpdate) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.partialUpsertUserVehicleCrossRef(update)
    }
  }

  public override suspend fun partialUpsertUserVehicleCrossRef(update: DBUserVehicleRelationUpdate) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.partialUpsertUserVehicleCrossRef(update)
    }
  }

  public override suspend fun partialUpsertUserVehicleCrossRef(update: DBUserVehicleSelectedUpdate) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.partialUpsertUserVehicleCrossRef(update)
    }
  }

  /**
   * Wraps the default upsert of a query together with its vehicles, so the query row, its links
   * and the vehicles commit or roll back as one unit.
   */
  public override suspend fun upsertQueriedVehicles(queryWithVehicles: DBQueryWithVehicles) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.upsertQueriedVehicles(queryWithVehicles)
    }
  }

  /**
   * Same transaction wrapper around linking one vehicle to this user.
   */
  public override suspend fun upsertUserVehicle(userId: UUID, vehicle: DBVehicle) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.upsertUserVehicle(userId, vehicle)
    }
  }

  /**
   * List form of upsertUserVehicle; the whole list shares one transaction.
   */
  public override suspend fun upsertUserVehicles(userId: UUID, vehicles: List<DBVehicle>) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.upsertUserVehicles(userId, vehicles)
    }
  }

  /**
   * Transaction wrapper around the default re-association and cleanup body for this user id.
   */
  public override suspend fun associateToUserAndCleanUp(userId: UUID) {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.associateToUserAndCleanUp(userId)
    }
  }

  /**
   * Clears both flags on all of the user's links but keeps the rows. observeUserVehicles still
   * lists these vehicles, while the pinned and selected reads return nothing for this user.
   */
  public override suspend fun unlinkUserVehicles(userId: UUID) {
    val _sql: String = "UPDATE user_vehicle_cross_ref SET is_pinned = 0, is_selected = 0 WHERE (user_id = ?)"
    // Single-statement writes prepare, bind and step inside a write transaction, and use closes
    // the statement even if binding throws.
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.step()
      }
    }
  }

  /**
   * Deletes every vehicle that no user link and no query link references. For example, a vehicle
   * that appears only in vehicle_query_cross_ref survives, while one that appears in neither table
   * is removed.
   */
  public override suspend fun deleteOrphanedVehicles() {
    val _sql: String =
        "DELETE FROM vehicles WHERE id NOT IN (SELECT vehicle_id FROM user_vehicle_cross_ref) AND id NOT IN (SELECT vehicle_id FROM vehicle_query_cross_ref)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Transaction wrapper around the default clear body.
   */
  public override suspend fun clear() {
    performInTransactionSuspending(__db) {
      super@VehicleDao_Impl.clear()
    }
  }

  /**
   * Removes only the one user-to-vehicle link; the vehicle row stays until deleteOrphanedVehicles
   * finds it unreferenced.
   */
  public override suspend fun deleteUserVehicle(vehicleId: String, userId: UUID) {
    val _sql: String = "DELETE FROM user_vehicle_cross_ref WHERE (vehicle_id = ? AND user_id = ?)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, vehicleId)
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmpUserId)
        }
        _stmt.step()
      }
    }
  }

  /**
   * Deletes all vehicle rows in one statement; this SQL does not touch the link tables.
   */
  public override suspend fun deleteAllVehicles() {
    val _sql: String = "DELETE FROM vehicles"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Removes query-to-vehicle links whose query row no longer exists, for example after
   * deleteUserVehicleQueries. deleteOrphanedVehicles can then drop vehicles left with no links, so
   * running it after this catches more rows.
   */
  public override suspend fun deleteStaleQueryCrossRefs() {
    val _sql: String =
        "DELETE FROM vehicle_query_cross_ref WHERE vehicle_query_id NOT IN (SELECT id FROM vehicle_query)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Deletes every user's links, not only one user's.
   */
  public override suspend fun deleteAllUserVehicleCrossRefs() {
    val _sql: String = "DELETE FROM user_vehicle_cross_ref"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Clears is_selected on all of the user's links but leaves is_pinned. A following
   * updateSelectedUserVehicle then leaves at most one selected link.
   */
  public override suspend fun deselectAllUserVehicles(userId: UUID) {
    val _sql: String = "UPDATE user_vehicle_cross_ref SET is_selected = 0 WHERE (user_id = ?)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.step()
      }
    }
  }

  /**
   * Deletes this user's links; the vehicles themselves remain until orphan cleanup removes them.
   */
  public override suspend fun deleteUserVehicleCrossRefs(userId: UUID) {
    val _sql: String = "DELETE FROM user_vehicle_cross_ref WHERE (user_id = ?)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.step()
      }
    }
  }

  /**
   * Deletes only this user's saved queries; their cross-ref rows remain until
   * deleteStaleQueryCrossRefs runs.
   */
  public override suspend fun deleteUserVehicleQueries(userId: UUID) {
    val _sql: String = "DELETE FROM vehicle_query WHERE (user_id = ?)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.step()
      }
    }
  }

  /**
   * Emits the vehicle with this id, or null when no row matches, and re-queries whenever the
   * vehicles table changes.
   */
  public override fun observeVehicle(id: String): Flow<DBVehicle?> {
    val _sql: String = "SELECT * FROM vehicles WHERE (id = ?)"
    return createFlow(__db, false, arrayOf("vehicles")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, id)
        if (_stmt.step()) {
          __readVehicle(_stmt)
        } else {
          null
        }
      }
    }
  }

  /**
   * Joins on vehicle_id = id and keeps the user's selected link. Only the first matching row is
   * read, so with several selected links just one of them is emitted. Changes to either listed
   * table trigger a new emission.
   */
  public override fun observeSelectedVehicle(userId: UUID): Flow<DBVehicle?> {
    val _sql: String =
        "SELECT vehicles.* FROM vehicles INNER JOIN user_vehicle_cross_ref ON vehicle_id = id WHERE (user_id = ? AND is_selected = 1)"
    return createFlow(__db, false, arrayOf("vehicles", "user_vehicle_cross_ref")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        if (_stmt.step()) {
          __readVehicle(_stmt)
        } else {
          null
        }
      }
    }
  }

  /**
   * Emits all vehicles linked to the user, in the order SQLite returns them; a user with no links
   * gets an empty list.
   */
  public override fun observeUserVehicles(userId: UUID): Flow<List<DBVehicle>> {
    val _sql: String =
        "SELECT vehicles.* FROM vehicles INNER JOIN user_vehicle_cross_ref ON vehicle_id = id WHERE (user_id = ?)"
    return createFlow(__db, false, arrayOf("vehicles", "user_vehicle_cross_ref")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        buildList {
          while (_stmt.step()) {
            add(__readVehicle(_stmt))
          }
        }
      }
    }
  }

  /**
   * Same join as observeUserVehicles, filtered to links with is_pinned = 1.
   */
  public override fun observePinnedUserVehicles(userId: UUID): Flow<List<DBVehicle>> {
    val _sql: String =
        "SELECT vehicles.* FROM vehicles INNER JOIN user_vehicle_cross_ref ON vehicle_id = id WHERE (user_id = ? AND is_pinned = 1)"
    return createFlow(__db, false, arrayOf("vehicles", "user_vehicle_cross_ref")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        buildList {
          while (_stmt.step()) {
            add(__readVehicle(_stmt))
          }
        }
      }
    }
  }

  /**
   * Substring match on the vehicle id. The query ABC matches any id containing ABC, an empty query
   * matches all of the user's vehicles, and % or _ inside the query act as LIKE wildcards.
   */
  public override fun searchUserVehicles(query: String, userId: UUID): Flow<List<DBVehicle>> {
    val _sql: String =
        "SELECT vehicles.* FROM vehicles INNER JOIN user_vehicle_cross_ref ON vehicle_id = id WHERE (user_id = ? AND id LIKE '%' || ? || '%')"
    return createFlow(__db, false, arrayOf("vehicles", "user_vehicle_cross_ref")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.bindText(2, query)
        buildList {
          while (_stmt.step()) {
            add(__readVehicle(_stmt))
          }
        }
      }
    }
  }

  /**
   * Reads only the link table, so it re-emits on link changes but not on vehicle edits. No
   * selected row, or a NULL vehicle_id, gives null.
   */
  public override fun getSelectedVehicleId(userId: UUID): Flow<VehicleId?> {
    val _sql: String = "SELECT vehicle_id FROM user_vehicle_cross_ref WHERE (user_id = ? AND is_selected = 1)"
    return createFlow(__db, false, arrayOf("user_vehicle_cross_ref")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _tmpId: String?
      try {
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        // Only the first selected row is read. finally closes the statement before the text is
        // wrapped in VehicleId.
        if (_stmt.step() && !_stmt.isNull(0)) {
          _tmpId = _stmt.getText(0)
        } else {
          _tmpId = null
        }
      } finally {
        _stmt.close()
      }
      if (_tmpId != null) VehicleId(_tmpId) else null
    }
  }

  /**
   * Passes true so the read runs in a transaction, which keeps the query row and its vehicles
   * consistent with each other. It re-runs when the query, its links or the vehicles change.
   */
  public override fun observeQueryWithVehicles(query: String, userId: UUID): Flow<DBQueryWithVehicles?> {
    val _sql: String = "SELECT * FROM vehicle_query WHERE (user_id = ? AND `query` = ?)"
    return createFlow(__db, true, arrayOf("vehicle_query_cross_ref", "vehicles", "vehicle_query")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.bindText(2, query)
        // Maps each query id to the list that loadVehiclesForQueries will fill.
        val _collectionVehicles: ArrayMap<String, MutableList<DBVehicle>> = ArrayMap()
        // The first pass collects each matching query id (column 0) as a key with an empty list;
        // reset() rewinds so the rows can be read again once the vehicles are loaded.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(0)
          if (!_collectionVehicles.containsKey(_tmpKey)) {
            _collectionVehicles[_tmpKey] = mutableListOf()
          }
        }
        _stmt.reset()
        loadVehiclesForQueries(_connection, _collectionVehicles)
        // Only the first query row is returned. getValue cannot miss here, because the first pass
        // added that row's id.
        if (_stmt.step()) {
          val _tmpQuery: DBVehicleQuery = __readVehicleQuery(_stmt)
          DBQueryWithVehicles(query = _tmpQuery, vehicles = _collectionVehicles.getValue(_stmt.getText(0)))
        } else {
          null
        }
      }
    }
  }

  /**
   * Works like observeQueryWithVehicles, but also loads link rows keyed by the query row's user_id
   * (column 1) and returns them as userData.
   */
  public override fun observeQueryWithUserVehicles(query: String, userId: UUID):
      Flow<DBQueryWithVehiclesAndUserData?> {
    val _sql: String = "SELECT * FROM vehicle_query WHERE (user_id = ? AND `query` = ?)"
    return createFlow(__db, true, arrayOf("vehicle_query_cross_ref", "vehicles",
        "user_vehicle_cross_ref", "vehicle_query")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _tmpUserId: String? = UUIDSerializer.serialize(userId)
        if (_tmpUserId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpUserId)
        }
        _stmt.bindText(2, query)
        val _collectionVehicles: ArrayMap<String, MutableList<DBVehicle>> = ArrayMap()
        val _collectionUserVehicles: ArrayMap<String, MutableList<DBUserVehicleCrossRef>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(0)
          if (!_collectionVehicles.containsKey(_tmpKey)) {
            _collectionVehicles[_tmpKey] = mutableListOf()
          }
          // Column 1 of vehicle_query is user_id, so this second map is keyed by user rather than
          // by query.
          val _tmpKey_1: String = _stmt.getText(1)
          if (!_collectionUserVehicles.containsKey(_tmpKey_1)) {
            _collectionUserVehicles[_tmpKey_1] = mutableListOf()
          }
        }
        _stmt.reset()
        loadVehiclesForQueries(_connection, _collectionVehicles)
        // Because links are fetched by user_id, userData holds every link the user has, not only
        // the links to this query's vehicles.
        loadUserVehicleCrossRefs(_connection, _collectionUserVehicles)
        if (_stmt.step()) {
          val _tmpQuery: DBVehicleQuery = __readVehicleQuery(_stmt)
          DBQueryWithVehiclesAndUserData(query = _tmpQuery,
              vehicles = _collectionVehicles.getValue(_stmt.getText(0)),
              userData = _collectionUserVehicles.getValue(_stmt.getText(1)))
        } else {
          null
        }
      }
    }
  }

  /**
   * Fills each list in _map with the link rows whose user_id equals its key; a key with no links
   * keeps an empty list.
   */
  public fun loadUserVehicleCrossRefs(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DBUserVehicleCrossRef>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay under SQLite's bind variable limit.
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into chunks of at most 999 keys and calls this
      // method again on each chunk; for example, 1500 keys run as two queries.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        loadUserVehicleCrossRefs(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `user_id`,`vehicle_id`,`is_pinned`,`is_selected` FROM `user_vehicle_cross_ref` WHERE `user_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one ? per key, so three keys give IN (?,?,?). The keys are bound in key-set iteration
    // order, starting at index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "user_id")
      // getColumnIndex returns -1 when the result has no user_id column; the method then returns
      // with the lists unchanged, and finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the explicit SELECT column order above.
      val _columnIndexOfUserId: Int = 0
      val _columnIndexOfVehicleId: Int = 1
      val _columnIndexOfIsPinned: Int = 2
      val _columnIndexOfIsSelected: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose key is not in the map are skipped.
        val _tmpRelation: MutableList<DBUserVehicleCrossRef>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpUserIdText: String? = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
          val _tmpUserId: UUID? = UUIDSerializer.deserialize(_tmpUserIdText)
          // A user_id that deserializes to null throws IllegalStateException, which propagates out
          // of the current read.
          if (_tmpUserId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpVehicleId: String = _stmt.getText(_columnIndexOfVehicleId)
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          // Any non-zero stored value reads as true; for example, 2 becomes true.
          val _tmpIsPinned: Boolean = _tmp != 0
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          val _tmpIsSelected: Boolean = _tmp_1 != 0
          _tmpRelation.add(DBUserVehicleCrossRef(UserId(_tmpUserId), Vin(_tmpVehicleId), _tmpIsPinned, _tmpIsSelected))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map, keyed by query id, with the vehicles linked to that query through
   * vehicle_query_cross_ref. A vehicle linked to two of the requested queries lands in both lists.
   */
  public fun loadVehiclesForQueries(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DBVehicle>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay under SQLite's bind variable limit.
    if (_map.size > 999) {
      // Same chunked recursion as in loadUserVehicleCrossRefs.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        loadVehiclesForQueries(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Nine vehicle columns are selected under their own names, plus the junction's query id, so
    // each row carries both the vehicle and the list it belongs to.
    _stringBuilder.append("SELECT `vehicles`.`id` AS `id`,`vehicles`.`pre_cleared_status` AS `pre_cleared_status`,`vehicles`.`account_number` AS `account_number`,`vehicles`.`transponder_number` AS `transponder_number`,`vehicles`.`vehicle_number` AS `vehicle_number`,`vehicles`.`service_type` AS `service_type`,`vehicles`.`last_modified` AS `last_modified`,`vehicles`.`license_plate_number` AS `license_plate_number`,`vehicles`.`license_plate_region` AS `license_plate_region`,_junction.`vehicle_query_id` FROM `vehicle_query_cross_ref` AS _junction INNER JOIN `vehicles` ON (_junction.`vehicle_id` = `vehicles`.`id`) WHERE _junction.`vehicle_query_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Index 9 is the junction's vehicle_query_id, the tenth selected column, and it names the
      // list each row is added to.
      val _itemKeyIndex: Int = 9
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPreClearedStatus: Int = 1
      val _columnIndexOfAccountNumber: Int = 2
      val _columnIndexOfTransponderNumber: Int = 3
      val _columnIndexOfVehicleNumber: Int = 4
      val _columnIndexOfServiceType: Int = 5
      val _columnIndexOfLastModified: Int = 6
      val _columnIndexOfLicensePlateNumber: Int = 7
      val _columnIndexOfLicensePlateRegion: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DBVehicle>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpPreClearedStatus: DBPreClearedStatus =
              __DBPreClearedStatus_stringToEnum(_stmt.getText(_columnIndexOfPreClearedStatus))
          val _tmpAccountNumber: AccountNumber?
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null
          } else {
            _tmpAccountNumber = AccountNumber(_stmt.getLong(_columnIndexOfAccountNumber))
          }
          val _tmpTransponderNumber: TransponderNumber?
          if (_stmt.isNull(_columnIndexOfTransponderNumber)) {
            _tmpTransponderNumber = null
          } else {
            _tmpTransponderNumber = TransponderNumber(_stmt.getText(_columnIndexOfTransponderNumber))
          }
          val _tmpVehicleNumber: VehicleNumber?
          if (_stmt.isNull(_columnIndexOfVehicleNumber)) {
            _tmpVehicleNumber = null
          } else {
            _tmpVehicleNumber = VehicleNumber(_stmt.getText(_columnIndexOfVehicleNumber))
          }
          val _tmpServiceType: DBServiceType =
              __DBServiceType_stringToEnum(_stmt.getText(_columnIndexOfServiceType))
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
          val _tmpLastModified: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmp)
          // A null result from fromJson throws IllegalStateException, while the other optional
          // columns map to null instead.
          if (_tmpLastModified == null) {
            error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
          }
          val _tmpLicensePlateNumber: String = _stmt.getText(_columnIndexOfLicensePlateNumber)
          // The region is read without an isNull check; the binders refuse a null region, so rows
          // written through them have text here.
          val _tmpLicensePlateRegion: String = _stmt.getText(_columnIndexOfLicensePlateRegion)
          val _tmpLicensePlate = DBLicensePlate(_tmpLicensePlateNumber, _tmpLicensePlateRegion)
          _tmpRelation.add(DBVehicle(Vin(_tmpId), _tmpPreClearedStatus, _tmpAccountNumber,
              _tmpTransponderNumber, _tmpVehicleNumber, _tmpLicensePlate, _tmpServiceType, _tmpLastModified))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps one vehicles row by position, so it relies on the columns coming back in table order: id,
   * pre_cleared_status, account_number, transponder_number, vehicle_number, service_type,
   * last_modified, license_plate_number, license_plate_region. Every SELECT vehicles.* reader in
   * this class calls it.
   */
  private fun __readVehicle(_stmt: SQLiteStatement): DBVehicle {
    val _tmpId: String = _stmt.getText(0)
    val _tmpPreClearedStatus: DBPreClearedStatus = __DBPreClearedStatus_stringToEnum(_stmt.getText(1))
    // A nullable wrapper comes back as null when its column is NULL; a wrapper is built only when
    // a value is present.
    val _tmpAccountNumber: AccountNumber? = if (_stmt.isNull(2)) null else AccountNumber(_stmt.getLong(2))
    val _tmpTransponderNumber: TransponderNumber? =
        if (_stmt.isNull(3)) null else TransponderNumber(_stmt.getText(3))
    val _tmpVehicleNumber: VehicleNumber? = if (_stmt.isNull(4)) null else VehicleNumber(_stmt.getText(4))
    val _tmpServiceType: DBServiceType = __DBServiceType_stringToEnum(_stmt.getText(5))
    val _tmp: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
    val _tmpLastModified: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmp)
    if (_tmpLastModified == null) {
      error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
    }
    val _tmpLicensePlate = DBLicensePlate(_stmt.getText(7), _stmt.getText(8))
    return DBVehicle(Vin(_tmpId), _tmpPreClearedStatus, _tmpAccountNumber, _tmpTransponderNumber,
        _tmpVehicleNumber, _tmpLicensePlate, _tmpServiceType, _tmpLastModified)
  }

  /**
   * Maps one vehicle_query row by position, in the order id, user_id, query, total, last_modified.
   * Both UUID columns and the date must deserialize to non-null values, or IllegalStateException
   * is thrown.
   */
  private fun __readVehicleQuery(_stmt: SQLiteStatement): DBVehicleQuery {
    val _tmpId: UUID? = UUIDSerializer.deserialize(if (_stmt.isNull(0)) null else _stmt.getText(0))
    if (_tmpId == null) {
      error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
    }
    val _tmpUserId: UUID? = UUIDSerializer.deserialize(if (_stmt.isNull(1)) null else _stmt.getText(1))
    if (_tmpUserId == null) {
      error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
    }
    val _tmpQuery: String = _stmt.getText(2)
    val _tmpTotal: Long = _stmt.getLong(3)
    val _tmpLastModified: Iso8601Date? =
        Iso8601DateSerializer.fromJson(if (_stmt.isNull(4)) null else _stmt.getText(4))
    if (_tmpLastModified == null) {
      error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
    }
    return DBVehicleQuery(_tmpId, _tmpUserId, _tmpQuery, _tmpTotal, _tmpLastModified)
  }

  /**
   * The when has no else branch, so adding an enum constant fails compilation until a name is
   * mapped here and in __DBPreClearedStatus_stringToEnum.
   */
  private fun __DBPreClearedStatus_enumToString(_value: DBPreClearedStatus): String {
    val _result: String
    _result = when (_value) {
      DBPreClearedStatus.UNKNOWN -> "UNKNOWN"
      DBPreClearedStatus.PENDING -> "PENDING"
      DBPreClearedStatus.PRE_CLEARED -> "PRE_CLEARED"
    }
    return _result
  }

  /**
   * Same name mapping for service types. The stored text must stay stable, because the readers
   * parse it back by exact match.
   */
  private fun __DBServiceType_enumToString(_value: DBServiceType): String {
    val _result: String
    _result = when (_value) {
      DBServiceType.UNKNOWN -> "UNKNOWN"
      DBServiceType.BYPASS -> "BYPASS"
      DBServiceType.PREPASS_PLUS -> "PREPASS_PLUS"
      DBServiceType.TOLLS -> "TOLLS"
    }
    return _result
  }

  /**
   * Matching is exact and case-sensitive; any other text, such as pending in lower case, throws
   * IllegalArgumentException with the value appended.
   */
  private fun __DBPreClearedStatus_stringToEnum(_value: String): DBPreClearedStatus {
    val _result: DBPreClearedStatus
    _result = when (_value) {
      "UNKNOWN" -> DBPreClearedStatus.UNKNOWN
      "PENDING" -> DBPreClearedStatus.PENDING
      "PRE_CLEARED" -> DBPreClearedStatus.PRE_CLEARED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(_value))
    }
    return _result
  }

  /**
   * Reverse of __DBServiceType_enumToString. Unknown text throws IllegalArgumentException, which
   * surfaces from whichever reader reached that row.
   */
  private fun __DBServiceType_stringToEnum(_value: String): DBServiceType {
    val _result: DBServiceType
    _result = when (_value) {
      "UNKNOWN" -> DBServiceType.UNKNOWN
      "BYPASS" -> DBServiceType.BYPASS
      "PREPASS_PLUS" -> DBServiceType.PREPASS_PLUS
      "TOLLS" -> DBServiceType.TOLLS
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(_value))
    }
    return _result
  }
}
