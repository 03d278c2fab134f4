/*
 * Stores the result of a successful resend in the local data source. The enrollment's old
 * verification row is replaced by one built from the response's date.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toDBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationResponse
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import java.time.LocalDateTime
import java.util.UUID

internal suspend fun DefaultEnrollmentVerificationRepository.saveResentVerification(
    enrollment: Enrollment,
    currentId: UUID,
    currentVerification: EnrollmentVerification,
    resend: ApiCreateEnrollmentVerificationResponse,
) {
    // The existing verification for this enrollment is removed first, so only the resent one
    // remains after the upsert. The delete and the upsert are two separate calls.
    localDataSource.deleteVerification(enrollment.id.value)
    // Keeping `currentId` means observers of that id see the new row. The method comes from the
    // current verification and the date from the resend response.
    val resent = enrollment.toDBEnrollmentVerification(
        currentId,
        currentVerification.method,
        resend.data.date,
    )
    localDataSource.upsertVerificationAndLastUpdated(
        verification = resent,
        lastUpdated = LocalDateTime.now().toString(),
    )
}
