/*
 * Stores enrollment records and their fleet, company and vehicle rows in SQLite through Room, and
 * reads them back as Kotlin flows. Single-entity writes go through four upsert adapters built in
 * init. Each adapter pairs an INSERT with an UPDATE that matches rows by the columns in its WHERE
 * clause, and each bind method's indexes must stay in step with the column order in its SQL.
 * Suspend writes run through performSuspending as non-read-only calls inside a transaction.
 * Composite writes run the interface's default bodies inside performInTransactionSuspending, and
 * the four load methods fill caller-supplied maps keyed by enrollment id text.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import android.net.Uri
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
import androidx.work.impl.model.DaoConnectionAction
import com.pribedex.mobile.android.ui.login.LoginDispatchFunction
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.serializers.E164PhoneNumberSerializer
import com.pribedex.mobile.app.core.data.common.serializers.EmailSerializer
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UriSerializer
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentCompanyDetails
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentFleetInformation
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBIRPInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBLicensePlateInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBRegistration
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationMethod
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Implements EnrollmentDao on one RoomDatabase. Every query, flow and transaction in the class
 * goes through that database, and the class keeps no other mutable state.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EnrollmentDao_Impl(
  `database`: RoomDatabase,
) : EnrollmentDao {
  /**
   * Every performSuspending, performInTransactionSuspending and createFlow call in the class
   * receives this database, so all reads and writes share its connections and its table
   * invalidation tracking.
   */
  val __db: RoomDatabase

  /**
   * Each upsert adapter first tries its insert. If that insert hits a unique-constraint conflict,
   * the adapter runs the paired update, so a repeated save replaces the stored row instead of
   * failing.
   */
  val __upsertAdapterOfDBEnrollment: EntityUpsertAdapter<DBEnrollment>
  val __upsertAdapterOfDBEnrollmentFleetInformation:
      EntityUpsertAdapter<DBEnrollmentFleetInformation>
  val __upsertAdapterOfDBEnrollmentCompanyDetails:
      EntityUpsertAdapter<DBEnrollmentCompanyDetails>
  val __upsertAdapterOfDBEnrollmentYourVehicle: EntityUpsertAdapter<DBEnrollmentYourVehicle>
  init {
    this.__db = database
    // The insert and update halves of this adapter must write the same twelve columns in the same
    // order. A column added to one SQL string but not to the other or to its bind method would
    // shift every later index.
    this.__upsertAdapterOfDBEnrollment = EntityUpsertAdapter<DBEnrollment>(object :
        EntityInsertAdapter<DBEnrollment>() {
      // There are twelve placeholders, bound 1 to 12 in the order of the column list. For example,
      // `email` is the fifth column, so the email is bound at index 5.
      protected override fun createQuery(): String = "INSERT INTO `enrollments` (`id`,`offering_id`,`given_name`,`family_name`,`email`,`phone_number`,`opt_into_marketing`,`account_created`,`payment_successful`,`confirm_enrollment_successful`,`last_updated`,`auto_pay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Values that pass through a serializer may come back null; in that case the column is bound
      // as NULL rather than text. Plain strings are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollment) {
        val _tmp: String? = UUIDSerializer.serialize(entity.id)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _tmp_1: String? = UUIDSerializer.serialize(entity.offeringId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        // The names are bound without a null check, so these entity fields are used as non-null
        // text.
        statement.bindText(3, entity.givenName)
        statement.bindText(4, entity.familyName)
        val _tmp_2: String? = EmailSerializer.serialize(entity.email)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: String? = E164PhoneNumberSerializer.serialize(entity.phoneNumber)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
        // SQLite has no boolean type, so each flag is stored as an integer. For example,
        // optIntoMarketing = true binds 1 at index 7, and false binds 0.
        val _tmp_4: Int = if (entity.optIntoMarketing) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.accountCreated) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.paymentSuccessful) 1 else 0
        statement.bindLong(9, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.confirmEnrollmentSuccessful) 1 else 0
        statement.bindLong(10, _tmp_7.toLong())
        // lastUpdated is stored exactly as the caller formatted it; this adapter does no date
        // conversion.
        statement.bindText(11, entity.lastUpdated)
        val _tmp_8: Int = if (entity.autoPay) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<DBEnrollment>() {
      // The first twelve placeholders are the SET values. The thirteenth is the WHERE id, so a
      // save of an existing enrollment overwrites every column of the row whose id matches.
      protected override fun createQuery(): String = "UPDATE `enrollments` SET `id` = ?,`offering_id` = ?,`given_name` = ?,`family_name` = ?,`email` = ?,`phone_number` = ?,`opt_into_marketing` = ?,`account_created` = ?,`payment_successful` = ?,`confirm_enrollment_successful` = ?,`last_updated` = ?,`auto_pay` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollment) {
        val _tmp: String? = UUIDSerializer.serialize(entity.id)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _tmp_1: String? = UUIDSerializer.serialize(entity.offeringId)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        statement.bindText(3, entity.givenName)
        statement.bindText(4, entity.familyName)
        val _tmp_2: String? = EmailSerializer.serialize(entity.email)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: String? = E164PhoneNumberSerializer.serialize(entity.phoneNumber)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
        val _tmp_4: Int = if (entity.optIntoMarketing) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.accountCreated) 1 else 0
        statement.bindLong(8, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.paymentSuccessful) 1 else 0
        statement.bindLong(9, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.confirmEnrollmentSuccessful) 1 else 0
        statement.bindLong(10, _tmp_7.toLong())
        statement.bindText(11, entity.lastUpdated)
        val _tmp_8: Int = if (entity.autoPay) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
        // The id is serialized a second time for the WHERE parameter at index 13. If it serializes
        // to null, the comparison `id = NULL` matches no row and nothing is updated.
        val _tmp_9: String? = UUIDSerializer.serialize(entity.id)
        if (_tmp_9 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_9)
        }
      }
    })
    // This adapter upserts fleet information. Its update matches on enrollment_id alone, so each
    // update targets the row or rows for one enrollment.
    this.__upsertAdapterOfDBEnrollmentFleetInformation =
        EntityUpsertAdapter<DBEnrollmentFleetInformation>(object :
        EntityInsertAdapter<DBEnrollmentFleetInformation>() {
      // There are ten columns here, and their placeholder order must match bind indexes 1 to 10
      // below.
      protected override fun createQuery(): String = "INSERT INTO `enrollment_fleet_info` (`enrollment_id`,`travel_type`,`dot_number`,`carrier_name`,`is_dot_owner`,`fleet_size`,`street_address`,`city`,`state`,`zip_code`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: DBEnrollmentFleetInformation) {
        val _tmp: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.travelType)
        statement.bindText(3, entity.dotNumber)
        statement.bindText(4, entity.carrierName)
        // isDotOwner is stored as 1 or 0. loadFleetInfo turns any non-zero value back into true.
        val _tmp_1: Int = if (entity.isDotOwner) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // fleetSize is an Int widened to Long for binding. loadFleetInfo narrows it back with
        // toInt().
        statement.bindLong(6, entity.fleetSize.toLong())
        statement.bindText(7, entity.streetAddress)
        statement.bindText(8, entity.city)
        statement.bindText(9, entity.state)
        statement.bindText(10, entity.zipCode)
      }
    }, object : EntityDeleteOrUpdateAdapter<DBEnrollmentFleetInformation>() {
      // Eleven parameters are bound in total: ten SET values followed by the enrollment_id used in
      // the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `enrollment_fleet_info` SET `enrollment_id` = ?,`travel_type` = ?,`dot_number` = ?,`carrier_name` = ?,`is_dot_owner` = ?,`fleet_size` = ?,`street_address` = ?,`city` = ?,`state` = ?,`zip_code` = ? WHERE `enrollment_id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: DBEnrollmentFleetInformation) {
        val _tmp: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.travelType)
        statement.bindText(3, entity.dotNumber)
        statement.bindText(4, entity.carrierName)
        val _tmp_1: Int = if (entity.isDotOwner) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.fleetSize.toLong())
        statement.bindText(7, entity.streetAddress)
        statement.bindText(8, entity.city)
        statement.bindText(9, entity.state)
        statement.bindText(10, entity.zipCode)
        // The WHERE parameter at index 11 repeats the serialized enrollment id. The update
        // therefore cannot move a row to a different enrollment.
        val _tmp_2: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp_2 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_2)
        }
      }
    })
    // This adapter upserts company details. It uses the same insert-then-update pattern as the
    // fleet adapter, with six columns keyed by enrollment_id.
    this.__upsertAdapterOfDBEnrollmentCompanyDetails =
        EntityUpsertAdapter<DBEnrollmentCompanyDetails>(object :
        EntityInsertAdapter<DBEnrollmentCompanyDetails>() {
      protected override fun createQuery(): String = "INSERT INTO `enrollment_company_details` (`enrollment_id`,`company_name`,`street_address`,`city`,`state`,`zip_code`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentCompanyDetails) {
        val _tmp: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.companyName)
        statement.bindText(3, entity.streetAddress)
        statement.bindText(4, entity.city)
        statement.bindText(5, entity.state)
        statement.bindText(6, entity.zipCode)
      }
    }, object : EntityDeleteOrUpdateAdapter<DBEnrollmentCompanyDetails>() {
      // Seven parameters are bound: six SET values, then the WHERE enrollment_id at index 7.
      protected override fun createQuery(): String = "UPDATE `enrollment_company_details` SET `enrollment_id` = ?,`company_name` = ?,`street_address` = ?,`city` = ?,`state` = ?,`zip_code` = ? WHERE `enrollment_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentCompanyDetails) {
        val _tmp: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.companyName)
        statement.bindText(3, entity.streetAddress)
        statement.bindText(4, entity.city)
        statement.bindText(5, entity.state)
        statement.bindText(6, entity.zipCode)
        val _tmp_1: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
      }
    })
    // This adapter upserts one vehicle row. The license plate, IRP and registration sub-objects
    // are spread into flat columns of the same table.
    this.__upsertAdapterOfDBEnrollmentYourVehicle =
        EntityUpsertAdapter<DBEnrollmentYourVehicle>(object :
        EntityInsertAdapter<DBEnrollmentYourVehicle>() {
      // The eighteen columns map to the entity as follows: indexes 1 to 9 are top-level fields, 10
      // and 11 the license plate, 12 to 16 the IRP info, and 17 and 18 the registration.
      // loadYourVehicles reads them back in the same positions.
      protected override fun createQuery(): String = "INSERT INTO `enrollment_your_vehicle` (`enrollment_id`,`vehicle_number`,`vin`,`declared_weight`,`make`,`model`,`manuallyAdded`,`plateAlreadyExists`,`created_at`,`license_plate_number`,`license_plate_state`,`irp_number`,`irp_state`,`irp_expiration`,`irp_imageFileName`,`irp_image_uri`,`registration_expiration`,`registration_image_uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentYourVehicle) {
        val _tmp: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.vehicleNumber)
        statement.bindText(3, entity.vin)
        statement.bindLong(4, entity.declaredWeight.toLong())
        statement.bindText(5, entity.make)
        statement.bindText(6, entity.model)
        val _tmp_1: Int = if (entity.isManuallyAdded) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.plateAlreadyExists) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        // createdAt may be bound as NULL here, but loadYourVehicles throws when it reads a NULL or
        // unparseable created_at. Only non-null dates can be read back.
        val _tmp_3: String? = Iso8601DateSerializer.toJson(entity.createdAt)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_3)
        }
        // The plate number and state are bound without null checks. The plate number also forms
        // part of the key used by the update below.
        statement.bindText(10, entity.licensePlateInfo.number)
        statement.bindText(11, entity.licensePlateInfo.state)
        statement.bindText(12, entity.irpInfo.number)
        statement.bindText(13, entity.irpInfo.state)
        val _tmp_4: String? = Iso8601DateSerializer.toJson(entity.irpInfo.expiration)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_4)
        }
        statement.bindText(15, entity.irpInfo.imageFileName)
        // The IRP image URI and both expirations go through their serializers and are bound as
        // NULL when the serializer returns null. The loader accepts NULL for these four columns.
        val _tmp_5: String? = UriSerializer.toJson(entity.irpInfo.imageUri)
        if (_tmp_5 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_5)
        }
        val _tmp_6: String? = Iso8601DateSerializer.toJson(entity.registration.expiration)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        val _tmp_7: String? = UriSerializer.toJson(entity.registration.imageUri)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_7)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<DBEnrollmentYourVehicle>() {
      // The update matches on three columns: enrollment_id, vin and license_plate_number. Changing
      // the VIN or plate of a stored vehicle therefore cannot update it in place, because the
      // WHERE values come from the new entity.
      protected override fun createQuery(): String = "UPDATE `enrollment_your_vehicle` SET `enrollment_id` = ?,`vehicle_number` = ?,`vin` = ?,`declared_weight` = ?,`make` = ?,`model` = ?,`manuallyAdded` = ?,`plateAlreadyExists` = ?,`created_at` = ?,`license_plate_number` = ?,`license_plate_state` = ?,`irp_number` = ?,`irp_state` = ?,`irp_expiration` = ?,`irp_imageFileName` = ?,`irp_image_uri` = ?,`registration_expiration` = ?,`registration_image_uri` = ? WHERE `enrollment_id` = ? AND `vin` = ? AND `license_plate_number` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DBEnrollmentYourVehicle) {
        val _tmp: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.vehicleNumber)
        statement.bindText(3, entity.vin)
        statement.bindLong(4, entity.declaredWeight.toLong())
        statement.bindText(5, entity.make)
        statement.bindText(6, entity.model)
        val _tmp_1: Int = if (entity.isManuallyAdded) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.plateAlreadyExists) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: String? = Iso8601DateSerializer.toJson(entity.createdAt)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_3)
        }
        statement.bindText(10, entity.licensePlateInfo.number)
        statement.bindText(11, entity.licensePlateInfo.state)
        statement.bindText(12, entity.irpInfo.number)
        statement.bindText(13, entity.irpInfo.state)
        val _tmp_4: String? = Iso8601DateSerializer.toJson(entity.irpInfo.expiration)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_4)
        }
        statement.bindText(15, entity.irpInfo.imageFileName)
        val _tmp_5: String? = UriSerializer.toJson(entity.irpInfo.imageUri)
        if (_tmp_5 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_5)
        }
        val _tmp_6: String? = Iso8601DateSerializer.toJson(entity.registration.expiration)
        if (_tmp_6 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_6)
        }
        val _tmp_7: String? = UriSerializer.toJson(entity.registration.imageUri)
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_7)
        }
        // The WHERE parameters are bound at indexes 19, 20 and 21, giving 21 parameters in total:
        // eighteen SET values plus the three key columns.
        val _tmp_8: String? = UUIDSerializer.serialize(entity.enrollmentId)
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        statement.bindText(20, entity.vin)
        statement.bindText(21, entity.licensePlateInfo.number)
      }
    })
  }

  /**
   * This is a write run inside a transaction, because performSuspending is called with isReadOnly
   * false and inTransaction true. The list is passed unchanged to DaoConnectionAction.
   */
  public override suspend fun insertVehicles(vehicles: List<DBEnrollmentYourVehicle>) {
    performSuspending(__db, false, true, DaoConnectionAction(12, this, vehicles))
  }

  /**
   * The flow emits a new vehicle list whenever the enrollment_your_vehicle table changes. Changes
   * to other tables do not re-run this query.
   */
  public override fun observeVehiclesByEnrollment(enrollmentId: UUID):
      Flow<List<DBEnrollmentYourVehicle>> {
    val _tables: Array<String> = arrayOf("enrollment_your_vehicle")
    val _action: Function1<SQLiteConnection, List<DBEnrollmentYourVehicle>> =
        EnrollmentQueryRunner(enrollmentId, 0) as Function1<SQLiteConnection, List<DBEnrollmentYourVehicle>>
    // The inTransaction argument is false, so each emission's read is not wrapped in a
    // transaction.
    return createFlow(__db, false, _tables, _action)
  }

  public override suspend fun updateEnrollmentConfirmation(
    enrollmentId: UUID,
    isConfirmed: Boolean,
  ) {
    // The four flag setters differ only in the last argument of EnrollmentFlagUpdater: autoPay 0,
    // account created 1, payment status 2, confirmation 3.
    performSuspending(__db, false, true, EnrollmentFlagUpdater(isConfirmed, enrollmentId, 3))
  }

  /**
   * The interface's default body runs inside one transaction, so its steps commit together or, if
   * one throws, roll back together.
   */
  public override suspend fun updateEnrollmentConfirmationAndLastUpdated(lastUpdated: String,
      enrollmentId: UUID) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.updateEnrollmentConfirmationAndLastUpdated(lastUpdated,
          enrollmentId)
    }
  }

  /**
   * This uses the same single-statement write pattern as updateEnrollmentConfirmation, with status
   * passed as the flag value.
   */
  public override suspend fun updateEnrollmentPaymentStatus(enrollmentId: UUID, status: Boolean) {
    performSuspending(__db, false, true, EnrollmentFlagUpdater(status, enrollmentId, 2))
  }

  /**
   * The interface's default body runs inside one transaction, so its several writes for the
   * enrollment cannot be left half applied.
   */
  public override suspend fun updatePaymentData(
    enrollmentId: UUID,
    lastUpdated: String,
    autoPay: Boolean,
  ) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.updatePaymentData(enrollmentId, lastUpdated, autoPay)
    }
  }

  /**
   * This is a transactional write of one flag, with status passed to EnrollmentFlagUpdater in the
   * same way as the other setters.
   */
  public override suspend fun upsertEnrollmentAccountCreated(enrollmentId: UUID, status: Boolean) {
    performSuspending(__db, false, true, EnrollmentFlagUpdater(status, enrollmentId, 1))
  }

  /**
   * autoPay is passed straight through as the flag value. A run that fails rolls back inside its
   * own transaction.
   */
  public override suspend fun updateEnrollmentAutoPay(enrollmentId: UUID, autoPay: Boolean) {
    performSuspending(__db, false, true, EnrollmentFlagUpdater(autoPay, enrollmentId, 0))
  }

  /**
   * The interface's default body runs in a single transaction, so any writes it makes commit
   * together.
   */
  public override suspend fun upsertEnrollmentAccountCreatedAndLastUpdated(lastUpdated: String,
      enrollmentId: UUID) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.upsertEnrollmentAccountCreatedAndLastUpdated(lastUpdated,
          enrollmentId)
    }
  }

  /**
   * The upsert of the company details and the lastUpdated change made by the interface's default
   * body happen in one transaction.
   */
  public override suspend fun upsertEnrollmentCompanyAddressAndLastUpdated(
    companyDetails: DBEnrollmentCompanyDetails,
    lastUpdated: String,
  ) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.upsertEnrollmentCompanyAddressAndLastUpdated(companyDetails,
          lastUpdated)
    }
  }

  /**
   * The interface's default body runs in a single transaction, so the fleet information and
   * lastUpdated are saved together or not at all.
   */
  public override suspend fun upsertEnrollmentFleetInfoAndLastUpdated(fleetInfo:
      DBEnrollmentFleetInformation, lastUpdated: String) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.upsertEnrollmentFleetInfoAndLastUpdated(fleetInfo, lastUpdated)
    }
  }

  /**
   * The interface's default body runs in one transaction, so every vehicle in the list and the
   * lastUpdated value are committed as a unit.
   */
  public override suspend fun upsertEnrollmentYourVehiclesAndLastUpdated(lastUpdated: String,
      vehicles: ArrayList<DBEnrollmentYourVehicle>, enrollmentId: UUID) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.upsertEnrollmentYourVehiclesAndLastUpdated(lastUpdated, vehicles,
          enrollmentId)
    }
  }

  /**
   * This is a transactional write on the enrollment id alone; no entity is passed.
   */
  public override suspend fun deleteEnrollmentVehicles(enrollmentId: UUID) {
    // EnrollmentQueryRunner takes 2 here, 1 in deleteEnrollment and 0 in observeVehiclesByEnrollment.
    performSuspending(__db, false, true, EnrollmentQueryRunner(enrollmentId, 2))
  }

  public override suspend fun updateEnrollmentLastUpdated(lastUpdated: String, enrollmentId: UUID) {
    // The two EnrollmentVehicleQuery calls take their arguments in different orders. This one passes
    // the text first, while updateEnrollmentText passes the id first.
    performSuspending(__db, false, true, EnrollmentVehicleQuery(lastUpdated, enrollmentId, 0))
  }

  public override suspend fun updateEnrollmentText(text: String, enrollmentId: UUID) {
    performSuspending(__db, false, true, EnrollmentVehicleQuery(enrollmentId, text, 1))
  }

  /**
   * This is a transactional write that takes no arguments from the caller.
   */
  public override suspend fun deleteAll() {
    performSuspending(__db, false, true, LoginDispatchFunction(1))
  }

  /**
   * The interface's default body runs inside one transaction, so observers of
   * enrollment_your_vehicle are notified only after the whole replacement commits.
   */
  public override suspend fun replaceAllVehiclesForEnrollment(
    lastUpdated: String,
    vehicles: ArrayList<DBEnrollmentYourVehicle>,
    enrollmentId: UUID,
  ) {
    performInTransactionSuspending(__db) {
      super@EnrollmentDao_Impl.replaceAllVehiclesForEnrollment(lastUpdated, vehicles,
          enrollmentId)
    }
  }

  /**
   * This is a transactional write keyed only by the enrollment id.
   */
  public override suspend fun deleteEnrollment(enrollmentId: UUID) {
    performSuspending(__db, false, true, EnrollmentQueryRunner(enrollmentId, 1))
  }

  /**
   * The enrollment is handed to DaoConnectionAction together with this DAO, so the action can
   * reach the DAO's members, such as its adapters.
   */
  public override suspend fun upsertEnrollment(enrollment: DBEnrollment) {
    performSuspending(__db, false, true, DaoConnectionAction(11, this, enrollment))
  }

  /**
   * The fleet information is passed with this DAO to a transactional write.
   */
  public override suspend fun upsertFleetInfo(fleetInfo: DBEnrollmentFleetInformation) {
    performSuspending(__db, false, true, DaoConnectionAction(14, this, fleetInfo))
  }

  /**
   * The company details are passed with this DAO to a transactional write.
   */
  public override suspend fun upsertCompanyDetails(companyDetails: DBEnrollmentCompanyDetails) {
    performSuspending(__db, false, true, DaoConnectionAction(13, this, companyDetails))
  }

  /**
   * All five related tables are watched, so a change to any of them re-runs the read. With
   * inTransaction set to true, the enrollment row and all its relation loads in one emission come
   * from the same snapshot.
   */
  public override fun observeEnrollment(enrollmentId: UUID):
      Flow<DBEnrollmentWithInfo?> {
    val _tables: Array<String> = arrayOf("enrollment_fleet_info", "enrollment_verifications",
        "enrollment_company_details", "enrollment_your_vehicle", "enrollments")
    val _action: Function1<SQLiteConnection, DBEnrollmentWithInfo?> =
        DaoConnectionAction(15, enrollmentId, this) as Function1<SQLiteConnection, DBEnrollmentWithInfo?>
    return createFlow(__db, true, _tables, _action)
  }

  /**
   * This watches the same five tables as observeEnrollment. Here inTransaction is false, so each
   * emission's reads are not wrapped in a transaction.
   */
  public override fun observeEnrollmentsByEmail(email: Email):
      Flow<DBEnrollmentWithInfo?> {
    val _tables: Array<String> = arrayOf("enrollment_fleet_info", "enrollment_verifications",
        "enrollment_company_details", "enrollment_your_vehicle", "enrollments")
    val _action: Function1<SQLiteConnection, DBEnrollmentWithInfo?> =
        DaoConnectionAction(10, email, this) as Function1<SQLiteConnection, DBEnrollmentWithInfo?>
    return createFlow(__db, false, _tables, _action)
  }

  /**
   * Fills _map in place: each key is enrollment id text, and each value becomes the verification
   * whose enrollment_id matches that key. Keys with no matching row keep their existing value.
   */
  fun loadVerifications(_connection: SQLiteConnection,
      _map: ArrayMap<String, DBEnrollmentVerification?>) {
    // An empty map returns at once, because an IN () list with no placeholders is not run.
    if (_map.isEmpty()) {
      return
    }
    // Maps larger than SQLite's bind-variable limit are fetched in chunks.
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the keys into chunks of at most 999 and calls back into this
      // method for each chunk. For example, 1,500 keys become a query for 999 keys and one for
      // 501. The false argument marks a relation with one value per key.
      recursiveFetchArrayMap(_map, false, EnrollmentRelationLoader(this, _connection, 1))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is finished by the placeholders and the closing parenthesis below. The SELECT
    // column order fixes the indexes 0 to 4 used when reading rows.
    _stringBuilder.append("SELECT `id`,`enrollment_id`,`method`,`status`,`sent_at` FROM `enrollment_verifications` WHERE `enrollment_id` IN (")
    val _inputSize: Int = _map.keys.size
    // One placeholder is added per key. For example, 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Parameters are bound from index 1 in the map's key order. The number of bound keys equals
    // _inputSize, so every placeholder gets a value.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the enrollment_id column cannot be found, no rows are read and the method returns. The
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "enrollment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes rely on the SELECT list above. Reordering that list without changing
      // these constants would read the wrong columns.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfEnrollmentId: Int = 1
      val _columnIndexOfMethod: Int = 2
      val _columnIndexOfStatus: Int = 3
      val _columnIndexOfSentAt: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose key is not in the map is skipped. Since the query filters by the map's keys,
        // this guards against key text that does not compare equal.
        if (_map.containsKey(_tmpKey)) {
          val _tmp: DBEnrollmentVerification
          val _tmpId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          // A NULL id, or text that UUIDSerializer returns as null, makes error() throw an
          // IllegalStateException. This aborts the whole load.
          val _tmp_2: UUID? = UUIDSerializer.deserialize(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmp_2
          }
          val _tmpEnrollmentId: UUID
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfEnrollmentId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEnrollmentId)
          }
          val _tmp_4: UUID? = UUIDSerializer.deserialize(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpEnrollmentId = _tmp_4
          }
          val _tmpMethod: DBEnrollmentVerificationMethod
          val _tmp_5: String = _stmt.getText(_columnIndexOfMethod)
          // Only the stored texts PHONE and EMAIL are accepted. Any other value throws
          // IllegalArgumentException, so a new method value needs a new branch here.
          _tmpMethod = when (_tmp_5) {
            "PHONE" -> DBEnrollmentVerificationMethod.PHONE
            "EMAIL" -> DBEnrollmentVerificationMethod.EMAIL
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_5)
          }
          val _tmpStatus: DBEnrollmentVerificationStatus
          val _tmp_6: String = _stmt.getText(_columnIndexOfStatus)
          // Only PENDING and COMPLETED are accepted; any other status text throws.
          _tmpStatus = when (_tmp_6) {
            "PENDING" -> DBEnrollmentVerificationStatus.PENDING
            "COMPLETED" -> DBEnrollmentVerificationStatus.COMPLETED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_6)
          }
          val _tmpSentAt: Iso8601Date
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSentAt)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSentAt)
          }
          val _tmp_8: String? = _tmp_7
          // sentAt is required. A NULL column or a null result from the serializer throws instead
          // of producing a verification without a date.
          val _tmp_9: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmp_8)
          if (_tmp_9 == null) {
            error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
          } else {
            _tmpSentAt = _tmp_9
          }
          _tmp = DBEnrollmentVerification(_tmpId, _tmpEnrollmentId, _tmpMethod, _tmpStatus,
              _tmpSentAt)
          // put replaces the value for the key. When one enrollment has several verification rows,
          // the map keeps only the row stepped last.
          _map.put(_tmpKey, _tmp)
        }
      }
    } finally {
      // The statement is closed on every exit, including the early return and any exception thrown
      // while reading.
      _stmt.close()
    }
  }

  /**
   * Appends every matching vehicle row to the list already stored under its enrollment id key. The
   * caller must put a list in place for each key, because rows whose key maps to no list are
   * dropped.
   */
  fun loadYourVehicles(_connection: SQLiteConnection,
      _map: ArrayMap<String, ArrayList<DBEnrollmentYourVehicle>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The true argument tells recursiveFetchArrayMap that the values are collections. Maps with
      // more than 999 keys are then loaded in chunks.
      recursiveFetchArrayMap(_map, true, EnrollmentRelationLoader(this, _connection, 0))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `enrollment_id`,`vehicle_number`,`vin`,`declared_weight`,`make`,`model`,`manuallyAdded`,`plateAlreadyExists`,`created_at`,`license_plate_number`,`license_plate_state`,`irp_number`,`irp_state`,`irp_expiration`,`irp_imageFileName`,`irp_image_uri`,`registration_expiration`,`registration_image_uri` FROM `enrollment_your_vehicle` WHERE `enrollment_id` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "enrollment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfEnrollmentId: Int = 0
      val _columnIndexOfVehicleNumber: Int = 1
      val _columnIndexOfVin: Int = 2
      val _columnIndexOfDeclaredWeight: Int = 3
      val _columnIndexOfMake: Int = 4
      val _columnIndexOfModel: Int = 5
      val _columnIndexOfManuallyAdded: Int = 6
      val _columnIndexOfPlateAlreadyExists: Int = 7
      val _columnIndexOfCreatedAt: Int = 8
      val _columnIndexOfNumber: Int = 9
      val _columnIndexOfState: Int = 10
      val _columnIndexOfIrpNumber: Int = 11
      val _columnIndexOfState_1: Int = 12
      val _columnIndexOfExpiration: Int = 13
      val _columnIndexOfImageFileName: Int = 14
      val _columnIndexOfUri: Int = 15
      val _columnIndexOfExpiration_1: Int = 16
      val _columnIndexOfUri_1: Int = 17
      // Several rows may share a key here, and each one adds another vehicle to that key's list.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A null result means the key has no list in the map, so the row is ignored.
        val _values: ArrayList<DBEnrollmentYourVehicle>? = _map.get(_tmpKey)
        if (_values != null) {
          val _item_1: DBEnrollmentYourVehicle
          val _tmpEnrollmentId: UUID
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfEnrollmentId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfEnrollmentId)
          }
          val _tmp_1: UUID? = UUIDSerializer.deserialize(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpEnrollmentId = _tmp_1
          }
          val _tmpVehicleNumber: String
          _tmpVehicleNumber = _stmt.getText(_columnIndexOfVehicleNumber)
          val _tmpVin: String
          _tmpVin = _stmt.getText(_columnIndexOfVin)
          val _tmpDeclaredWeight: Int
          // declaredWeight is read as a Long and narrowed to Int, which matches the Int that the
          // adapter widened when writing.
          _tmpDeclaredWeight = _stmt.getLong(_columnIndexOfDeclaredWeight).toInt()
          val _tmpMake: String
          _tmpMake = _stmt.getText(_columnIndexOfMake)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpManuallyAdded: Boolean
          // Any non-zero integer reads as true. For example, stored values 1 and 2 both give true,
          // and 0 gives false.
          _tmpManuallyAdded = _stmt.getLong(_columnIndexOfManuallyAdded).toInt() != 0
          val _tmpPlateAlreadyExists: Boolean
          _tmpPlateAlreadyExists = _stmt.getLong(_columnIndexOfPlateAlreadyExists).toInt() != 0
          val _tmpCreatedAt: Iso8601Date
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          // created_at is required. A NULL or unparseable value throws and aborts the whole load.
          val _tmp_3: Iso8601Date? = Iso8601DateSerializer.fromJson(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          // Columns 9 and 10 are rebuilt into the license plate object. They are read as non-null
          // text, with no NULL check.
          val _tmpPlateInfo: DBLicensePlateInfo
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          _tmpPlateInfo = DBLicensePlateInfo(_tmpNumber, _tmpState)
          val _tmpIrpInfo: DBIRPInfo
          val _tmpIrpNumber: String
          _tmpIrpNumber = _stmt.getText(_columnIndexOfIrpNumber)
          val _tmpState_1: String
          _tmpState_1 = _stmt.getText(_columnIndexOfState_1)
          val _tmpExpiration: Iso8601Date?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfExpiration)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiration)
          }
          // The IRP expiration may be NULL; whatever fromJson returns is kept, and no error is
          // raised.
          _tmpExpiration = Iso8601DateSerializer.fromJson(_tmp_4)
          val _tmpImageFileName: String
          _tmpImageFileName = _stmt.getText(_columnIndexOfImageFileName)
          val _tmpUri: Uri?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUri)
          }
          // The IRP image URI is nullable and is passed through the serializer without a null
          // check on the result.
          _tmpUri = UriSerializer.fromJson(_tmp_5)
          _tmpIrpInfo = DBIRPInfo(_tmpIrpNumber, _tmpState_1, _tmpExpiration, _tmpImageFileName,
              _tmpUri)
          val _tmpRegistration: DBRegistration
          val _tmpExpiration_1: Iso8601Date?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfExpiration_1)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiration_1)
          }
          _tmpExpiration_1 = Iso8601DateSerializer.fromJson(_tmp_6)
          val _tmpUri_1: Uri?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfUri_1)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUri_1)
          }
          _tmpUri_1 = UriSerializer.fromJson(_tmp_7)
          // The registration is rebuilt from columns 16 and 17, and both of its fields may be
          // null.
          _tmpRegistration = DBRegistration(_tmpExpiration_1, _tmpUri_1)
          _item_1 =
              DBEnrollmentYourVehicle(_tmpEnrollmentId, _tmpVehicleNumber, _tmpVin, _tmpPlateInfo,
              _tmpDeclaredWeight, _tmpMake, _tmpModel, _tmpManuallyAdded, _tmpPlateAlreadyExists,
              _tmpIrpInfo, _tmpRegistration, _tmpCreatedAt)
          // Vehicles are added in the order SQLite returns them. The query has no ORDER BY, so
          // that order is not fixed.
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map in place with the fleet information row for each enrollment id key. The structure
   * matches loadVerifications, with ten fixed column indexes.
   */
  fun loadFleetInfo(_connection: SQLiteConnection,
      _map: ArrayMap<String, DBEnrollmentFleetInformation?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Maps of more than 999 keys are loaded in chunks of at most 999 through
      // recursiveFetchArrayMap, which calls back into this method for each chunk.
      recursiveFetchArrayMap(_map, false, EnrollmentRelationLoader(this, _connection, 2))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `enrollment_id`,`travel_type`,`dot_number`,`carrier_name`,`is_dot_owner`,`fleet_size`,`street_address`,`city`,`state`,`zip_code` FROM `enrollment_fleet_info` WHERE `enrollment_id` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "enrollment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfEnrollmentId: Int = 0
      val _columnIndexOfTravelType: Int = 1
      val _columnIndexOfDotNumber: Int = 2
      val _columnIndexOfCarrierName: Int = 3
      val _columnIndexOfIsDotOwner: Int = 4
      val _columnIndexOfFleetSize: Int = 5
      val _columnIndexOfStreetAddress: Int = 6
      val _columnIndexOfCity: Int = 7
      val _columnIndexOfState: Int = 8
      val _columnIndexOfZipCode: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmp: DBEnrollmentFleetInformation
          val _tmpEnrollmentId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfEnrollmentId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEnrollmentId)
          }
          val _tmp_2: UUID? = UUIDSerializer.deserialize(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpEnrollmentId = _tmp_2
          }
          val _tmpTravelType: String
          _tmpTravelType = _stmt.getText(_columnIndexOfTravelType)
          val _tmpDotNumber: String
          _tmpDotNumber = _stmt.getText(_columnIndexOfDotNumber)
          val _tmpCarrierName: String
          _tmpCarrierName = _stmt.getText(_columnIndexOfCarrierName)
          val _tmpIsDotOwner: Boolean
          // A stored 0 gives false and any other integer gives true. fleetSize is narrowed back to
          // Int.
          _tmpIsDotOwner = _stmt.getLong(_columnIndexOfIsDotOwner).toInt() != 0
          val _tmpFleetSize: Int
          _tmpFleetSize = _stmt.getLong(_columnIndexOfFleetSize).toInt()
          val _tmpCorporateAddressStreetAddress: String
          _tmpCorporateAddressStreetAddress = _stmt.getText(_columnIndexOfStreetAddress)
          val _tmpCorporateAddressCity: String
          _tmpCorporateAddressCity = _stmt.getText(_columnIndexOfCity)
          val _tmpCorporateAddressState: String
          _tmpCorporateAddressState = _stmt.getText(_columnIndexOfState)
          val _tmpCorporateAddressZipCode: String
          _tmpCorporateAddressZipCode = _stmt.getText(_columnIndexOfZipCode)
          _tmp =
              DBEnrollmentFleetInformation(_tmpEnrollmentId, _tmpTravelType, _tmpDotNumber,
              _tmpCarrierName, _tmpIsDotOwner, _tmpFleetSize, _tmpCorporateAddressStreetAddress,
              _tmpCorporateAddressCity, _tmpCorporateAddressState, _tmpCorporateAddressZipCode)
          // When several rows match one key, the value put last replaces the earlier ones.
          _map.put(_tmpKey, _tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map in place with the company details row for each enrollment id key. It uses six fixed
   * column indexes and the same empty-map and chunking rules as the other loaders.
   */
  fun loadCompanyDetails(_connection: SQLiteConnection,
      _map: ArrayMap<String, DBEnrollmentCompanyDetails?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Maps of more than 999 keys are split into chunks of at most 999, and
      // recursiveFetchArrayMap calls back into this method for each chunk.
      recursiveFetchArrayMap(_map, false, EnrollmentRelationLoader(this, _connection, 3))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `enrollment_id`,`company_name`,`street_address`,`city`,`state`,`zip_code` FROM `enrollment_company_details` WHERE `enrollment_id` IN (")
    val _inputSize: Int = _map.keys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "enrollment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfEnrollmentId: Int = 0
      val _columnIndexOfCompanyName: Int = 1
      val _columnIndexOfStreetAddress: Int = 2
      val _columnIndexOfCity: Int = 3
      val _columnIndexOfState: Int = 4
      val _columnIndexOfZipCode: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmp: DBEnrollmentCompanyDetails
          val _tmpEnrollmentId: UUID
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfEnrollmentId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEnrollmentId)
          }
          // As in the other loaders, a NULL or unreadable enrollment_id throws rather than
          // yielding an entity without an id.
          val _tmp_2: UUID? = UUIDSerializer.deserialize(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpEnrollmentId = _tmp_2
          }
          val _tmpCompanyName: String
          _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
          val _tmpCorporateAddressStreetAddress: String
          _tmpCorporateAddressStreetAddress = _stmt.getText(_columnIndexOfStreetAddress)
          val _tmpCorporateAddressCity: String
          _tmpCorporateAddressCity = _stmt.getText(_columnIndexOfCity)
          val _tmpCorporateAddressState: String
          _tmpCorporateAddressState = _stmt.getText(_columnIndexOfState)
          val _tmpCorporateAddressZipCode: String
          _tmpCorporateAddressZipCode = _stmt.getText(_columnIndexOfZipCode)
          _tmp =
              DBEnrollmentCompanyDetails(_tmpEnrollmentId, _tmpCompanyName,
              _tmpCorporateAddressStreetAddress, _tmpCorporateAddressCity, _tmpCorporateAddressState,
              _tmpCorporateAddressZipCode)
          // Each matching row replaces the value for its key, so the map ends up holding the last
          // row stepped for each enrollment.
          _map.put(_tmpKey, _tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
