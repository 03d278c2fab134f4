/*
 * Room entity row recording one verification code sent for an enrollment: which channel was used,
 * its current status, and when it was sent.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import java.util.UUID

@Entity
data class DBEnrollmentVerification(
    @PrimaryKey val id: UUID,
    val enrollmentId: UUID,
    val method: DBEnrollmentVerificationMethod,
    val status: DBEnrollmentVerificationStatus,
    val sentAt: Iso8601Date
)
