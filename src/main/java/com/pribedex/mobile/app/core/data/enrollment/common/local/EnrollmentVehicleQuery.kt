/*
 * Packs five database operations into one callable over an SQLite connection; `kind` selects the
 * operation. Each operation binds the UUID, serialized as text or NULL when serialization yields
 * null, together with the text value held in `vin`. Kinds 0 and 2 both write that text as
 * `enrollments.last_updated`. Kind 1 deletes an `enrollment_your_vehicle` row, and kind 3 deletes
 * a `vehicle_query` row. Any other kind searches the user's vehicles and maps each row to a
 * `DBVehicle`. The return type is `Any`, so callers cast it: a list from the search, `Unit` from
 * the rest.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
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
 * Runs one statement keyed by a UUID and a text value; [kind] selects the statement.
 * The vehicle search (kind 4) returns the matching vehicles, the others return [Unit].
 */
class EnrollmentVehicleQuery(
  val enrollmentId: UUID,
  val vin: String,
  val kind: Int
) : (SQLiteConnection) -> Any {

  /**
   * Takes the same three values with the text first; the argument types differ by position, so
   * Kotlin picks this overload whenever a String is passed before the UUID.
   */
  constructor(vin: String, enrollmentId: UUID, kind: Int) : this(enrollmentId, vin, kind)

  // The DAO argument is not used; this constructor selects the vehicle search.
  constructor(enrollmentId: UUID, vin: String, dao: VehicleDao_Impl) : this(enrollmentId, vin, 4)

  /**
   * Every branch closes its statement through `use` before returning; only the last branch yields
   * a value other than `Unit`.
   */
  override fun invoke(connection: SQLiteConnection): Any {
    return when (kind) {
      0 -> {
        // In this branch the text field carries the timestamp, which is bound as given with no
        // date parsing or validation.
        val timestamp = vin
        connection.prepare("UPDATE enrollments SET last_updated = ? WHERE id = ?").use { statement ->
          statement.bindText(index = 1, value = timestamp)
          
          // A null serialization binds NULL at placeholder 2, which matches no row, so nothing is
          // updated.
          enrollmentId.let { value ->
            UUIDSerializer.serialize(value)
          }.let { value ->
            if (value == null) {
              statement.bindNull(index = 2)
            } else {
              statement.bindText(index = 2, value = value)
            }
          }
          statement.step()
        }
        Unit
      }
      1 -> {
        val vin = this.vin
        // Removes only the rows matching both the enrollment id and the exact `vin`; no row count
        // is read, so deleting an absent vehicle passes silently.
        connection.prepare("DELETE FROM enrollment_your_vehicle WHERE enrollment_id = ? AND vin = ?").use { statement ->
          
          enrollmentId.let { value ->
            UUIDSerializer.serialize(value)
          }.let { value ->
            if (value == null) {
              statement.bindNull(index = 1)
            } else {
              statement.bindText(index = 1, value = value)
            }
          }
          statement.bindText(index = 2, value = vin)
          statement.step()
        }
        Unit
      }
      2 -> {
        // Same statement and bindings as kind 0.
        val timestamp = vin
        connection.prepare("UPDATE enrollments SET last_updated = ? WHERE id = ?").use { statement ->
          statement.bindText(index = 1, value = timestamp)
          
          enrollmentId.let { value ->
            UUIDSerializer.serialize(value)
          }.let { value ->
            if (value == null) {
              statement.bindNull(index = 2)
            } else {
              statement.bindText(index = 2, value = value)
            }
          }
          statement.step()
        }
        Unit
      }
      3 -> {
        // Here the UUID is matched against `user_id` and the text against the query column; the
        // name `query` is backticked because it is an SQLite keyword.
        val id = vin
        connection.prepare("DELETE FROM vehicle_query WHERE user_id = ? AND `query` = ?").use { statement ->
          
          enrollmentId.let { value ->
            UUIDSerializer.serialize(value)
          }.let { value ->
            if (value == null) {
              statement.bindNull(index = 1)
            } else {
              statement.bindText(index = 1, value = value)
            }
          }
          statement.bindText(index = 2, value = id)
          statement.step()
        }
        Unit
      }
      else -> {
        val context = vin
        // Keeps vehicles linked to the user through `user_vehicle_cross_ref` that lack an account
        // number or a transponder number, and whose id, vehicle number, plate number or plate
        // region contains the text. For example, "AB1" matches plate "XAB12", and SQLite's default
        // LIKE also matches "ab1" because it ignores ASCII case; empty text becomes '%%' and keeps
        // every such vehicle.
        val search = "\n        SELECT vehicles.* \n        FROM vehicles \n        INNER JOIN user_vehicle_cross_ref ON vehicles.id = user_vehicle_cross_ref.vehicle_id \n        WHERE \n            (user_vehicle_cross_ref.user_id = ? AND \n            (vehicles.account_number IS NULL OR vehicles.transponder_number IS NULL)) AND\n            (vehicles.id LIKE '%' || ? || '%' OR\n            vehicles.vehicle_number LIKE '%' || ? || '%' OR\n            vehicles.license_plate_number LIKE '%' || ? || '%' OR\n            vehicles.license_plate_region LIKE '%' || ? || '%')\n        "
        connection.prepare(search).use { statement ->
          
          enrollmentId.let { value ->
            UUIDSerializer.serialize(value)
          }.let { value ->
            if (value == null) {
              statement.bindNull(index = 1)
            } else {
              statement.bindText(index = 1, value = value)
            }
          }
          // Bind the context into the LIKE pattern for all four fields.
          statement.bindText(index = 2, value = context)
          statement.bindText(index = 3, value = context)
          statement.bindText(index = 4, value = context)
          statement.bindText(index = 5, value = context)
          // Column indexes are resolved by name once, before stepping; `getColumnIndexOrThrow`
          // throws if the `vehicles` table no longer has the named column.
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
          // Each `step` moves to the next row and returns false after the last one, so no matches
          // give an empty list.
          while (statement.step()) {
            val _item: DBVehicle
            val _tmpId: String
            _tmpId = statement.getText(_columnIndexOfId)
            val _tmpPreClearedStatus: DBPreClearedStatus

            // `valueOf` throws `IllegalArgumentException` for text that names no enum constant,
            // which aborts the whole search; `service_type` below behaves the same way.
            _tmpPreClearedStatus = DBPreClearedStatus.valueOf(statement.getText(_columnIndexOfPreClearedStatus))
            val _tmpAccountNumber: AccountNumber?
            if (statement.isNull(_columnIndexOfAccountNumber)) {
              _tmpAccountNumber = null
            } else {
              val _tmp: Long
              // The account number is stored as an integer and wrapped in `AccountNumber`.
              _tmp = statement.getLong(_columnIndexOfAccountNumber)
              _tmpAccountNumber = AccountNumber(_tmp)
            }
            val _tmpTransponderNumber: String?
            if (statement.isNull(_columnIndexOfTransponderNumber)) {
              _tmpTransponderNumber = null
            } else {
              val _tmp_1: String
              _tmp_1 = statement.getText(_columnIndexOfTransponderNumber)
              // The raw text goes through `TransponderNumber.validate` before it is kept, and it
              // is wrapped only when the `DBVehicle` is built.
              TransponderNumber.validate(_tmp_1)
              _tmpTransponderNumber = _tmp_1
            }
            val _tmpVehicleNumber: String?
            if (statement.isNull(_columnIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null
            } else {
              _tmpVehicleNumber = statement.getText(_columnIndexOfVehicleNumber)
            }
            val _tmpServiceType: DBServiceType
            _tmpServiceType = DBServiceType.valueOf(statement.getText(_columnIndexOfServiceType))
            val _tmp_2: Iso8601Date?
            val _tmp_3: String?
            if (statement.isNull(_columnIndexOfLastModified)) {
              _tmp_3 = null
            } else {
              _tmp_3 = statement.getText(_columnIndexOfLastModified)
            }
            // A NULL column passes null into `fromJson`. Whenever `fromJson` yields null, `error`
            // throws `IllegalStateException` and ends the search, so every returned vehicle has a
            // date.
            _tmp_2 = Iso8601DateSerializer.fromJson(_tmp_3)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
            }
            val _tmpIncludedLicensePlate: DBLicensePlate
            val _tmpNumber: String
            // The plate number and region are read without NULL checks and are grouped into the
            // embedded `DBLicensePlate`.
            _tmpNumber = statement.getText(_columnIndexOfLicensePlateNumber)
            val _tmpRegion: String
            _tmpRegion = statement.getText(_columnIndexOfLicensePlateRegion)
            _tmpIncludedLicensePlate = DBLicensePlate(
              number = _tmpNumber,
              region = _tmpRegion
            )
            // The id is always wrapped as a `Vin`; the transponder and vehicle numbers are wrapped
            // only when present and otherwise stay null.
            _item = DBVehicle(
              id = Vin(_tmpId),
              preClearedStatus = _tmpPreClearedStatus,
              accountNumber = _tmpAccountNumber,
              transponderNumber = _tmpTransponderNumber?.let(::TransponderNumber),
              vehicleNumber = _tmpVehicleNumber?.let(::VehicleNumber),
              licensePlate = _tmpIncludedLicensePlate,
              serviceType = _tmpServiceType,
              lastModified = _tmp_2
            )
            _result.add(_item)
          }
          // The list is the value of `use` and therefore of this branch; the statement is closed
          // before the list is returned.
          _result
        }
      }
    }
  }
}
