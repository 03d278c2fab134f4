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
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentVehicle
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
     * Inner joins: enrollments lacking a company-details or fleet-info row are left out.
     */
    fun observeEnrollmentsByEmail(email: Email): Flow<List<DBEnrollment>>

    @Query(
        "SELECT * FROM enrollment_vehicles WHERE enrollment_id = :enrollmentId"
    )
    /**
     * Emits an empty list when the enrollment has no vehicles.
     */
    fun observeVehiclesByEnrollment(enrollmentId: UUID): Flow<List<DBEnrollmentVehicle>>

    /**
     * Left joins keep the enrollment even without company or fleet rows; emits null when the id is
     * unknown.
     */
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
    fun observeEnrollment(enrollmentId: UUID): Flow<DBEnrollment?>

    // ========================
    // --- CRUD APIs ---
    // ========================

    @Transaction
    @Query(
        """
        SELECT enrollments.*, companies.*, fleets.* 
        FROM enrollments
        LEFT JOIN enrollments_company_details AS companies ON enrollments.id = companies.enrollmentId
        LEFT JOIN enrollment_fleet_info AS fleets ON enrollments.id = fleets.enrollmentId
        WHERE enrollments.id = :enrollmentId
        """
    )
    /**
     * Returns null when no enrollment has this id.
     */
    suspend fun getEnrollmentById(enrollmentId: UUID): DBEnrollment?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEnrollment(enrollment: DBEnrollment)

    /**
     * Null when the id exists but belongs to a different createdBy email.
     */
    @Query("SELECT enrollmentStatus FROM enrollments WHERE createdBy = :email AND id = :enrollmentId LIMIT 1")
    suspend fun getEnrollmentStatus(email: String, enrollmentId: UUID): String?

    @Query("DELETE FROM enrollments")
    suspend fun deleteAll()

    /**
     * Matches on both creator email and id, so another user's enrollment is never returned.
     */
    @Query(
        """
        SELECT * FROM enrollments 
        WHERE createdBy = :email AND id = :enrollmentId 
        LIMIT 1
    """
    )
    suspend fun findEnrollment(email: String, enrollmentId: UUID): DBEnrollment?

    @Query("UPDATE enrollments SET billingConfirmation = :confirmed WHERE id = :enrollmentId")
    suspend fun updateConfirmation(enrollmentId: UUID, confirmed: Boolean)

    /**
     * A no-op when the id belongs to a different createdBy email.
     */
    @Query("DELETE FROM enrollments WHERE createdBy = :email AND id = :enrollmentId")
    suspend fun deleteEnrollment(email: String, enrollmentId: UUID)


    @Query("UPDATE enrollments SET lastUpdated = :lastUpdated WHERE id = :enrollmentId")
    suspend fun updateLastUpdated(lastUpdated: String, enrollmentId: UUID)

    /**
     * Updates an existing row only; nothing is inserted when the id is absent.
     */
    @Query("""
    UPDATE enrollments SET isAccountCreated = :isAccountCreated
    WHERE id = :enrollmentId
    """)
    suspend fun upsertAccountCreated(enrollmentId: UUID, isAccountCreated: Boolean)

    @Update(entity = DBEnrollmentCompanyDetails::class)
    suspend fun upsertCompanyAddress(details: DBEnrollmentCompanyDetails)


    // Fleet Information
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFleetInfo(fleetInfo: DBEnrollmentFleetInformation)

    // Enrollment Vehicles
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicles(vehicles: List<DBEnrollmentVehicle>)

    /**
     * Changes nothing unless both the id and createdBy email match.
     */
    @Query("UPDATE enrollments SET emailVerified = :verified WHERE id = :enrollmentId AND createdBy = :email")
    suspend fun updateEmailVerified(enrollmentId: UUID, email: String, verified: Boolean)

    @Query("UPDATE enrollments SET paymentSuccessful = :paymentSuccessful WHERE id = :enrollmentId")
    suspend fun updatePaymentStatus(enrollmentId: UUID, paymentSuccessful: Boolean)

    @Query("UPDATE enrollments SET invitePaymentFlag = :paymentFlag WHERE id = :enrollmentId")
    suspend fun updatePaymentFlag(enrollmentId: UUID, paymentFlag: Boolean)

    // ========================
    // --- Enrollment APIs ---
    // ========================

    suspend fun upsertEnrollmentCompanyAddressAndLastUpdated(details: DBEnrollmentCompanyDetails, email: String) {
        upsertCompanyAddress(details)
        updateLastUpdated(email, details.enrollmentId)
    }

    suspend fun upsertEnrollmentAccountCreatedAndLastUpdated(
        enrollmentId: UUID,
        isAccountCreated: Boolean,
        email: String
    ) {
        upsertAccountCreated(enrollmentId, isAccountCreated)
        updateLastUpdated(email, enrollmentId)
    }

    suspend fun upsertEnrollmentFleetInfoAndLastUpdated(fleetInfo: DBEnrollmentFleetInformation, email: String) {
        insertFleetInfo(fleetInfo)
        updateLastUpdated(email, fleetInfo.enrollmentId)
    }

    suspend fun updateEnrollmentConfirmationAndLastUpdated(enrollmentId: UUID, confirmed: Boolean, email: String) {
        updateConfirmation(enrollmentId, confirmed)
        updateLastUpdated(email, enrollmentId)
    }

    /**
     * Vehicles with a conflicting key are replaced; others already stored are kept.
     */
    @Transaction
    suspend fun upsertEnrollmentYourVehiclesAndLastUpdated(email: String, vehicles: ArrayList<DBEnrollmentVehicle>, enrollmentId: UUID) {
        insertVehicles(vehicles)
        updateLastUpdated(email, enrollmentId)
    }

    @Query("DELETE FROM enrollment_vehicles WHERE enrollment_id = :enrollmentId")
    suspend fun deleteVehiclesForEnrollment(enrollmentId: UUID)

    @Transaction
    suspend fun replaceAllVehiclesForEnrollment(
        email: String,
        newVehicles: ArrayList<DBEnrollmentVehicle>,
        enrollmentId: UUID
    ) {
        deleteVehiclesForEnrollment(enrollmentId)
        insertVehicles(newVehicles)
        updateLastUpdated(email, enrollmentId)
    }

    /**
     * Three separate statements run in this order: payment status, lastUpdated, then payment flag.
     */
    suspend fun updatePaymentData(enrollmentId: UUID, paymentStatus: Boolean, email: String, paymentFlag: Boolean) {
        updatePaymentStatus(enrollmentId, paymentStatus)
        updateLastUpdated(email, enrollmentId)
        updatePaymentFlag(enrollmentId, paymentFlag)
    }

}
