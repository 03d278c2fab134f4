/*
 * Reads and writes enrollment verification rows in a Room database and exposes them as suspend
 * calls and Flows. Writes run through performSuspending on a writable connection inside a
 * transaction. UUIDs, dates and enums are turned into text by serializers and companion helpers
 * before binding. Reads convert the same text back and raise an error when a required value comes
 * back null. Observers come from createFlow and re-run their query whenever a listed table
 * changes. The two AndLastUpdated methods run the interface's default bodies inside one
 * transaction, so the verification write and the enrollment's last_updated change commit or roll
 * back together.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.local

import android.annotation.SuppressLint
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import androidx.work.impl.model.DaoConnectionAction
import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.E164PhoneNumberSerializer
import com.pribedex.mobile.app.core.data.common.serializers.EmailSerializer
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationMethod
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationWithEnrollment
import com.pribedex.mobile.app.core.domain.common.models.email.Email

import kotlinx.coroutines.flow.Flow

import java.util.UUID

/**
 * Implements EnrollmentVerificationDao on the given database. All statements are prepared per call
 * and closed in finally blocks, so no statement outlives its connection.
 */
@SuppressLint("RestrictedApi")
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@StabilityInferred(parameters = 1)
class EnrollmentVerificationDao_Impl(
  __db: RoomDatabase,
) : EnrollmentVerificationDao {
  /**
   * The database every query and Flow in this class runs against. It is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by upsertVerification. EntityUpsertAdapter runs the insert
   * first, and if that fails on a uniqueness conflict it runs the update with the same entity.
   */
  internal val __upsertAdapterOfDBEnrollmentVerification:
      EntityUpsertAdapter<DBEnrollmentVerification>

  init {
    this.__db = __db
    this.__upsertAdapterOfDBEnrollmentVerification = EntityUpsertAdapter<DBEnrollmentVerification>(
        object : EntityInsertAdapter<DBEnrollmentVerification>() {
          protected override fun createQuery(): String =
              "INSERT INTO `enrollment_verifications` (`id`,`enrollment_id`,`method`,`status`,`sent_at`) VALUES (?,?,?,?,?)"

          // Bind positions 1 to 5 follow the column list in createQuery. A null serialized UUID or
          // date is bound as SQL NULL rather than skipped, so later positions never shift.
          protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentVerification) {
            val _tmpId: String? = UUIDSerializer.serialize(entity.id)
            if (_tmpId == null) {
              statement.bindNull(1)
            } else {
              statement.bindText(1, _tmpId)
            }
            val _tmpEnrollmentId: String? = UUIDSerializer.serialize(entity.enrollmentId)
            if (_tmpEnrollmentId == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, _tmpEnrollmentId)
            }
            // The method is stored as its enum name, and parseVerificationMethod must accept the
            // same text. For example, EMAIL is written as "EMAIL" and read back as EMAIL.
            val _tmp: String = when (entity.method) {
              DBEnrollmentVerificationMethod.PHONE -> "PHONE"
              DBEnrollmentVerificationMethod.EMAIL -> "EMAIL"
            }
            statement.bindText(3, _tmp)
            statement.bindText(4, statusToString(entity.status))
            val _tmpSentAt: String? = Iso8601DateSerializer.toJson(entity.sentAt)
            if (_tmpSentAt == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpSentAt)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<DBEnrollmentVerification>() {
          protected override fun createQuery(): String =
              "UPDATE `enrollment_verifications` SET `id` = ?,`enrollment_id` = ?,`method` = ?,`status` = ?,`sent_at` = ? WHERE `id` = ?"

          // Positions 1 to 5 repeat the insert bindings. Position 6 binds the id again for the
          // WHERE clause, so the row is matched by the entity's own id.
          protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentVerification) {
            val _tmpId: String? = UUIDSerializer.serialize(entity.id)
            if (_tmpId == null) {
              statement.bindNull(1)
            } else {
              statement.bindText(1, _tmpId)
            }
            val _tmpEnrollmentId: String? = UUIDSerializer.serialize(entity.enrollmentId)
            if (_tmpEnrollmentId == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, _tmpEnrollmentId)
            }
            val _tmp: String = when (entity.method) {
              DBEnrollmentVerificationMethod.PHONE -> "PHONE"
              DBEnrollmentVerificationMethod.EMAIL -> "EMAIL"
            }
            statement.bindText(3, _tmp)
            statement.bindText(4, statusToString(entity.status))
            val _tmpSentAt: String? = Iso8601DateSerializer.toJson(entity.sentAt)
            if (_tmpSentAt == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpSentAt)
            }
            val _tmpId_1: String? = UUIDSerializer.serialize(entity.id)
            if (_tmpId_1 == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpId_1)
            }
          }
        },
    )
  }

  /**
   * The flags false and true mean a writable connection inside a transaction. Deleting an id with
   * no row changes nothing and does not throw.
   */
  public override suspend fun deleteVerification(id: UUID): Unit {
    val _sql: String = "DELETE FROM enrollment_verifications WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpId: String? = UUIDSerializer.serialize(id)
        if (_tmpId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the status column changes; the method, sent_at and enrollment link stay as stored. An
   * unknown id updates zero rows without error.
   */
  public override suspend fun updateVerificationStatus(id: UUID, status: DBEnrollmentVerificationStatus): Unit {
    val _sql: String = "UPDATE enrollment_verifications SET status = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Status text comes from statusToString, the same mapping the upsert adapter uses. This
        // keeps the value readable by parseVerificationStatus.
        _stmt.bindText(_argIndex, statusToString(status))
        _argIndex = 2
        val _tmpId: String? = UUIDSerializer.serialize(id)
        if (_tmpId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertVerificationAndLastUpdated(verification: DBEnrollmentVerification,
      lastUpdated: String): Unit = performInTransactionSuspending(__db) {
    // super runs the interface's default body inside the transaction opened above. If any step
    // throws, neither the verification nor the last_updated write is kept.
    super@EnrollmentVerificationDao_Impl.upsertVerificationAndLastUpdated(verification, lastUpdated)
  }

  // Sets the status and touches lastUpdated in one transaction
  public override suspend fun updateVerificationStatusAndLastUpdated(id: UUID, status: DBEnrollmentVerificationStatus, lastUpdated: String): Unit =
      performInTransactionSuspending(__db) {
    super@EnrollmentVerificationDao_Impl.updateVerificationStatusAndLastUpdated(id, status, lastUpdated)
  }

  /**
   * Writes the whole row through the shared upsert adapter. A new id is inserted, and an existing
   * id has all five columns overwritten.
   */
  public override suspend fun upsertVerification(verification: DBEnrollmentVerification): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfDBEnrollmentVerification.upsert(_connection, verification)
  }

  /**
   * Writes to the enrollments table, not enrollment_verifications, so it needs the enrollment's id
   * and not the verification's. lastUpdated is stored exactly as passed, with no format check.
   */
  public override suspend fun updateLastUpdated(lastUpdated: String, enrollmentId: UUID): Unit {
    val _sql: String = "UPDATE enrollments SET last_updated = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lastUpdated)
        _argIndex = 2
        val _tmpId: String? = UUIDSerializer.serialize(enrollmentId)
        if (_tmpId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow with false runs the query outside a transaction. It re-queries whenever
   * enrollment_verifications changes and emits null when no row has this id.
   */
  public override fun observeVerification(id: UUID): Flow<DBEnrollmentVerification?> {
    val _sql: String = "SELECT * FROM enrollment_verifications WHERE id = ?"
    return createFlow(__db, false, arrayOf("enrollment_verifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpId: String? = UUIDSerializer.serialize(id)
        if (_tmpId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpId)
        }
        // Each lookup throws if the column is missing from the SELECT * result, so a renamed
        // column fails here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEnrollmentId: Int = getColumnIndexOrThrow(_stmt, "enrollment_id")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sent_at")
        val _result: DBEnrollmentVerification?
        if (_stmt.step()) {
          val _tmp: UUID?
          val _tmpString: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpString = null
          } else {
            _tmpString = _stmt.getText(_columnIndexOfId)
          }
          _tmp = UUIDSerializer.deserialize(_tmpString)
          // A stored NULL id, or one the serializer turns into null, ends in error() rather than a
          // partial entity.
          if (_tmp == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpEnrollmentId: UUID?
          val _tmpString_1: String?
          if (_stmt.isNull(_columnIndexOfEnrollmentId)) {
            _tmpString_1 = null
          } else {
            _tmpString_1 = _stmt.getText(_columnIndexOfEnrollmentId)
          }
          _tmpEnrollmentId = UUIDSerializer.deserialize(_tmpString_1)
          if (_tmpEnrollmentId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpMethod: DBEnrollmentVerificationMethod
          val _tmp_1: String
          // Method and status are read without a null check. Text other than the names the
          // companion parsers accept throws IllegalArgumentException.
          _tmp_1 = _stmt.getText(_columnIndexOfMethod)
          _tmpMethod = parseVerificationMethod(_tmp_1)
          val _tmpStatus: DBEnrollmentVerificationStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = parseVerificationStatus(_tmp_2)
          val _tmpSentAt: Iso8601Date
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSentAt)
          }
          // sent_at is required. A NULL column, or text that fromJson maps to null, stops the
          // mapping with an error.
          val _tmp_4: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
          } else {
            _tmpSentAt = _tmp_4
          }
          _result =
              DBEnrollmentVerification(_tmp, _tmpEnrollmentId, _tmpMethod, _tmpStatus, _tmpSentAt)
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
   * The inner join returns no row when the verification's enrollment_id has no matching
   * enrollment. In that case the Flow emits null just as it does for an unknown verification id.
   */
  public override fun observeVerificationStatus(id: UUID): Flow<DBEnrollmentVerificationStatus?> {
    val _sql: String = """
        |
        |        SELECT ev.status FROM enrollments e
        |        JOIN enrollment_verifications ev ON e.id = ev.enrollment_id
        |        WHERE ev.id = ?
        |    
        """.trimMargin()
    // Both joined tables are listed so a change to either re-runs the query. The true flag runs
    // each read inside a transaction.
    return createFlow(__db, true, arrayOf("enrollments", "enrollment_verifications")) { _connection
        ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpId: String? = UUIDSerializer.serialize(id)
        if (_tmpId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpId)
        }
        val _result: DBEnrollmentVerificationStatus?
        if (_stmt.step()) {
          val _tmpStatus: DBEnrollmentVerificationStatus?
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          // A NULL status stays null instead of throwing, unlike the required columns in
          // observeVerification.
          _tmpStatus = _tmp?.let {
            parseVerificationStatus(it)
          }
          _result = _tmpStatus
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
   * Re-runs on changes to either table, inside a transaction. The per-connection work is the
   * DaoConnectionAction built from 22, id and this, cast to the function type createFlow takes.
   */
  public override fun observeVerificationWithEnrollment(id: UUID): Flow<DBEnrollmentVerificationWithEnrollment?> =
      createFlow(__db, true, arrayOf("enrollments", "enrollment_verifications"),
          DaoConnectionAction(22, id, this) as Function1<SQLiteConnection, DBEnrollmentVerificationWithEnrollment?>)

  /**
   * Fills the values of a map keyed by enrollment id text with the matching enrollments rows. The
   * connection is used as given, with no transaction opened here.
   */
  internal fun loadEnrollmentsForRelation(_connection: SQLiteConnection, `_map`: ArrayMap<String,
      DBEnrollment?>) {
    // An empty map returns at once without preparing a query.
    if (`_map`.keys.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under the bind-argument limit
    if (`_map`.size > 999) {
      // recursiveFetchArrayMap hands this method smaller sub-maps, each of which takes the normal
      // path below.
      recursiveFetchArrayMap(`_map`, false) { _tmpMap ->
        loadEnrollmentsForRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`offering_id`,`given_name`,`family_name`,`email`,`phone_number`,`opt_into_marketing`,`account_created`,`payment_successful`,`confirm_enrollment_successful`,`last_updated`,`auto_pay` FROM `enrollments` WHERE `id` IN (")
    val _inputSize: Int = `_map`.keys.size
    // Adds one placeholder per key. For example, three keys produce "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order, starting at position 1.
    for (_item: String in `_map`.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result set has no id column, the method returns and leaves every map value as it
      // was.
      val _columnIndex: Int = getColumnIndex(_stmt, "id")
      if (_columnIndex == -1) {
        return
      }
      // These fixed positions match the order of the SELECT list above. Reordering that column
      // list without changing these indices would read the wrong columns.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOfferingId: Int = 1
      val _columnIndexOfGivenName: Int = 2
      val _columnIndexOfFamilyName: Int = 3
      val _columnIndexOfEmail: Int = 4
      val _columnIndexOfPhoneNumber: Int = 5
      val _columnIndexOfOptIntoMarketing: Int = 6
      val _columnIndexOfAccountCreated: Int = 7
      val _columnIndexOfPaymentSuccessful: Int = 8
      val _columnIndexOfConfirmEnrollmentSuccessful: Int = 9
      val _columnIndexOfLastUpdated: Int = 10
      val _columnIndexOfAutoPay: Int = 11
      while (_stmt.step()) {
        val _key: String
        val _tmpKey: String = _stmt.getText(_columnIndex)
        _key = _tmpKey
        // Rows whose id is not a key are skipped. Keys with no matching row keep whatever value
        // the map already held.
        if (`_map`.containsKey(_key)) {
          val _item_1: DBEnrollment?
          val _tmpId: UUID?
          val _tmpString: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpString = null
          } else {
            _tmpString = _stmt.getText(_columnIndexOfId)
          }
          _tmpId = UUIDSerializer.deserialize(_tmpString)
          if (_tmpId == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          }
          val _tmpOfferingId: UUID?
          val _tmpString_1: String?
          if (_stmt.isNull(_columnIndexOfOfferingId)) {
            _tmpString_1 = null
          } else {
            _tmpString_1 = _stmt.getText(_columnIndexOfOfferingId)
          }
          // Unlike id, a null offering id is kept as null instead of raising an error.
          _tmpOfferingId = UUIDSerializer.deserialize(_tmpString_1)
          val _tmpGivenName: String
          _tmpGivenName = _stmt.getText(_columnIndexOfGivenName)
          val _tmpFamilyName: String
          _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
          val _tmpEmail: Email
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfEmail)
          }
          // Email and phone number are required. Null from their serializers ends the load with
          // error().
          val _tmp_1: Email? = EmailSerializer.deserialize(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.pribedex.mobile.app.core.domain.common.models.email.Email', but it was NULL.")
          } else {
            _tmpEmail = _tmp_1
          }
          val _tmpPhoneNumber: E164PhoneNumber
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmp_3: E164PhoneNumber? = E164PhoneNumberSerializer.deserialize(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.E164PhoneNumber', but it was NULL.")
          } else {
            _tmpPhoneNumber = _tmp_3
          }
          val _tmpOptIntoMarketing: Boolean
          val _tmp_4: Int
          // Booleans are stored as integers, and any nonzero value reads as true. For example, 2
          // gives true and 0 gives false.
          _tmp_4 = _stmt.getLong(_columnIndexOfOptIntoMarketing).toInt()
          _tmpOptIntoMarketing = _tmp_4 != 0
          val _tmpAccountCreated: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfAccountCreated).toInt()
          _tmpAccountCreated = _tmp_5 != 0
          val _tmpPaymentSuccessful: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfPaymentSuccessful).toInt()
          _tmpPaymentSuccessful = _tmp_6 != 0
          val _tmpConfirmEnrollmentSuccessful: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfConfirmEnrollmentSuccessful).toInt()
          _tmpConfirmEnrollmentSuccessful = _tmp_7 != 0
          val _tmpLastUpdated: String
          // last_updated is read as raw text, the same string updateLastUpdated wrote.
          _tmpLastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
          val _tmpAutoPay: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfAutoPay).toInt()
          _tmpAutoPay = _tmp_9 != 0
          _item_1 =
              DBEnrollment(_tmpId, _tmpOfferingId, _tmpGivenName, _tmpFamilyName, _tmpEmail,
              _tmpPhoneNumber, _tmpOptIntoMarketing, _tmpAccountCreated, _tmpPaymentSuccessful,
              _tmpConfirmEnrollmentSuccessful, _tmpLastUpdated, _tmpAutoPay)
          // Replaces the placeholder value for this key with the loaded enrollment.
          `_map`[_key] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * Maps each status to its enum name. Both adapters and updateVerificationStatus use it, so the
     * text stays identical for every write path.
     */
    public fun statusToString(status: DBEnrollmentVerificationStatus): String {
      val _tmp: String = when (status) {
        DBEnrollmentVerificationStatus.PENDING -> "PENDING"
        DBEnrollmentVerificationStatus.COMPLETED -> "COMPLETED"
      }
      return _tmp
    }

    /**
     * The inverse of statusToString: "PENDING" and "COMPLETED" round-trip. Any other text, such as
     * "DONE" or a different case like "pending", throws IllegalArgumentException.
     */
    public fun parseVerificationStatus(string: String): DBEnrollmentVerificationStatus = when (string) {
      "PENDING" -> DBEnrollmentVerificationStatus.PENDING
      "COMPLETED" -> DBEnrollmentVerificationStatus.COMPLETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          string)
    }

    /**
     * The inverse of the method text written by the upsert adapters. Only "PHONE" and "EMAIL"
     * parse; anything else throws IllegalArgumentException.
     */
    public fun parseVerificationMethod(string: String): DBEnrollmentVerificationMethod = when (string) {
      "PHONE" -> DBEnrollmentVerificationMethod.PHONE
      "EMAIL" -> DBEnrollmentVerificationMethod.EMAIL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          string)
    }
  }
}
