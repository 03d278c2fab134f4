/*
 * Declares Room access to the enrollment_iftas table: upsert single rows, watch one enrollment's
 * rows as a Flow, and delete all rows of one enrollment.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.enrollment.dot.local.entities.DBEnrollmentIfta
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao interface EnrollmentDotDao {
    /**
     * Inserts the row, or updates the existing row that has the same id.
     */
    @Upsert suspend fun upsert(ifta: DBEnrollmentIfta)

    @Query("SELECT * FROM enrollment_iftas WHERE enrollment_id = :enrollmentId")
    fun observeIftas(enrollmentId: UUID): Flow<List<DBEnrollmentIfta>>

    /**
     * Clears the given enrollment's rows; other enrollments' rows stay.
     */
    @Query("DELETE FROM enrollment_iftas WHERE enrollment_id = :enrollmentId") suspend fun deleteAll(enrollmentId: UUID)
}
