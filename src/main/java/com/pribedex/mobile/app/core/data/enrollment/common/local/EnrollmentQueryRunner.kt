/*
 * Runs one fixed SQL statement on a SQLite connection each time it is invoked, choosing the
 * statement by the integer operation code. The uuid property is serialized as text and bound to
 * every placeholder that takes an id. An instance works as a function object: the caller builds it
 * with a uuid and a code, then invokes it with an open connection. Each branch prepares its
 * statement, binds, steps, maps any rows into entity objects and closes the statement in a finally
 * block. Codes 0, 4, 6, 8 and the fallback read rows; codes 1, 2, 3, 5, 7 and 9 change rows and
 * return Unit.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import android.net.Uri
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UriSerializer
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBIRPInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBLicensePlateInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBRegistration
import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao_Impl
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationMethod
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao_Impl
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBLicensePlate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBServiceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.common.models.AccountNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.UUID

/**
 * Runs one of the enrollment and vehicle queries, chosen by [operation], bound to [uuid].
 */
class EnrollmentQueryRunner(val uuid: UUID?, val operation: Int) : (SQLiteConnection) -> Any? {

  // The second argument is not used.
  constructor(uuid: UUID?, unused: Any?, operation: Int) : this(uuid, operation)

  /**
   * The result type depends on operation: List<DBEnrollmentYourVehicle>, a nullable
   * DBEnrollmentVerification, List<DBVehicle>, List<DBEnrollmentIfta> or Unit. Callers must cast
   * the Any? result to the type that matches the code they built the instance with. Exceptions
   * from preparing, binding, stepping or mapping reach the caller.
   */
  override fun invoke(connection: SQLiteConnection): Any? {
    // Any code outside 0 to 9, including a negative one, falls through to the else branch and runs
    // the IFTA select.
    return when (operation) {
      0 -> {
        // Code 0 reads every your-vehicle row of the enrollment whose id is uuid.
        val statement = connection.prepare("SELECT * FROM enrollment_your_vehicle WHERE enrollment_id = ?")
        try {
          var _argIndex = 1
          // SQLite placeholders are 1-based, so the uuid text goes to index 1. If serialization
          // yields null, NULL is bound, and since enrollment_id = NULL is never true in SQL, the
          // query returns no rows.
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          // Column positions are looked up by name once, before the loop, so SELECT * may return
          // columns in any order. A missing column makes the lookup throw before any row is read.
          val _columnIndexOfEnrollmentId = getColumnIndexOrThrow(statement, "enrollment_id")
          val _columnIndexOfVehicleNumber = getColumnIndexOrThrow(statement, "vehicle_number")
          val _columnIndexOfVin = getColumnIndexOrThrow(statement, "vin")
          val _columnIndexOfDeclaredWeight = getColumnIndexOrThrow(statement, "declared_weight")
          val _columnIndexOfMake = getColumnIndexOrThrow(statement, "make")
          val _columnIndexOfModel = getColumnIndexOrThrow(statement, "model")
          val _columnIndexOfManuallyAdded = getColumnIndexOrThrow(statement, "manuallyAdded")
          val _columnIndexOfPlateAlreadyExists = getColumnIndexOrThrow(statement, "plateAlreadyExists")
          val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "created_at")
          val _columnIndexOfLicensePlateNumber = getColumnIndexOrThrow(statement, "license_plate_number")
          val _columnIndexOfLicensePlateState = getColumnIndexOrThrow(statement, "license_plate_state")
          val _columnIndexOfIrpNumber = getColumnIndexOrThrow(statement, "irp_number")
          val _columnIndexOfIrpState = getColumnIndexOrThrow(statement, "irp_state")
          val _columnIndexOfIrpExpiration = getColumnIndexOrThrow(statement, "irp_expiration")
          val _columnIndexOfIrpImageFileName = getColumnIndexOrThrow(statement, "irp_imageFileName")
          val _columnIndexOfIrpImageUri = getColumnIndexOrThrow(statement, "irp_image_uri")
          val _columnIndexOfRegistrationExpiration = getColumnIndexOrThrow(statement, "registration_expiration")
          val _columnIndexOfRegistrationImageUri = getColumnIndexOrThrow(statement, "registration_image_uri")
          // Starts empty, so a uuid that matches nothing yields an empty list, not null.
          val _result = mutableListOf<DBEnrollmentYourVehicle>()
          // step() returns true while a row is available; each pass maps the current row into one
          // entity.
          while (statement.step()) {
            val _tmpEnrollmentId: UUID
            val _tmp_1: String?
            if (statement.isNull(_columnIndexOfEnrollmentId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getText(_columnIndexOfEnrollmentId)
            }
            // enrollment_id is required: if deserialize returns null, error() throws
            // IllegalStateException, which ends the whole read and discards the rows collected so
            // far.
            _tmpEnrollmentId = UUIDSerializer.deserialize(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            val _tmpVehicleNumber: String
            // Columns for non-null String fields are read directly, with no isNull check.
            _tmpVehicleNumber = statement.getText(_columnIndexOfVehicleNumber)
            val _tmpVin: String
            _tmpVin = statement.getText(_columnIndexOfVin)
            val _tmpDeclaredWeight: Int
            // The stored Long is narrowed with toInt(), which keeps only the low 32 bits.
            _tmpDeclaredWeight = statement.getLong(_columnIndexOfDeclaredWeight).toInt()
            val _tmpMake: String
            _tmpMake = statement.getText(_columnIndexOfMake)
            val _tmpModel: String
            _tmpModel = statement.getText(_columnIndexOfModel)
            val _tmpManuallyAdded: Boolean
            val _tmp_2: Int
            _tmp_2 = statement.getLong(_columnIndexOfManuallyAdded).toInt()
            // Booleans are stored as integers: 0 maps to false and any other value, for example 1
            // or 2, maps to true.
            _tmpManuallyAdded = _tmp_2 != 0
            val _tmpPlateAlreadyExists: Boolean
            val _tmp_3: Int
            _tmp_3 = statement.getLong(_columnIndexOfPlateAlreadyExists).toInt()
            _tmpPlateAlreadyExists = _tmp_3 != 0
            val _tmpCreatedAt: Iso8601Date
            val _tmp_4: String?
            if (statement.isNull(_columnIndexOfCreatedAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = statement.getText(_columnIndexOfCreatedAt)
            }
            // created_at is required in the same way as enrollment_id: a null result from fromJson
            // throws.
            _tmpCreatedAt = Iso8601DateSerializer.fromJson(_tmp_4) ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            val _tmpLicensePlateInfo: DBLicensePlateInfo
            val _tmpLicensePlateInfoNumber: String
            _tmpLicensePlateInfoNumber = statement.getText(_columnIndexOfLicensePlateNumber)
            val _tmpLicensePlateInfoState: String
            _tmpLicensePlateInfoState = statement.getText(_columnIndexOfLicensePlateState)
            // The license_plate_number and license_plate_state columns of the same row are
            // combined into one embedded DBLicensePlateInfo.
            _tmpLicensePlateInfo = DBLicensePlateInfo(_tmpLicensePlateInfoNumber,_tmpLicensePlateInfoState)
            val _tmpIrpInfo: DBIRPInfo
            val _tmpIrpInfoNumber: String
            _tmpIrpInfoNumber = statement.getText(_columnIndexOfIrpNumber)
            val _tmpIrpInfoState: String
            _tmpIrpInfoState = statement.getText(_columnIndexOfIrpState)
            val _tmpIrpInfoExpiration: Iso8601Date?
            val _tmp_5: String?
            if (statement.isNull(_columnIndexOfIrpExpiration)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getText(_columnIndexOfIrpExpiration)
            }
            // Unlike created_at, irp_expiration is optional: whatever fromJson returns, including
            // null, is kept.
            _tmpIrpInfoExpiration = Iso8601DateSerializer.fromJson(_tmp_5)
            val _tmpIrpInfoImageFileName: String
            _tmpIrpInfoImageFileName = statement.getText(_columnIndexOfIrpImageFileName)
            val _tmpIrpInfoImageUri: Uri?
            val _tmp_6: String?
            if (statement.isNull(_columnIndexOfIrpImageUri)) {
              _tmp_6 = null
            } else {
              _tmp_6 = statement.getText(_columnIndexOfIrpImageUri)
            }
            // The image URI is optional as well; a NULL cell passes null to
            // UriSerializer.fromJson, and its result is stored as is.
            _tmpIrpInfoImageUri = UriSerializer.fromJson(_tmp_6)
            // The five irp_* columns are combined into one embedded DBIRPInfo in constructor
            // order: number, state, expiration, file name, URI.
            _tmpIrpInfo = DBIRPInfo(_tmpIrpInfoNumber,_tmpIrpInfoState,_tmpIrpInfoExpiration,_tmpIrpInfoImageFileName,_tmpIrpInfoImageUri)
            val _tmpRegistration: DBRegistration
            val _tmpRegistrationExpiration: Iso8601Date?
            val _tmp_7: String?
            if (statement.isNull(_columnIndexOfRegistrationExpiration)) {
              _tmp_7 = null
            } else {
              _tmp_7 = statement.getText(_columnIndexOfRegistrationExpiration)
            }
            _tmpRegistrationExpiration = Iso8601DateSerializer.fromJson(_tmp_7)
            val _tmpRegistrationImageUri: Uri?
            val _tmp_8: String?
            if (statement.isNull(_columnIndexOfRegistrationImageUri)) {
              _tmp_8 = null
            } else {
              _tmp_8 = statement.getText(_columnIndexOfRegistrationImageUri)
            }
            _tmpRegistrationImageUri = UriSerializer.fromJson(_tmp_8)
            // Both registration fields are nullable, so a row with neither value still gets a
            // DBRegistration object.
            _tmpRegistration = DBRegistration(_tmpRegistrationExpiration,_tmpRegistrationImageUri)
            // The constructor order differs from the column lookup order: the plate info comes
            // right after vin, and created_at comes last.
            _result.add(DBEnrollmentYourVehicle(_tmpEnrollmentId, _tmpVehicleNumber, _tmpVin, _tmpLicensePlateInfo, _tmpDeclaredWeight, _tmpMake, _tmpModel, _tmpManuallyAdded, _tmpPlateAlreadyExists, _tmpIrpInfo, _tmpRegistration, _tmpCreatedAt))
          }
          // The list is the value of the try block; the finally block closes the statement before
          // it is returned.
          _result
        } finally {
          // This runs on success and on any exception, so the prepared statement is released on
          // every path.
          statement.close()
        }
      }
      1 -> {
        // Code 1 deletes the enrollment row itself, matched on its primary id rather than on
        // enrollment_id.
        val statement = connection.prepare("DELETE FROM enrollments WHERE id = ?")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          // A single step() executes the DELETE. Its Boolean result is ignored, so the branch
          // returns Unit whether it removed one row or none.
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      2 -> {
        // Each delete code touches only one table. Removing an enrollment together with its
        // your-vehicle and verification rows therefore takes separate invocations with codes 1, 2
        // and 3.
        val statement = connection.prepare("DELETE FROM enrollment_your_vehicle WHERE enrollment_id = ?")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      3 -> {
        // Code 3 removes every verification row that belongs to the enrollment with id uuid.
        val statement = connection.prepare("DELETE FROM enrollment_verifications WHERE enrollment_id = ?")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      4 -> {
        // Code 4 looks up one verification by its own id, not by enrollment_id.
        val statement = connection.prepare("SELECT * FROM enrollment_verifications WHERE id = ?")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfEnrollmentId = getColumnIndexOrThrow(statement, "enrollment_id")
          val _columnIndexOfMethod = getColumnIndexOrThrow(statement, "method")
          val _columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
          val _columnIndexOfSentAt = getColumnIndexOrThrow(statement, "sent_at")
          // step() is called at most once here. The first matching row becomes the result, any
          // further rows are skipped, and no match gives null.
          val _result: DBEnrollmentVerification?
          if (statement.step()) {
            val _tmpId: UUID
            val _tmp_1: String?
            if (statement.isNull(_columnIndexOfId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getText(_columnIndexOfId)
            }
            _tmpId = UUIDSerializer.deserialize(_tmp_1) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            val _tmpEnrollmentId: UUID
            val _tmp_2: String?
            if (statement.isNull(_columnIndexOfEnrollmentId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = statement.getText(_columnIndexOfEnrollmentId)
            }
            _tmpEnrollmentId = UUIDSerializer.deserialize(_tmp_2) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            val _tmpMethod: DBEnrollmentVerificationMethod
            val _tmp_3: String
            _tmp_3 = statement.getText(_columnIndexOfMethod)
            // The method and status text are decoded by helpers on EnrollmentVerificationDao_Impl,
            // so the spellings they accept are defined there.
            _tmpMethod = EnrollmentVerificationDao_Impl.parseVerificationMethod(_tmp_3)
            val _tmpStatus: DBEnrollmentVerificationStatus
            val _tmp_4: String
            _tmp_4 = statement.getText(_columnIndexOfStatus)
            _tmpStatus = EnrollmentVerificationDao_Impl.parseVerificationStatus(_tmp_4)
            val _tmpSentAt: Iso8601Date
            val _tmp_5: String?
            if (statement.isNull(_columnIndexOfSentAt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getText(_columnIndexOfSentAt)
            }
            // sent_at is required; a null result from fromJson throws instead of producing a
            // verification.
            _tmpSentAt = Iso8601DateSerializer.fromJson(_tmp_5) ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            _result = DBEnrollmentVerification(_tmpId,_tmpEnrollmentId,_tmpMethod,_tmpStatus,_tmpSentAt)
          } else {
            _result = null
          }
          _result
        } finally {
          statement.close()
        }
      }
      5 -> {
        // Code 5 sets user_id to uuid on every cross-reference row whose user_id equals the
        // literal in the WHERE clause. With OR IGNORE, SQLite skips any row whose update would
        // break a constraint, such as a uniqueness rule, instead of failing the statement, so
        // those rows keep the literal id.
        val statement = connection.prepare("UPDATE OR IGNORE user_vehicle_cross_ref SET user_id = ? WHERE user_id = '00000000-0000-0000-0000-000000000000'")
        try {
          var _argIndex = 1
          // Unlike the other codes, this one rejects a null uuid with IllegalStateException before
          // anything is bound; the finally block still closes the statement.
          if (uuid == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'UserId' to a NOT NULL column.")
          }
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      6 -> {
        // Code 6 returns the vehicles linked to user uuid through user_vehicle_cross_ref. A
        // vehicle appears once for each cross-reference row that links it to that user.
        val statement = connection.prepare("\n        SELECT vehicles.* \n        FROM vehicles \n        INNER JOIN user_vehicle_cross_ref ON vehicles.id = user_vehicle_cross_ref.vehicle_id \n        WHERE (user_vehicle_cross_ref.user_id = ? )\n        ")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          // Because of vehicles.*, these names are the vehicles table's own columns;
          // cross-reference columns are not selected.
          val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfPreClearedStatus = getColumnIndexOrThrow(statement, "pre_cleared_status")
          val _columnIndexOfAccountNumber = getColumnIndexOrThrow(statement, "account_number")
          val _columnIndexOfTransponderNumber = getColumnIndexOrThrow(statement, "transponder_number")
          val _columnIndexOfVehicleNumber = getColumnIndexOrThrow(statement, "vehicle_number")
          val _columnIndexOfServiceType = getColumnIndexOrThrow(statement, "service_type")
          val _columnIndexOfLastModified = getColumnIndexOrThrow(statement, "last_modified")
          val _columnIndexOfLicensePlateNumber = getColumnIndexOrThrow(statement, "license_plate_number")
          val _columnIndexOfLicensePlateRegion = getColumnIndexOrThrow(statement, "license_plate_region")
          val _result = mutableListOf<DBVehicle>()
          while (statement.step()) {
            val _tmpId: String
            _tmpId = statement.getText(_columnIndexOfId)
            val _tmpPreClearedStatus: DBPreClearedStatus
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfPreClearedStatus)
            // Enum valueOf is case-sensitive and throws IllegalArgumentException when the stored
            // text is not exactly a constant name, which aborts the whole read.
            _tmpPreClearedStatus = DBPreClearedStatus.valueOf(_tmp_1)
            val _tmpAccountNumber: AccountNumber?
            if (statement.isNull(_columnIndexOfAccountNumber)) {
              _tmpAccountNumber = null
            } else {
              val _tmp_2: Long
              _tmp_2 = statement.getLong(_columnIndexOfAccountNumber)
              // The account number is stored as an integer. A NULL cell gives a null
              // AccountNumber, not AccountNumber(0).
              _tmpAccountNumber = AccountNumber(_tmp_2)
            }
            val _tmpTransponderNumber: TransponderNumber?
            if (statement.isNull(_columnIndexOfTransponderNumber)) {
              _tmpTransponderNumber = null
            } else {
              val _tmp_3: String
              _tmp_3 = statement.getText(_columnIndexOfTransponderNumber)
              _tmpTransponderNumber = TransponderNumber(_tmp_3)
            }
            val _tmpVehicleNumber: String?
            if (statement.isNull(_columnIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null
            } else {
              _tmpVehicleNumber = statement.getText(_columnIndexOfVehicleNumber)
            }
            val _tmpServiceType: DBServiceType
            val _tmp_4: String
            _tmp_4 = statement.getText(_columnIndexOfServiceType)
            // service_type is decoded the same way as pre_cleared_status, so an unknown name also
            // throws.
            _tmpServiceType = DBServiceType.valueOf(_tmp_4)
            val _tmpLastModified: Iso8601Date
            val _tmp_5: String?
            if (statement.isNull(_columnIndexOfLastModified)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getText(_columnIndexOfLastModified)
            }
            // last_modified is required; a null result from fromJson throws.
            _tmpLastModified = Iso8601DateSerializer.fromJson(_tmp_5) ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            val _tmpLicensePlate: DBLicensePlate
            val _tmpLicensePlateNumber: String
            _tmpLicensePlateNumber = statement.getText(_columnIndexOfLicensePlateNumber)
            val _tmpLicensePlateRegion: String
            _tmpLicensePlateRegion = statement.getText(_columnIndexOfLicensePlateRegion)
            _tmpLicensePlate = DBLicensePlate(_tmpLicensePlateNumber,_tmpLicensePlateRegion)
            // The id column's text is wrapped as the Vin. vehicle_number is wrapped in
            // VehicleNumber only when present, so a NULL cell gives a DBVehicle with a null
            // vehicle number.
            _result.add(DBVehicle(Vin(_tmpId), _tmpPreClearedStatus, _tmpAccountNumber, _tmpTransponderNumber, _tmpVehicleNumber?.let(::VehicleNumber), _tmpLicensePlate, _tmpServiceType, _tmpLastModified))
          }
          _result
        } finally {
          statement.close()
        }
      }
      7 -> {
        // Code 7 trims the user's vehicle_query history. The subquery takes the user's newest rows
        // by last_modified, up to the LIMIT. Every other row of the user with a non-empty query is
        // deleted. Rows with an empty query are never deleted here, yet they still take places in
        // the window. Example: 12 rows, none empty, limit 9, so the 3 oldest are deleted.
        val statement = connection.prepare("\n    DELETE FROM vehicle_query\n    WHERE user_id = ?\n      AND `query` != ''\n      AND id NOT IN (\n        SELECT id FROM vehicle_query\n        WHERE user_id = ?\n        ORDER BY last_modified DESC\n        LIMIT ?\n    )\n    ")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          // The same uuid is bound twice because the outer DELETE and the subquery each have their
          // own placeholder. Both must name the same user for the kept window to be that user's
          // rows.
          _argIndex = 2
          val _tmp_1 = UUIDSerializer.serialize(uuid)
          if (_tmp_1 == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp_1)
          }
          _argIndex = 3
          // The window size is bound as a number at placeholder 3, so changing the kept count
          // means changing this value only.
          statement.bindLong(_argIndex, 9.toLong())
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      8 -> {
        // Code 8 is code 6 restricted to cross-reference rows with is_pinned = 1, so it returns
        // only the user's pinned vehicles.
        val statement = connection.prepare("\n        SELECT vehicles.* \n        FROM vehicles \n        INNER JOIN user_vehicle_cross_ref ON vehicles.id = user_vehicle_cross_ref.vehicle_id \n        WHERE (user_vehicle_cross_ref.user_id = ? AND user_vehicle_cross_ref.is_pinned = 1)\n        ")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          // The row mapping below is identical to code 6; any change to the vehicle columns or to
          // DBVehicle must be made in both branches.
          val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfPreClearedStatus = getColumnIndexOrThrow(statement, "pre_cleared_status")
          val _columnIndexOfAccountNumber = getColumnIndexOrThrow(statement, "account_number")
          val _columnIndexOfTransponderNumber = getColumnIndexOrThrow(statement, "transponder_number")
          val _columnIndexOfVehicleNumber = getColumnIndexOrThrow(statement, "vehicle_number")
          val _columnIndexOfServiceType = getColumnIndexOrThrow(statement, "service_type")
          val _columnIndexOfLastModified = getColumnIndexOrThrow(statement, "last_modified")
          val _columnIndexOfLicensePlateNumber = getColumnIndexOrThrow(statement, "license_plate_number")
          val _columnIndexOfLicensePlateRegion = getColumnIndexOrThrow(statement, "license_plate_region")
          val _result = mutableListOf<DBVehicle>()
          while (statement.step()) {
            val _tmpId: String
            _tmpId = statement.getText(_columnIndexOfId)
            val _tmpPreClearedStatus: DBPreClearedStatus
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfPreClearedStatus)
            _tmpPreClearedStatus = DBPreClearedStatus.valueOf(_tmp_1)
            val _tmpAccountNumber: AccountNumber?
            if (statement.isNull(_columnIndexOfAccountNumber)) {
              _tmpAccountNumber = null
            } else {
              val _tmp_2: Long
              _tmp_2 = statement.getLong(_columnIndexOfAccountNumber)
              _tmpAccountNumber = AccountNumber(_tmp_2)
            }
            val _tmpTransponderNumber: TransponderNumber?
            if (statement.isNull(_columnIndexOfTransponderNumber)) {
              _tmpTransponderNumber = null
            } else {
              val _tmp_3: String
              _tmp_3 = statement.getText(_columnIndexOfTransponderNumber)
              _tmpTransponderNumber = TransponderNumber(_tmp_3)
            }
            val _tmpVehicleNumber: String?
            if (statement.isNull(_columnIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null
            } else {
              _tmpVehicleNumber = statement.getText(_columnIndexOfVehicleNumber)
            }
            val _tmpServiceType: DBServiceType
            val _tmp_4: String
            _tmp_4 = statement.getText(_columnIndexOfServiceType)
            _tmpServiceType = DBServiceType.valueOf(_tmp_4)
            val _tmpLastModified: Iso8601Date
            val _tmp_5: String?
            if (statement.isNull(_columnIndexOfLastModified)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getText(_columnIndexOfLastModified)
            }
            _tmpLastModified = Iso8601DateSerializer.fromJson(_tmp_5) ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            val _tmpLicensePlate: DBLicensePlate
            val _tmpLicensePlateNumber: String
            _tmpLicensePlateNumber = statement.getText(_columnIndexOfLicensePlateNumber)
            val _tmpLicensePlateRegion: String
            _tmpLicensePlateRegion = statement.getText(_columnIndexOfLicensePlateRegion)
            _tmpLicensePlate = DBLicensePlate(_tmpLicensePlateNumber,_tmpLicensePlateRegion)
            _result.add(DBVehicle(Vin(_tmpId), _tmpPreClearedStatus, _tmpAccountNumber, _tmpTransponderNumber, _tmpVehicleNumber?.let(::VehicleNumber), _tmpLicensePlate, _tmpServiceType, _tmpLastModified))
          }
          _result
        } finally {
          statement.close()
        }
      }
      9 -> {
        // Code 9 clears is_selected on every cross-reference row of the user; if the user has no
        // rows, nothing changes.
        val statement = connection.prepare("UPDATE user_vehicle_cross_ref SET is_selected = 0 WHERE  user_id = ?")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      else -> {
        // The fallback reads the IFTA rows of the enrollment whose id is uuid, one
        // DBEnrollmentIfta per row.
        val statement = connection.prepare("SELECT * FROM enrollment_iftas WHERE enrollment_id = ?")
        try {
          var _argIndex = 1
          val _tmp = UUIDSerializer.serialize(uuid)
          if (_tmp == null) {
            statement.bindNull(_argIndex)
          } else {
            statement.bindText(_argIndex, _tmp)
          }
          val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
          val _columnIndexOfEnrollmentId = getColumnIndexOrThrow(statement, "enrollment_id")
          val _columnIndexOfNumber = getColumnIndexOrThrow(statement, "number")
          val _columnIndexOfState = getColumnIndexOrThrow(statement, "state")
          val _columnIndexOfExpirationDate = getColumnIndexOrThrow(statement, "expiration_date")
          val _columnIndexOfManuallyAdded = getColumnIndexOrThrow(statement, "manually_added")
          val _columnIndexOfImageUri = getColumnIndexOrThrow(statement, "image_uri")
          val _result = mutableListOf<DBEnrollmentIfta>()
          while (statement.step()) {
            val _tmpId: Int
            // The integer id is narrowed from Long to Int with toInt().
            _tmpId = statement.getLong(_columnIndexOfId).toInt()
            val _tmpEnrollmentId: UUID?
            val _tmp_1: String?
            if (statement.isNull(_columnIndexOfEnrollmentId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getText(_columnIndexOfEnrollmentId)
            }
            // enrollment_id is optional in this table, unlike in the others read above: a null
            // from deserialize is stored rather than raising an error.
            _tmpEnrollmentId = UUIDSerializer.deserialize(_tmp_1)
            val _tmpNumber: String
            _tmpNumber = statement.getText(_columnIndexOfNumber)
            val _tmpState: String
            _tmpState = statement.getText(_columnIndexOfState)
            val _tmpExpirationDate: String
            // expiration_date is kept as raw text and is not parsed into an Iso8601Date.
            _tmpExpirationDate = statement.getText(_columnIndexOfExpirationDate)
            val _tmpManuallyAdded: Boolean
            val _tmp_2: Int
            _tmp_2 = statement.getLong(_columnIndexOfManuallyAdded).toInt()
            _tmpManuallyAdded = _tmp_2 != 0
            val _tmpImageUri: Uri?
            val _tmp_3: String?
            if (statement.isNull(_columnIndexOfImageUri)) {
              _tmp_3 = null
            } else {
              _tmp_3 = statement.getText(_columnIndexOfImageUri)
            }
            _tmpImageUri = UriSerializer.fromJson(_tmp_3)
            _result.add(DBEnrollmentIfta(_tmpId,_tmpEnrollmentId,_tmpNumber,_tmpState,_tmpExpirationDate,_tmpManuallyAdded,_tmpImageUri))
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }
}
