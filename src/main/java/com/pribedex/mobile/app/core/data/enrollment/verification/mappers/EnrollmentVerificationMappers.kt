/*
 * Converts between the domain verification models, the Room row and the outgoing send-code request
 * body. A new verification is built from the domain Enrollment and stored as PENDING. The stored
 * row is later read back into the domain model. A contact plus the chosen method becomes the
 * request body.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.mappers

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationMethod
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationRequest
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationStatus
import java.util.UUID

/**
 * Fills exactly one contact field, chosen by the method: EMAIL sends the email with a null phone,
 * and PHONE sends the phone wrapped as NationalPhoneNumberDigits with a null email.
 */
fun EnrollmentContact.toCreateRequest(method: EnrollmentVerificationMethod) =
    ApiCreateEnrollmentVerificationRequest(
        email = when (method) {
            EnrollmentVerificationMethod.EMAIL -> email
            EnrollmentVerificationMethod.PHONE -> null
        },
        phoneNumber = when (method) {
            EnrollmentVerificationMethod.EMAIL -> null
            EnrollmentVerificationMethod.PHONE -> NationalPhoneNumberDigits(phoneNumber)
        }
    )

/**
 * Every row built here starts PENDING. The caller supplies the row id and the sent date, and
 * enrollmentId is unwrapped from the enrollment's id value.
 */
fun Enrollment.toDBEnrollmentVerification(
    verificationId: UUID,
    method: EnrollmentVerificationMethod,
    date: Iso8601Date
) = DBEnrollmentVerification(
    id = verificationId,
    enrollmentId = this.id.value,
    method = when (method) {
        EnrollmentVerificationMethod.PHONE -> DBEnrollmentVerificationMethod.PHONE
        EnrollmentVerificationMethod.EMAIL -> DBEnrollmentVerificationMethod.EMAIL
    },
    status = DBEnrollmentVerificationStatus.PENDING,
    sentAt = date
)

fun DBEnrollmentVerification.toEnrollmentVerification() = EnrollmentVerification(
    id = this.id,
    enrollmentId = this.enrollmentId,
    method = when (this.method) {
        DBEnrollmentVerificationMethod.PHONE -> EnrollmentVerificationMethod.PHONE
        DBEnrollmentVerificationMethod.EMAIL -> EnrollmentVerificationMethod.EMAIL
    },
    status = when (this.status) {
        // Any stored status other than PENDING becomes COMPLETED, so a newly added DB status would
        // also map to COMPLETED.
        DBEnrollmentVerificationStatus.PENDING -> EnrollmentVerificationStatus.PENDING
        else -> EnrollmentVerificationStatus.COMPLETED
    },
    sentAt = this.sentAt.value
)
