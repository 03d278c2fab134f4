/*
 * Stores and reads enrollment offerings, their tags and the cross-reference rows that link them,
 * on top of Room. The three upsert adapters built in init each pair an INSERT with an UPDATE keyed
 * on the row's primary key. Every single-statement write runs on a writable connection inside a
 * transaction. The two observe methods return Flows that re-run whenever any of the three tables
 * changes. They first read the offering rows, then fill each offering's tag list with one batched
 * lookup through loadTagsByOffering. The combined replace and delete-all operations run the
 * interface's own bodies, wrapped in one transaction so their steps commit together.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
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

import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "LocalVariableName",
    "REDUNDANT_PROJECTION", "RedundantSuppression", "SqlResolve")
public class EnrollmentOfferingsDao_PrePassDataBase_Impl(
  private val __db: RoomDatabase,
) : EnrollmentOfferingsDao {
  /**
   * Upsert adapter for link rows. Its UPDATE both sets and matches on both columns, so an upsert
   * that hits an existing link rewrites that row with identical values.
   */
  internal val __crossRefUpserter: EntityUpsertAdapter<DBEnrollmentOfferingCrossRef>

  internal val __offeringUpserter: EntityUpsertAdapter<DBEnrollmentOffering>

  internal val __tagUpserter: EntityUpsertAdapter<DBEnrollmentOfferingTag>

  init {
    // Insert half of the upsert. When the insert hits a uniqueness conflict, the upsert adapter
    // runs the update half below instead.
    this.__crossRefUpserter = EntityUpsertAdapter<DBEnrollmentOfferingCrossRef>(object : EntityInsertAdapter<DBEnrollmentOfferingCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT INTO `enrollment_offering_cross_ref` (`offering_id`,`offering_tag`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingCrossRef) {
        // A null from the serializer binds SQL NULL instead of text. The same pattern recurs for
        // every UUID and money value in this class.
        val _tmpOfferingId: String? = UUIDSerializer.serialize(entity.offeringId)
        if (_tmpOfferingId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpOfferingId)
        }
        statement.bindText(2, entity.offeringTag)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DBEnrollmentOfferingCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE `enrollment_offering_cross_ref` SET `offering_id` = ?,`offering_tag` = ? WHERE `offering_id` = ? AND `offering_tag` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingCrossRef) {
        val _tmpOfferingId: String? = UUIDSerializer.serialize(entity.offeringId)
        if (_tmpOfferingId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpOfferingId)
        }
        statement.bindText(2, entity.offeringTag)
        // Parameters 3 and 4 repeat the key for the WHERE clause. Because SET and WHERE use the
        // same values, a matched row is left unchanged.
        val _tmpOfferingId_1: String? = UUIDSerializer.serialize(entity.offeringId)
        if (_tmpOfferingId_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpOfferingId_1)
        }
        statement.bindText(4, entity.offeringTag)
      }
    }
    )
    // Upsert adapter for offerings. On an id conflict, the update overwrites name, price and
    // description of the stored row, so the incoming entity's values win.
    this.__offeringUpserter = EntityUpsertAdapter<DBEnrollmentOffering>(object : EntityInsertAdapter<DBEnrollmentOffering>() {
      protected override fun createQuery(): String =
          "INSERT INTO `enrollment_offerings` (`id`,`name`,`price`,`description`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOffering) {
        val _tmpId: String? = UUIDSerializer.serialize(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.name)
        val _tmpPrice: String? = BigMoneySerializer.serialize(entity.price)
        if (_tmpPrice == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPrice)
        }
        statement.bindText(4, entity.description)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DBEnrollmentOffering>() {
      protected override fun createQuery(): String =
          "UPDATE `enrollment_offerings` SET `id` = ?,`name` = ?,`price` = ?,`description` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOffering) {
        val _tmpId: String? = UUIDSerializer.serialize(entity.id)
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        statement.bindText(2, entity.name)
        val _tmpPrice: String? = BigMoneySerializer.serialize(entity.price)
        if (_tmpPrice == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPrice)
        }
        statement.bindText(4, entity.description)
        // Parameter 5 is the WHERE id, serialized again from the same entity id as parameter 1.
        val _tmpId_1: String? = UUIDSerializer.serialize(entity.id)
        if (_tmpId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpId_1)
        }
      }
    }
    )
    // Tags have a single column, so upserting an existing tag leaves its row as it was.
    this.__tagUpserter = EntityUpsertAdapter<DBEnrollmentOfferingTag>(object : EntityInsertAdapter<DBEnrollmentOfferingTag>() {
      protected override fun createQuery(): String = "INSERT INTO `enrollment_offering_tag` (`tag`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingTag) {
        statement.bindText(1, entity.tag)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<DBEnrollmentOfferingTag>() {
      protected override fun createQuery(): String =
          "UPDATE `enrollment_offering_tag` SET `tag` = ? WHERE `tag` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentOfferingTag) {
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.tag)
      }
    }
    )
  }

  /**
   * Runs the interface's default body inside one suspending transaction, so every statement it
   * issues through this DAO commits or rolls back together.
   */
  public override suspend fun replaceOfferingsWithTags(offerings: List<DBEnrollmentOfferingWithTags>): Unit =
      performInTransactionSuspending(__db) {
    super.replaceOfferingsWithTags(offerings)
  }

  /**
   * Same transaction wrapping as above, so the table wipes issued by the default body cannot be
   * left half done.
   */
  public override suspend fun deleteAllOfferingsAndTags(): Unit = performInTransactionSuspending(__db) {
    super.deleteAllOfferingsAndTags()
  }

  public override suspend fun deleteAllTags() {
    // The arguments request a writable connection inside a transaction. step() executes the single
    // DELETE, which removes every tag row.
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM enrollment_offering_tag"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public override suspend fun deleteAllOfferings() {
    // Same writable, transactional execution as deleteAllTags, emptying the offerings table.
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM enrollment_offerings"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public override suspend fun deleteTagsByIds(tagsNeedKeeping: ArrayList<String>): Unit {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM enrollment_offering_tag")
      // Only the listed tags survive: with [a, b] the clause becomes WHERE NOT tag in (?,?) and
      // every other tag row is removed. An empty list gives NOT tag in (), which SQLite evaluates
      // as true for every row, so all tags are deleted.
      _stringBuilder.append(" WHERE NOT tag in (")
      val _inputSize: Int = tagsNeedKeeping.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholders are 1-based and bound in list order, matching the order appendPlaceholders
        // wrote them.
        for (_item: String in tagsNeedKeeping) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  public override suspend fun deleteCrossRefsByOfferingIds(offeringsNeedKeeping: ArrayList<UUID>):
      Unit {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM enrollment_offerings")
      // Offering rows whose id is absent from the list are deleted. As with the tag variant, an
      // empty list matches every row.
      _stringBuilder.append(" WHERE NOT id in (")
      val _inputSize: Int = offeringsNeedKeeping.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: UUID in offeringsNeedKeeping) {
          // Each UUID is bound in the same serialized text form the adapters store, so the
          // comparison with the stored ids works on equal strings.
          val _tmp: String? = UUIDSerializer.serialize(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Upserts the tags one by one on the same transactional connection. An empty list leaves the
   * table untouched.
   */
  public override suspend fun insertTags(tags: ArrayList<DBEnrollmentOfferingTag>): Unit =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __tagUpserter.upsert(_connection, tags)
  }

  public override suspend fun insertOfferings(offerings: ArrayList<DBEnrollmentOffering>): Unit =
      performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __offeringUpserter.upsert(_connection, offerings)
  }

  public override suspend fun insertCrossRefs(offeringsToProduct: ArrayList<DBEnrollmentOfferingCrossRef>):
      Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    __crossRefUpserter.upsert(_connection, offeringsToProduct)
  }

  public override fun observeOfferingWithTags(id: UUID): Flow<DBEnrollmentOfferingWithTags?> {
    // DISTINCT collapses the one-row-per-tag join to a single offering row. Because of the inner
    // joins, an offering with no linked tag, or whose links point at missing tags, yields no row,
    // and the Flow emits null.
    val _sql: String =
        "SELECT DISTINCT enrollment_offerings.* FROM enrollment_offerings INNER JOIN enrollment_offering_cross_ref ON enrollment_offerings.id = enrollment_offering_cross_ref.offering_id INNER JOIN enrollment_offering_tag ON enrollment_offering_cross_ref.offering_tag = enrollment_offering_tag.tag WHERE enrollment_offerings.id = ?"
    // The Flow re-queries whenever any of the three listed tables is invalidated. It runs inside a
    // transaction so the offering read and the later tag read see the same state.
    return createFlow(__db, true, arrayOf("enrollment_offering_cross_ref", "enrollment_offering_tag",
        "enrollment_offerings")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = UUIDSerializer.serialize(id)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: DBEnrollmentOfferingWithTags?
        if (_stmt.step()) {
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          // checkNotNull throws IllegalStateException if the stored id is NULL or deserializes to
          // null. A row without a usable id therefore fails the emission instead of yielding a
          // partial offering.
          _tmpId = checkNotNull(UUIDSerializer.deserialize(_tmp_1))
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpPrice = checkNotNull(BigMoneySerializer.deserialize(_tmp_2))
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          // Tags are looked up through the cross-ref table by the stored offering id
          val _tmpTags: ArrayList<DBEnrollmentOfferingTag> = ArrayList()
          val _collectionTags: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>> = ArrayMap()
          // The list placed in the map is the same instance passed to the result below, so
          // loadTagsByOffering fills it in place.
          _collectionTags.put(_stmt.getText(_columnIndexOfId), _tmpTags)
          loadTagsByOffering(_connection, _collectionTags)
          _result =
              DBEnrollmentOfferingWithTags(offering = DBEnrollmentOffering(id = _tmpId, name =
              _tmpName, price = _tmpPrice, description = _tmpDescription), tags = _tmpTags)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllOfferingsWithTags(): Flow<List<DBEnrollmentOfferingWithTags>> {
    // SELECT * returns the columns of all three tables; the name lookups below pick the offering
    // columns. Offerings without any joined tag are absent from the emitted list.
    val _sql: String =
        "SELECT * FROM enrollment_offerings INNER JOIN enrollment_offering_cross_ref ON enrollment_offerings.id = enrollment_offering_cross_ref.offering_id INNER JOIN enrollment_offering_tag ON enrollment_offering_cross_ref.offering_tag = enrollment_offering_tag.tag"
    return createFlow(__db, true, arrayOf("enrollment_offering_cross_ref", "enrollment_offering_tag",
        "enrollment_offerings")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // LinkedHashMap keeps offerings in first-seen row order, which becomes the order of the
        // emitted list. The ArrayMap collects tag lists under the same raw id keys.
        val _collectionOffering: MutableMap<String, DBEnrollmentOffering> = LinkedHashMap()
        val _collectionTags: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>> = ArrayMap()
        while (_stmt.step()) {
          // The join yields one row per tag; each offering is built once
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // For an offering linked to tags x and y, the join returns two rows. The second row
          // finds the key already present and is skipped.
          if (!_collectionOffering.containsKey(_tmpKey)) {
            val _tmpId: UUID
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfId)
            }
            _tmpId = checkNotNull(UUIDSerializer.deserialize(_tmp_1))
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfPrice)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfPrice)
            }
            val _tmpPrice = checkNotNull(BigMoneySerializer.deserialize(_tmp_2))
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            _collectionOffering.put(_tmpKey, DBEnrollmentOffering(id = _tmpId, name = _tmpName,
                price = _tmpPrice, description = _tmpDescription))
            _collectionTags.put(_tmpKey, ArrayList())
          }
        }
        // One batched query fills all tag lists after the loop, rather than one query per
        // offering. The tags come from this second query, not from the join's tag columns.
        loadTagsByOffering(_connection, _collectionTags)
        val _result: MutableList<DBEnrollmentOfferingWithTags> = mutableListOf()
        _collectionOffering.forEach { (key: String, value: DBEnrollmentOffering) ->
          val _item_1: DBEnrollmentOfferingWithTags
          // getValue cannot miss here, because every key put into the offering map was also put
          // into the tag map.
          _item_1 = DBEnrollmentOfferingWithTags(offering = value, tags = _collectionTags.getValue(key))
          _result.add(_item_1)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends to each list in the map the tags linked to its key, reading the cross-ref table joined
   * with the tag table. Keys are offering ids in their stored text form.
   */
  internal fun loadTagsByOffering(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // 999 matches SQLite's long-standing default limit on bound parameters per statement. Larger
    // maps are split into smaller maps, and this method runs again for each piece.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>
        ->
        loadTagsByOffering(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `enrollment_offering_tag`.`tag` AS `tag`,_junction.`offering_id` FROM `enrollment_offering_cross_ref` AS _junction INNER JOIN `enrollment_offering_tag` ON (_junction.`offering_tag` = `enrollment_offering_tag`.`tag`) WHERE _junction.`offering_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.offering_id
      val _itemKeyIndex: Int = 1
      // enrollment_offering_tag.tag
      val _stmtIndex: Int = 0
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DBEnrollmentOfferingTag>? = _map[_tmpKey]
        // Guards against a row whose offering id has no list in the map; a matching row adds one
        // tag object to that offering's list.
        if (_tmpRelation != null) {
          val _item_1: DBEnrollmentOfferingTag
          val _tmpTag: String
          _tmpTag = _stmt.getText(_stmtIndex)
          _item_1 = DBEnrollmentOfferingTag(tag = _tmpTag)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
