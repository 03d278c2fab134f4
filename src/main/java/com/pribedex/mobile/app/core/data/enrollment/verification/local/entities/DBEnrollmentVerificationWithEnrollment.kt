/*
 * Room relation result that pairs a verification row with the enrollment row whose id equals its
 * enrollmentId, so both arrive in one query result.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.local.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment

class DBEnrollmentVerificationWithEnrollment(
    @Embedded val verification: DBEnrollmentVerification,
    @Relation(
        parentColumn = "enrollmentId",
        entityColumn = "id"
    )
    val enrollment: DBEnrollment
)
