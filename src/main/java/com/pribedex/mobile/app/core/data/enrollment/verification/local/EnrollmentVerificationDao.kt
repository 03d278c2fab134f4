/*
 * Room access to the enrollment_verification table. Writes go through upsert, delete, and
 * column-level updates of status and lastUpdated, and one default method chains a status update
 * with a lastUpdated write. Reads are Flows that Room re-emits whenever the table changes, so
 * callers observe a row or its status instead of polling.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationWithEnrollment
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface EnrollmentVerificationDao {

    /**
     * Inserts the row, or replaces it when its primary key already exists.
     */
    @Upsert
    suspend fun upsertVerification(verification: DBEnrollmentVerification)

    @Query("""
        DELETE FROM enrollment_verification
        WHERE id = :id""")
    /**
     * Deleting an id that has no row changes nothing and does not fail.
     */
    suspend fun deleteVerification(id: UUID)

    @Transaction
    @Query("""
        UPDATE enrollment_verification
        SET status = :status
        WHERE id = :verificationId""")
    /**
     * Changes only the status column; an unknown id updates zero rows without error.
     */
    suspend fun updateVerificationStatus(verificationId: UUID, status: DBEnrollmentVerificationStatus)

    @Transaction
    @Query("""
        UPDATE enrollment_verification
        SET lastUpdated = :lastUpdated
        WHERE id = :verificationId""")
    /**
     * The timestamp is stored as the text given, so its format is whatever callers pass;
     * lastUpdated comes before the id in the parameter list.
     */
    suspend fun updateLastUpdated(lastUpdated: String, verificationId: UUID)

    suspend fun upsertVerificationAndLastUpdated(verification: DBEnrollmentVerification, lastUpdated: String) {
        upsertVerification(verification)
        updateLastUpdated(lastUpdated, verification.enrollmentId)
    }

    /**
     * Runs two separate updates on the same id: the status first, then the lastUpdated stamp.
     */
    suspend fun updateVerificationStatusAndLastUpdated(verificationId: UUID, status: DBEnrollmentVerificationStatus, lastUpdated: String) {
        updateVerificationStatus(verificationId, status)
        updateLastUpdated(lastUpdated, verificationId)
    }

    @Transaction
    @Query("""
        SELECT * FROM enrollment_verification
        WHERE id = :id""")
    /**
     * Emits null while no row has this id.
     */
    fun observeVerification(id: UUID): Flow<DBEnrollmentVerification?>

    @Transaction
    @Query("""
        SELECT DISTINCT status FROM enrollment_verification
        WHERE id = :id""")
    /**
     * Emits only the status column of the matching row, or null while that row is absent.
     */
    fun observeVerificationStatus(id: UUID): Flow<DBEnrollmentVerificationStatus?>

    /**
     * The verification with its enrollment; emits null while no row has this id.
     */
    @Transaction
    fun observeVerificationWithEnrollment(id: UUID): Flow<DBEnrollmentVerificationWithEnrollment?>
}
