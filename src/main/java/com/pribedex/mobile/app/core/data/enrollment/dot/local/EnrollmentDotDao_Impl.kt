/*
 * Implements EnrollmentDotDao with Room, binding each SQLite statement by hand. One upsert adapter
 * is built in init and shared by every upsert call. The query and delete methods prepare a new
 * statement on each run and close it in finally. Enrollment ids pass through UUIDSerializer and
 * image URIs through UriSerializer to text columns, and booleans are stored as 1 or 0. Writes and
 * reads must use the same converters for a row to round-trip unchanged.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.local

import android.net.Uri
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UriSerializer
import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class EnrollmentDotDao_Impl(
  __db: RoomDatabase,
) : EnrollmentDotDao {
  /**
   * Database that all three methods open their connections on.
   */
  private val __db: RoomDatabase

  internal val __upsertAdapterOfDBEnrollmentIfta: EntityUpsertAdapter<DBEnrollmentIfta>

  init {
    this.__db = __db
    // Inserts the row, falling back to an update on a key conflict
    this.__upsertAdapterOfDBEnrollmentIfta = EntityUpsertAdapter<DBEnrollmentIfta>(object : EntityInsertAdapter<DBEnrollmentIfta>() {
      protected override fun createQuery(): String =
          "INSERT INTO `enrollment_iftas` (`id`,`enrollment_id`,`number`,`state`,`expiration_date`,`manually_added`,`image_uri`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentIfta) {
        // Bind indexes 1 to 7 follow the column order in the INSERT column list, so any change to
        // that list must be mirrored here.
        statement.bindLong(1, entity.id.toLong())
        val _tmpEnrollmentId: UUID? = entity.enrollmentId
        val _tmp: String? = UUIDSerializer.serialize(_tmpEnrollmentId)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        statement.bindText(3, entity.number)
        statement.bindText(4, entity.state)
        statement.bindText(5, entity.expirationDate)
        // A Boolean is stored as the integer 1 for true and 0 for false.
        val _tmp_1: Int = if (entity.manuallyAdded) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmpImageUri: Uri? = entity.imageUri
        val _tmp_2 = UriSerializer.toJson(_tmpImageUri)
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DBEnrollmentIfta>() {
      // Every column is rewritten, including id, which is set to the same value used in the WHERE
      // clause.
      protected override fun createQuery(): String =
          "UPDATE `enrollment_iftas` SET `id` = ?,`enrollment_id` = ?,`number` = ?,`state` = ?,`expiration_date` = ?,`manually_added` = ?,`image_uri` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentIfta) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpEnrollmentId: UUID? = entity.enrollmentId
        val _tmp: String? = UUIDSerializer.serialize(_tmpEnrollmentId)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        statement.bindText(3, entity.number)
        statement.bindText(4, entity.state)
        statement.bindText(5, entity.expirationDate)
        val _tmp_1: Int = if (entity.manuallyAdded) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmpImageUri: Uri? = entity.imageUri
        val _tmp_2 = UriSerializer.toJson(_tmpImageUri)
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
        }
        // The eighth placeholder is the WHERE key, bound to the same id as slot 1, so the updated
        // row keeps its key.
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction, so the insert and any fallback update
   * apply together.
   */
  public override suspend fun upsert(ifta: DBEnrollmentIfta): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBEnrollmentIfta.upsert(_connection, ifta)
  }

  /**
   * createFlow runs the query again whenever enrollment_iftas changes, including changes to other
   * enrollments' rows. Each run emits a newly built list.
   */
  public override fun observeIftas(enrollmentId: UUID): Flow<List<DBEnrollmentIfta>> = createFlow(__db, true, arrayOf("enrollment_iftas")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM enrollment_iftas WHERE enrollment_id = ?")
    try {
      val _argIndex: Int = 1
      val _tmp: String? = UUIDSerializer.serialize(enrollmentId)
      // If the serializer yields null, NULL is bound; in SQL, enrollment_id = NULL is never true,
      // so the list comes back empty.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // Column indexes are looked up by name once, before the loop, so the table's column order
      // does not matter; a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEnrollmentId: Int = getColumnIndexOrThrow(_stmt, "enrollment_id")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
      val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
      val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
      val _columnIndexOfManuallyAdded: Int = getColumnIndexOrThrow(_stmt, "manually_added")
      val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "image_uri")
      val _result: MutableList<DBEnrollmentIfta> = mutableListOf()
      while (_stmt.step()) {
        // The id is read as a long and narrowed to Int to match the entity.
        val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
        // The column is checked for NULL before getText because enrollment_id may be NULL.
        val _tmpEnrollmentIdText: String? = if (_stmt.isNull(_columnIndexOfEnrollmentId)) null else _stmt.getText(_columnIndexOfEnrollmentId)
        val _tmpEnrollmentId: UUID? = UUIDSerializer.deserialize(_tmpEnrollmentIdText)
        val _tmpNumber: String = _stmt.getText(_columnIndexOfNumber)
        val _tmpState: String = _stmt.getText(_columnIndexOfState)
        val _tmpExpirationDate: String = _stmt.getText(_columnIndexOfExpirationDate)
        // Any nonzero value reads as true: 1 gives true and 0 gives false.
        val _tmpManuallyAdded: Boolean = _stmt.getLong(_columnIndexOfManuallyAdded).toInt() != 0
        val _tmpImageUriText: String? = if (_stmt.isNull(_columnIndexOfImageUri)) null else _stmt.getText(_columnIndexOfImageUri)
        val _tmpImageUri: Uri? = UriSerializer.fromJson(_tmpImageUriText)
        _result.add(DBEnrollmentIfta(_tmpId, _tmpEnrollmentId, _tmpNumber, _tmpState, _tmpExpirationDate, _tmpManuallyAdded, _tmpImageUri))
      }
      _result
    } finally {
      // The statement is closed even when binding or reading throws.
      _stmt.close()
    }
  }

  /**
   * Runs on a writable connection inside a transaction; rows of other enrollments are not matched.
   */
  public override suspend fun deleteAll(enrollmentId: UUID): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM enrollment_iftas WHERE enrollment_id = ?")
    try {
      val _tmp: String? = UUIDSerializer.serialize(enrollmentId)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, _tmp)
      }
      // A single step executes the DELETE; the count of removed rows is not returned.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
