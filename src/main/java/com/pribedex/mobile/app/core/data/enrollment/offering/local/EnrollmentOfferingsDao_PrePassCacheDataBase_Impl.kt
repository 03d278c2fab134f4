/*
 * Implements the offerings DAO on SQLite, storing offerings, tag strings and offering-to-tag link
 * rows in three tables. Each write method runs its SQL in a write transaction, and the two
 * composite methods wrap the interface's default implementations in one transaction. Each observer
 * re-runs its query whenever any of the three tables changes. Each read makes two passes over the
 * offering rows: the first pass collects offering ids, readOfferingTags then fills each id's tag
 * list through the link table, and the second pass builds the results.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.serializers.BigMoneySerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import kotlinx.coroutines.flow.Flow
import org.joda.money.BigMoney
import java.util.UUID
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EnrollmentOfferingsDao_PrePassCacheDataBase_Impl(
  __db: RoomDatabase,
) : EnrollmentOfferingsDao {
  /**
   * Database every statement runs on; it is also passed to createFlow so observers learn about
   * table changes.
   */
  private val __db: RoomDatabase

  /**
   * Upsert for offerings: Room tries the INSERT first and, if it hits a uniqueness conflict, runs
   * the UPDATE keyed on the same id instead.
   */
  internal val __upsertAdapterOfDBEnrollmentOffering:
      EntityUpsertAdapter<DBEnrollmentOffering>

  /**
   * Upsert for tags, where the tag text is the whole row and also its key.
   */
  internal val __upsertAdapterOfDBEnrollmentOfferingTag:
      EntityUpsertAdapter<DBEnrollmentOfferingTag>

  /**
   * Upsert for link rows, keyed on the pair of offering id and tag.
   */
  internal val __upsertAdapterOfDBEnrollmentOfferingCrossRef:
      EntityUpsertAdapter<DBEnrollmentOfferingCrossRef>

  init {
    this.__db = __db
    // Both statements bind the id as serialized UUID text, so stored ids are text and must match
    // the text that the readers and readOfferingTags look up.
    this.__upsertAdapterOfDBEnrollmentOffering = EntityUpsertAdapter<DBEnrollmentOffering>(
            object : EntityInsertAdapter<DBEnrollmentOffering>() {
              protected override fun createQuery(): String =
                  "INSERT INTO `enrollment_offerings` (`id`,`name`,`price`,`description`) VALUES (?,?,?,?)"

              protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOffering) {
                // If the serializer gives null, the id parameter is bound as SQL NULL rather than
                // text.
                val jsonString: String? = UUIDSerializer.serialize(entity.id)
                if (jsonString == null) {
                  statement.bindNull(1)
                } else {
                  statement.bindText(1, jsonString)
                }
                statement.bindText(2, entity.name)
                // Price is stored as serializer text, and readers throw if this column comes back
                // NULL.
                val _tmp_1: String? = BigMoneySerializer.serialize(entity.price)
                if (_tmp_1 == null) {
                  statement.bindNull(3)
                } else {
                  statement.bindText(3, _tmp_1)
                }
                statement.bindText(4, entity.description)
              }
            },
            object : EntityDeleteOrUpdateAdapter<DBEnrollmentOffering>() {
            protected override fun createQuery(): String =
                "UPDATE `enrollment_offerings` SET `id` = ?,`name` = ?,`price` = ?,`description` = ? WHERE `id` = ?"

            // Parameter 5 repeats the id for the WHERE clause, so the update finds the row by its
            // current id and rewrites every column.
            protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOffering) {
              val jsonString: String? = UUIDSerializer.serialize(entity.id)
              if (jsonString == null) {
                statement.bindNull(1)
              } else {
                statement.bindText(1, jsonString)
              }
              statement.bindText(2, entity.name)
              val _tmp_1: String? = BigMoneySerializer.serialize(entity.price)
              if (_tmp_1 == null) {
                statement.bindNull(3)
              } else {
                statement.bindText(3, _tmp_1)
              }
              statement.bindText(4, entity.description)
              val jsonString_1: String? = UUIDSerializer.serialize(entity.id)
              if (jsonString_1 == null) {
                statement.bindNull(5)
              } else {
                statement.bindText(5, jsonString_1)
              }
            }
          }
        )
    this.__upsertAdapterOfDBEnrollmentOfferingTag = EntityUpsertAdapter<DBEnrollmentOfferingTag>(
            object : EntityInsertAdapter<DBEnrollmentOfferingTag>() {
              protected override fun createQuery(): String =
                  "INSERT INTO `enrollment_offering_tag` (`tag`) VALUES (?)"

              protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingTag) {
                statement.bindText(1, entity.tag)
              }
            },
            object : EntityDeleteOrUpdateAdapter<DBEnrollmentOfferingTag>() {
            protected override fun createQuery(): String =
                "UPDATE `enrollment_offering_tag` SET `tag` = ? WHERE `tag` = ?"

            // SET and WHERE both use the same tag, so this update changes nothing in the row; it
            // only lets the upsert finish without failing on a duplicate tag.
            protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingTag) {
              statement.bindText(1, entity.tag)
              statement.bindText(2, entity.tag)
            }
          }
        )
    this.__upsertAdapterOfDBEnrollmentOfferingCrossRef = EntityUpsertAdapter<DBEnrollmentOfferingCrossRef>(
            object : EntityInsertAdapter<DBEnrollmentOfferingCrossRef>() {
              protected override fun createQuery(): String =
                  "INSERT INTO `enrollment_offering_cross_ref` (`offering_id`,`offering_tag`) VALUES (?,?)"

              protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingCrossRef) {
                val jsonString: String? = UUIDSerializer.serialize(entity.offeringId)
                if (jsonString == null) {
                  statement.bindNull(1)
                } else {
                  statement.bindText(1, jsonString)
                }
                statement.bindText(2, entity.offeringTag)
              }
            },
            object : EntityDeleteOrUpdateAdapter<DBEnrollmentOfferingCrossRef>() {
            protected override fun createQuery(): String =
                "UPDATE `enrollment_offering_cross_ref` SET `offering_id` = ?,`offering_tag` = ? WHERE `offering_id` = ? AND `offering_tag` = ?"

            // Parameters 3 and 4 repeat the key pair for the WHERE clause, so a duplicate link row
            // is left as it is.
            protected override fun bind(statement: SQLiteStatement,
                entity: DBEnrollmentOfferingCrossRef) {
              val jsonString: String? = UUIDSerializer.serialize(entity.offeringId)
              if (jsonString == null) {
                statement.bindNull(1)
              } else {
                statement.bindText(1, jsonString)
              }
              statement.bindText(2, entity.offeringTag)
              val jsonString_1: String? = UUIDSerializer.serialize(entity.offeringId)
              if (jsonString_1 == null) {
                statement.bindNull(3)
              } else {
                statement.bindText(3, jsonString_1)
              }
              statement.bindText(4, entity.offeringTag)
            }
          }
        )
  }

  /**
   * The last two flags mark the work as a write and run it in a transaction, so a list of
   * offerings is stored all or nothing.
   */
  public override suspend fun insertOfferings(offerings: ArrayList<DBEnrollmentOffering>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBEnrollmentOffering.upsert(_connection, offerings)
  }

  /**
   * Runs the interface's own default body inside one transaction, so all of its steps commit
   * together or all roll back.
   */
  public override suspend fun replaceOfferingsWithTags(offerings: List<DBEnrollmentOfferingWithTags>): Unit =
      performInTransactionSuspending(__db) {
    super@EnrollmentOfferingsDao_PrePassCacheDataBase_Impl.replaceOfferingsWithTags(offerings)
  }

  public override suspend fun insertTags(tags: ArrayList<DBEnrollmentOfferingTag>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBEnrollmentOfferingTag.upsert(_connection, tags)
  }

  /**
   * Despite the NOT, the listed tags are the ones kept and every other tag row is deleted. With an
   * empty list, SQLite evaluates "IN ()" as false, so every tag row is removed.
   */
  public override suspend fun deleteTagsByIds(tagIds: ArrayList<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtSql: String = buildString {
      append("DELETE FROM enrollment_offering_tag WHERE NOT tag in (")
      val _inputSize: Int = tagIds.size
      // Adds one "?" per list element; the loop below binds them in the same order, starting at
      // index 1.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: String in tagIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  public override suspend fun insertCrossRefs(crossRefs: ArrayList<DBEnrollmentOfferingCrossRef>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBEnrollmentOfferingCrossRef.upsert(_connection, crossRefs)
  }

  /**
   * Deletes from enrollment_offerings, not from the link table, and removes every offering whose
   * id is not in the list. Ids are bound as serialized UUID text to match how the upsert stores
   * them.
   */
  public override suspend fun deleteCrossRefsByOfferingIds(offeringIds: ArrayList<UUID>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmtSql: String = buildString {
      append("DELETE FROM enrollment_offerings WHERE NOT id in (")
      val _inputSize: Int = offeringIds.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    _connection.prepare(_stmtSql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: UUID in offeringIds) {
        val _tmpValue: String? = UUIDSerializer.serialize(_item)
        if (_tmpValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpValue)
        }
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * The flow watches all three tables, so a change to tags or links also sends a fresh list. The
   * second argument runs each query in a transaction, so both passes and the tag lookup see the
   * same data.
   */
  public override fun observeAllOfferingsWithTags(): Flow<List<DBEnrollmentOfferingWithTags>> {
    val _sql: String = "SELECT * FROM `enrollment_offerings`"
    return createFlow(__db, true, arrayOf("enrollment_offering_cross_ref", "enrollment_offering_tag", "enrollment_offerings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed column positions assume SELECT * returns id, name, price, description in that
        // order.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfPrice: Int = 2
        val _columnIndexOfDescription: Int = 3
        // Maps each offering's id text to its tag list. The map is filled with empty lists first,
        // so offerings with no links still get an entry.
        val _collectionTags: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>> =
            ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfId)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, ArrayList<DBEnrollmentOfferingTag>())
          }
        }
        // Rewinds the same statement so the second loop reads the rows again after the tags are
        // loaded.
        _stmt.reset()
        // Example: offerings A and B, with link rows (A, "x") and (A, "y"), give A → [x, y] and B
        // → [].
        readOfferingTags(_connection, _collectionTags)
        val _result: MutableList<DBEnrollmentOfferingWithTags> = mutableListOf<DBEnrollmentOfferingWithTags>()
        while (_stmt.step()) {
          val _item_1: DBEnrollmentOfferingWithTags
          val _tmpId: UUID
          val _tmp_2: String?
          _tmp_2 = _stmt.getText(_columnIndexOfId)
          if (_tmp_2 == null) {
            // A NULL id ends the query with an IllegalStateException, and text that is not a valid
            // UUID makes UUID.fromString throw.
            error("Cannot convert null to UUID for UUIDSerializer.deserialize()!")
          }
          _tmpId = UUID.fromString(_tmp_2)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPrice: BigMoney
          val _tmp_3: BigMoney?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPrice)
          }
          if (_tmp_4 == null) {
            error("Cannot convert null to BigMoney for BigMoneySerializer.deserialize()!")
          }
          // If the stored text cannot be turned into a BigMoney, the serializer returns null and
          // this line throws, just as it does for a NULL column.
          _tmp_3 = BigMoneySerializer.deserialize(_tmp_4)
            ?: error("Cannot convert null to BigMoney for BigMoneySerializer.deserialize()!")
          _tmpPrice = _tmp_3
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item_1 = DBEnrollmentOfferingWithTags(DBEnrollmentOffering(id = _tmpId, name = _tmpName, price = _tmpPrice,
              description = _tmpDescription),
              tags =
              _collectionTags.getValue(_tmp_2).toList())
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null when no row has this id. It watches the same three tables as the list observer.
   */
  public override fun observeOfferingWithTags(id: UUID): Flow<DBEnrollmentOfferingWithTags?> {
    val _sql: String = "SELECT * FROM `enrollment_offerings` WHERE id = ?"
    return createFlow(__db, true, arrayOf("enrollment_offering_cross_ref", "enrollment_offering_tag", "enrollment_offerings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id must be serialized the same way the upsert wrote it, or no row matches.
        val _tmpKey: String? = UUIDSerializer.serialize(id)
        if (_tmpKey == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpKey)
        }
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfPrice: Int = 2
        val _columnIndexOfDescription: Int = 3
        val _collectionTags: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>> =
            ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>()
        // The id is the primary key, so this collects at most one id, unless the bound value is
        // NULL and nothing matches.
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfId)
          if (!_collectionTags.containsKey(_key)) {
            _collectionTags.put(_key, ArrayList<DBEnrollmentOfferingTag>())
          }
        }
        _stmt.reset()
        readOfferingTags(_connection, _collectionTags)
        val _result: DBEnrollmentOfferingWithTags?
        if (_stmt.step()) {
          val _tmpId: UUID
          val _tmp_2: String?
          _tmp_2 = _stmt.getText(_columnIndexOfId)
          if (_tmp_2 == null) {
            error("Cannot convert null to UUID for UUIDSerializer.deserialize()!")
          }
          _tmpId = UUID.fromString(_tmp_2)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPrice: BigMoney
          val _tmp_3: BigMoney?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPrice)
          }
          if (_tmp_4 == null) {
            error("Cannot convert null to BigMoney for BigMoneySerializer.deserialize()!")
          }
          _tmp_3 = BigMoneySerializer.deserialize(_tmp_4)
            ?: error("Cannot convert null to BigMoney for BigMoneySerializer.deserialize()!")
          _tmpPrice = _tmp_3
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _result = DBEnrollmentOfferingWithTags(DBEnrollmentOffering(id = _tmpId, name = _tmpName, price = _tmpPrice,
              description = _tmpDescription), tags = _collectionTags.getValue(_tmp_2).toList())
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears only the tag table; link and offering rows are left as they are.
   */
  public override suspend fun deleteAllTags(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtSql: String = "DELETE FROM enrollment_offering_tag"
    _connection.prepare(_stmtSql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Clears only the offering table; tag and link rows are left as they are.
   */
  public override suspend fun deleteAllOfferings(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtSql: String = "DELETE FROM enrollment_offerings"
    _connection.prepare(_stmtSql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Runs the interface's default body in one transaction, so its steps commit or roll back
   * together.
   */
  public override suspend fun deleteAllOfferingsAndTags(): Unit = performInTransactionSuspending(__db) {
    super@EnrollmentOfferingsDao_PrePassCacheDataBase_Impl.deleteAllOfferingsAndTags()
  }

  /**
   * Fills the lists in _map in place with the tags linked to each key. It does not return a list,
   * so the callers' map entries are where the results land.
   */
  internal fun readOfferingTags(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>) {
    val _tmpKeySet: Set<String> = _map.keys
    // An empty key set would make an empty IN list, so it returns with nothing to fetch.
    if (_tmpKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches.
    if (_map.size > 999) {
      // Splits the map into smaller maps and calls this method again on each one, keeping every IN
      // list within 999 bound parameters.
      recursiveFetchArrayMap(_map, true) { _tmpMap -> readOfferingTags(_connection, _tmpMap) }
      return
    }
    val _sql: String = buildString {
      // Joins the link rows to the tag table, so only links whose tag still exists give a result.
      // Column 0 is the tag and column 1 is the offering id used as the map key.
      append("SELECT `enrollment_offering_tag`.`tag` AS `tag`,_junction.`offering_id` FROM `enrollment_offering_cross_ref` AS _junction INNER JOIN `enrollment_offering_tag` ON (_junction.`offering_tag` = `enrollment_offering_tag`.`tag`) WHERE _junction.`offering_id` IN (")
      val _inputSize: Int = _tmpKeySet.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // The statement is prepared before the try block and closed in finally, so it is not closed if
    // binding throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _tmpKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 1
      val _columnIndexOfTag: Int = 0
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DBEnrollmentOfferingTag>? = _map[_tmpKey]
        // A link whose offering id is not in this batch's map is skipped. A tag linked twice to
        // the same offering would be added twice.
        if (_tmpRelation != null) {
          val _item_1: DBEnrollmentOfferingTag
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          _item_1 = DBEnrollmentOfferingTag(tag = _tmpTag)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The serializers are called directly in the bind and read code, so no converter classes need to
   * be supplied and the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
