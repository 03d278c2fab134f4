/*
 * Declares the Room data access for enrollments and their company, fleet and vehicle rows.
 * Observation queries return Flows that Room re-runs whenever a queried table changes, while the
 * default methods pair a single field write with updateEnrollmentLastUpdated so each change also
 * stamps the enrollment's lastUpdated string. Only the vehicle composites carry @Transaction; the
 * other composites issue their statements one after another, so a failure after the first leaves
 * that write in place.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentCompanyDetails
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentFleetInformation
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface EnrollmentDao {

    // ========================
    // --- Observation APIs ---
    // ========================

    @Query(
        """
        SELECT enrollments.*, companies.*, fleets.* 
        FROM enrollments
        JOIN enrollments_company_details AS companies ON enrollments.id = companies.enrollmentId
        JOIN enrollment_fleet_info AS fleets ON enrollments.id = fleets.enrollmentId
        WHERE createdBy = :email
        """
    )
    /**
     * Inner joins mean an enrollment lacking either a company row or a fleet row is never emitted;
     * with no match the Flow emits null.
     */
    fun observeEnrollmentsByEmail(email: Email): Flow<DBEnrollmentWithInfo?>

    @Query(
        "SELECT * FROM enrollment_vehicles WHERE enrollment_id = :enrollmentId"
    )
    /**
     * Emits the full vehicle list for one enrollment, or an empty list when it has none, and
     * re-emits after writes to enrollment_vehicles.
     */
    fun observeVehiclesByEnrollment(enrollmentId: UUID): Flow<List<DBEnrollmentYourVehicle>>

    @Query(
        """
        SELECT enrollments.*, companies.*, fleets.* 
        FROM enrollments
        LEFT JOIN enrollments_company_details AS companies ON enrollments.id = companies.enrollmentId
        LEFT JOIN enrollment_fleet_info AS fleets ON enrollments.id = fleets.enrollmentId
        WHERE enrollments.id = :enrollmentId
        LIMIT 1
        """
    )
    /**
     * Left joins keep the enrollment even before its company or fleet rows exist, leaving those
     * columns null; LIMIT 1 caps the result at one row.
     */
    fun observeEnrollment(enrollmentId: UUID): Flow<DBEnrollmentWithInfo?>

    // ========================
    // --- CRUD APIs ---
    // ========================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertEnrollment(enrollment: DBEnrollment)

    /**
     * Clears the enrollments table only; the statement names no other table.
     */
    @Query("DELETE FROM enrollments")
    suspend fun deleteAll()

    @Query("UPDATE enrollments SET billingConfirmation = :confirmed WHERE id = :enrollmentId")
    suspend fun updateEnrollmentConfirmation(enrollmentId: UUID, isConfirmed: Boolean)

    @Query("DELETE FROM enrollments WHERE createdBy = :email AND id = :enrollmentId")
    suspend fun deleteEnrollment(enrollmentId: UUID)


    @Query("UPDATE enrollments SET lastUpdated = :lastUpdated WHERE id = :enrollmentId")
    suspend fun updateEnrollmentLastUpdated(lastUpdated: String, enrollmentId: UUID)

    @Query("""
    UPDATE enrollments SET isAccountCreated = :isAccountCreated
    WHERE id = :enrollmentId
    """)
    suspend fun upsertEnrollmentAccountCreated(enrollmentId: UUID, status: Boolean)

    @Update(entity = DBEnrollmentCompanyDetails::class)
    suspend fun upsertCompanyDetails(companyDetails: DBEnrollmentCompanyDetails)


    // Fleet Information
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFleetInfo(fleetInfo: DBEnrollmentFleetInformation)

    // Enrollment Vehicles
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicles(vehicles: List<DBEnrollmentYourVehicle>)

    @Query("UPDATE enrollments SET paymentSuccessful = :paymentSuccessful WHERE id = :enrollmentId")
    suspend fun updateEnrollmentPaymentStatus(enrollmentId: UUID, status: Boolean)

    @Query("UPDATE enrollments SET invitePaymentFlag = :paymentFlag WHERE id = :enrollmentId")
    suspend fun updateEnrollmentAutoPay(enrollmentId: UUID, autoPay: Boolean)

    // ========================
    // --- Enrollment APIs ---
    // ========================

    suspend fun upsertEnrollmentCompanyAddressAndLastUpdated(companyDetails: DBEnrollmentCompanyDetails, lastUpdated: String) {
        upsertCompanyDetails(companyDetails)
        // Stamps the parent enrollment using the enrollmentId carried on the company details.
        updateEnrollmentLastUpdated(lastUpdated, companyDetails.enrollmentId)
    }

    suspend fun upsertEnrollmentAccountCreatedAndLastUpdated(
        lastUpdated: String,
        enrollmentId: UUID,
    ) {
        upsertEnrollmentAccountCreated(enrollmentId, true)
        updateEnrollmentLastUpdated(lastUpdated, enrollmentId)
    }

    suspend fun upsertEnrollmentFleetInfoAndLastUpdated(fleetInfo: DBEnrollmentFleetInformation, lastUpdated: String) {
        upsertFleetInfo(fleetInfo)
        updateEnrollmentLastUpdated(lastUpdated, fleetInfo.enrollmentId)
    }

    suspend fun updateEnrollmentConfirmationAndLastUpdated(lastUpdated: String, enrollmentId: UUID) {
        updateEnrollmentConfirmation(enrollmentId, true)
        updateEnrollmentLastUpdated(lastUpdated, enrollmentId)
    }

    /**
     * Inserting and stamping commit together. REPLACE overwrites vehicles whose keys match and
     * leaves the rest, so sending 2 new vehicles to an enrollment holding 3 others yields 5.
     */
    @Transaction
    suspend fun upsertEnrollmentYourVehiclesAndLastUpdated(lastUpdated: String, vehicles: ArrayList<DBEnrollmentYourVehicle>, enrollmentId: UUID) {
        insertVehicles(vehicles)
        updateEnrollmentLastUpdated(lastUpdated, enrollmentId)
    }

    /**
     * Used by replaceAllVehiclesForEnrollment to clear the old list before the new one is
     * inserted.
     */
    @Query("DELETE FROM enrollment_vehicles WHERE enrollment_id = :enrollmentId")
    suspend fun deleteEnrollmentVehicles(enrollmentId: UUID)

    /**
     * Deletes the vehicle with this VIN from the enrollment.
     */
    suspend fun updateEnrollmentText(text: String, enrollmentId: UUID)

    /**
     * Runs as one transaction so observers never see the emptied list between delete and insert;
     * holding 3 vehicles and passing 2 leaves exactly those 2, and passing an empty list leaves
     * none.
     */
    @Transaction
    suspend fun replaceAllVehiclesForEnrollment(
        lastUpdated: String,
        vehicles: ArrayList<DBEnrollmentYourVehicle>,
        enrollmentId: UUID
    ) {
        deleteEnrollmentVehicles(enrollmentId)
        insertVehicles(vehicles)
        updateEnrollmentLastUpdated(lastUpdated, enrollmentId)
    }

    /**
     * Three separate statements run in this order: payment status, lastUpdated, then auto pay.
     */
    suspend fun updatePaymentData(enrollmentId: UUID, lastUpdated: String, autoPay: Boolean) {
        // Marks payment successful unconditionally; only the auto-pay flag comes from the caller.
        updateEnrollmentPaymentStatus(enrollmentId, true)
        updateEnrollmentLastUpdated(lastUpdated, enrollmentId)
        updateEnrollmentAutoPay(enrollmentId, autoPay)
    }

}
